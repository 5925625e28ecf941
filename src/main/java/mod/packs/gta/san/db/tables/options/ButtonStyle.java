/*
 * Holds one button style row mapped by ORMLite: a style key, a text key, font, size, text colour,
 * background, corner radius, icon and position. Values are set in the constructor and only read
 * back through getters. The text field is never returned as stored; getText resolves it into a
 * Text through the helper's text DAO. It tries the device language first, then a default entry, so
 * callers get a localized value.
 */
package mod.packs.gta.san.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.items.Text;

public class ButtonStyle {
    /**
     * Generated primary key, separate from styleID; it has no getter here, so code outside ORMLite
     * identifies a style by styleID.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = "styleID", dataType = DataType.STRING)
    private String styleID;
    @DatabaseField(columnName = "text", dataType = DataType.STRING)
    private String text;

    @DatabaseField(columnName = "font", dataType = DataType.STRING)
    private String font;
    
    @DatabaseField(columnName = "size", dataType = DataType.INTEGER)
    private int size;
    @DatabaseField(columnName = "text_color", dataType = DataType.STRING)
    private String text_color;

    @DatabaseField(columnName = "background", dataType = DataType.STRING)
    private String background;
    @DatabaseField(columnName = "radius", dataType = DataType.INTEGER)
    private int radius;
    @DatabaseField(columnName = "icon", dataType = DataType.STRING)
    private String icon;
    @DatabaseField(columnName = "position", dataType = DataType.STRING)
    private String position;

    /**
     * ORMLite needs a no-argument constructor to create the object before it fills the annotated
     * fields from a row.
     */
    public ButtonStyle() {
        // For ORMLite
    }

    /**
     * Sets every column except Id, which the database assigns on insert.
     */
    public ButtonStyle(String styleID, String text, String font, int size, String text_color, String background, int radius, String icon, String position) {
        
        this.styleID = styleID;
        this.text = text;
        this.font = font;
        this.size = size;
        this.text_color = text_color;
        this.background = background;
        this.radius = radius;
        this.icon = icon;   
        this.position = position;
    }

    public String getStyleID() {
        return styleID;
    }
    /**
     * Never returns null. A SQLException in either lookup is printed and treated as no match, so a
     * failure falls through to the next step. For example, if the key has no row in the current
     * language and no default row, the result is a new Text whose last argument is the raw key.
     */
    public Text getText() {
        Text result = null;
        try {
            result = HelperFactory.getHelper().getTextDAO().getTextByLanguage(text, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (result == null) {
            try {
                result = HelperFactory.getHelper().getTextDAO().getDefaultText(text);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            result = result==null?new Text("", false, "", text):result;
        }
        return result;
    }

    public String getFont() {
        return font;
    }
    public int getSize() {
        return size;
    }
    public String getText_color() {
        return text_color;
    }
    public String getBackground() {
        return background;
    }
    public int getRadius() {
        return radius;
    }
    public String getIcon() {
        return icon;
    }    

    public String getPosition() {
        return position;
    }

}
