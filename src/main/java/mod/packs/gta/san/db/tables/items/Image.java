package mod.packs.gta.san.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import mod.packs.gta.san.db.tables.elements.TabItem;
import mod.packs.gta.san.db.tables.screens.Screen;

/**
 * Class representing an image
 *
 */
public class Image {
    /**
     * An image attached either to a screen or to a tab item. Each constructor sets one owner and
     * leaves the other null.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    // Class components
    @DatabaseField(columnName = NAME_FIELD_SCREEN, foreign = true)
    private Screen screen;
    /**
     * Column names here are capitalized, unlike those in the other tables.
     */
    public static final String NAME_FIELD_SCREEN = "Screen";

    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private TabItem tabItem;
    public static final String NAME_FIELD_ID = "TabItem";

    @DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
    private String name;
    public static final String NAME_FIELD_NAME = "name";

    // Class constructors
    public Image() {
        // empty constructor for ORMLite
    }

    /**
     * TabItem constructor
     *
     * @param tabItem the tab that link to this content.
     * @param name    the name of image.
     */
    public Image(TabItem tabItem, String name) {
        // Tab-owned image; screen stays null.
        this.tabItem = tabItem;
        this.name = name;
    }

    /**
     * Screen constructor
     * @param screen the screen that link to this content.
     * @param name the name of image.
     */
    public Image(Screen screen, String name) {
        // Screen-owned image; tabItem stays null.
        this.screen = screen;
        this.name = name;
    }

    /**
     * Function to obtain the name of the image.
     *
     * @return String the name of the image.
     */
    public String getName() {
        return this.name;
    }
}
