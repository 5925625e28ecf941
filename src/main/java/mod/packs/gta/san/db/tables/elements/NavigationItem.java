package mod.packs.gta.san.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.options.TextOptions;
import mod.packs.gta.san.db.tables.screens.Navigation;

/**
 * A link shown in a Navigation that points to a screen by its string id.
 */
public class NavigationItem {
    @DatabaseField(generatedId = true)
    private int Id;

    // Class components
    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private Navigation navigation;
    /**
     * Foreign key to the owning Navigation.
     */
    public final static String NAME_FIELD_ID = "navigation";
    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    public final static String NAME_FIELD_TITLE = "title";
    @DatabaseField(columnName = NAME_FIELD_SCREEN, dataType = DataType.STRING)
    private String screen;
    public final static String NAME_FIELD_SCREEN = "screen";
    @DatabaseField(columnName = "image", dataType = DataType.STRING)
    private String image;
    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;
    /**
     * Position is kept as a string, not a number.
     */
    @DatabaseField(columnName = "position", dataType = DataType.STRING)
    private String position;

    public NavigationItem() {
        // empty constructor for ORMLite
    }

    /**
     * Title, image, color and position stay null until their setters are called.
     */
    public NavigationItem(Navigation navigation, String screen) {
        this.screen = screen;
        this.navigation = navigation;
    }

    public void setTitle(TextOptions title) {
        this.title = title;
    }

    /**
     * ORMLite fills only the id of a foreign field, so the full TextOptions is fetched by that id.
     * A title must have been set first.
     */
    public TextOptions getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    public String getScreen() {
        return screen;
    }

    /**
     * Getter of image
     *
     * @return image
     */
    public String getImage() {
        return image;
    }

    /**
     * Setter of image
     *
     * @param image the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Getter of color
     *
     * @return color
     */
    public String getColor() {
        return color;
    }

    /**
     * Setter of color
     *
     * @param color the color to set
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Getter of position
     *
     * @return position
     */
    public String getPosition() {
        return position;
    }

    /**
     * Setter of position
     *
     * @param position the position to set
     */
    public void setPosition(String position) {
        this.position = position;
    }
}
