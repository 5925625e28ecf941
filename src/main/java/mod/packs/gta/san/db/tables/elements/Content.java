/*
 * Content is an ORMLite-mapped row for one piece of styled content: a type tag, a value, and text
 * styling made of font, color, size and style. getValue turns the stored value into a Text. For
 * the "text" type the value is a text id, looked up through the helper's text DAO in this order:
 * device language, then default entry, then a raw fallback. Any other type just wraps the value.
 * getValue never returns null.
 */
package mod.packs.gta.san.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.items.Text;

public class Content {
    /**
     * Filled in by the database on insert, so it stays 0 until the row is persisted.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    // Class components
    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;
    /**
     * Column-name constants let queries name columns without repeating string literals.
     */
    public static final String NAME_FIELD_TYPE = "type";

    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    public static final String NAME_FIELD_VALUE = "value";

    @DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
    private String color;
    public static final String NAME_FIELD_COLOR = "color";

    @DatabaseField(columnName = NAME_FIELD_SIZE, dataType = DataType.INTEGER)
    private int size;
    public static final String NAME_FIELD_SIZE = "size";

    @DatabaseField(columnName = NAME_FIELD_FONT, dataType = DataType.STRING)
    private String font;
    public static final String NAME_FIELD_FONT = "font";

    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    // Class constructors
    public Content() {
        // empty constructor for ORMLite
    }

    /**
     * Font comes before color in the parameter list, so callers must keep that order to avoid
     * swapping the two strings.
     */
    public Content(String type, String value, String font, String color, int size, String style) {
        super();
        this.type = type;
        this.value = value;
        this.color = color;
        this.size = size;
        this.font = font;
        this.style = style;
    }

    /**
     * @return the id of the content
     */
    public int getId() {
        return Id;
    }

    /**
     * @return the value
     */
    public Text getValue() {
        Text returnText = null;
        // Type must be non-null here, or equals throws before any lookup.
        if(type.equals("text")) {
            try {
                // A SQLException is only logged, and the lookup then falls through to the default
                // entry.
                returnText = HelperFactory.getHelper().getTextDAO().getTextByLanguage(value, Locale.getDefault().getLanguage());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // For example, value "welcome" on a French device returns the "fr" row if present,
            // else the default row, else a Text holding "welcome" itself.
            if (returnText == null) {
                try {
                    returnText = HelperFactory.getHelper().getTextDAO().getDefaultText(value);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (returnText == null) {
                    returnText = new Text("", false, "", value);
                }
            }
        } else {
            // Non-text types use the value directly as the displayed text.
            returnText = new Text("", false, "", this.value);
        }
        return returnText;
    }

    /**
     * @return the color
     */
    public String getColor() {
        return color;
    }

    /**
     * @return the size
     */
    public int getSize() {
        return size;
    }

    /**
     * @return the font
     */
    public String getFont() {
        return font;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Getter of style
     *
     * @return style
     */
    public String getStyle() {
        return style;
    }
}
