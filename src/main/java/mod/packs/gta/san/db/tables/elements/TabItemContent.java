package mod.packs.gta.san.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

/**
 * Content row owned by a tab item through the "tab" column.
 */
public class TabItemContent extends Content {

    @DatabaseField(columnName = NAME_FIELD_ID_TAB, foreign = true)
    private TabItem tabItem;
    public static final String NAME_FIELD_ID_TAB = "tab";

    // Class constructors
    public TabItemContent() {
        // empty constructor for ORMLite
    }

    /**
     * constructor of TabItemContent
     *
     * @param tabItem the tabItem
     * @param type the type of the content
     * @param value the value of the content
     * @param font the font of the text
     * @param color the color of the text
     * @param size the size of the text
     * @param style the style of the text
     */
    public TabItemContent(TabItem tabItem, String type, String value, String font, String color, int size, String style) {
        // Same argument order as Content, with font before color.
        super(type, value, font, color, size, style);
        this.tabItem = tabItem;
    }
}
