package mod.packs.gta.san.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

import mod.packs.gta.san.db.tables.screens.Screen;

/**
 * Class representing a content element of a screen
 *
 */
public class PageContent extends Content {

    // Class components
    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private Screen screen;
    /**
     * Column holding the foreign key to the owning screen.
     */
    public static final String NAME_FIELD_ID = "screen";

    // Class constructors
    public PageContent() {
        // empty constructor for ORMLite
    }

    /**
     * constructor of PageContent
     *
     * @param screen the screen of the content
     * @param type the type of the content
     * @param value the value of the content
     * @param font the font of the text
     * @param color the color of the text
     * @param size the size of the text
     * @param style the style of the text
     */
    public PageContent(Screen screen, String type, String value, String font, String color, int size, String style) {
        // Same argument order as Content, with font before color.
        super(type, value, font, color, size, style);
        this.screen = screen;
    }

}
