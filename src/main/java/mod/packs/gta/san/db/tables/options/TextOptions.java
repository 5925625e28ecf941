/*
 * Persists a reusable text style: a text key plus font, colour and size. GlobalOptions and Screen
 * reference it as a foreign field and reload it by getID. getText then turns the stored key into a
 * Text by trying a language lookup, then a default lookup, then a placeholder built from the key.
 */
package mod.packs.gta.san.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.items.Text;

public class TextOptions {

    public static final String NAME_FIELD_NULL = "null";

    /**
     * The generated key is given the explicit column name "id"; foreign-key columns in other
     * tables hold this value.
     */
    public static final String NAME_FIELD_ID = "id";
    public static final String NAME_FIELD_TEXT= "text";
    public static final String NAME_FIELD_FONT = "font";
    
    public static final String NAME_FIELD_COLOR= "color";
    public static final String NAME_FIELD_SIZE= "size";

    /**
     * Assigned by the database on insert; before the row is saved, getID returns 0, the int
     * default.
     */
    @DatabaseField(columnName = NAME_FIELD_ID, generatedId = true)
    private int Id;

    @DatabaseField(columnName = NAME_FIELD_TEXT, dataType = DataType.STRING)
    private String text;

    @DatabaseField(columnName = NAME_FIELD_FONT, dataType = DataType.STRING)
    private String font;
    
    @DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = NAME_FIELD_SIZE, dataType = DataType.INTEGER)
    private int size;




    public TextOptions() {
        // For ORMLite
    }

    public TextOptions(String text, String font, String color, int size) {
        this.text = text;
        this.font = font;
        this.color = color;
        this.size = size;
    }

    public int getID(){
        return this.Id;
    }


    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    /**
     * Same fallback order as ButtonStyle.getText. SQL errors are printed and treated as no match,
     * and the method never returns null. With no entry in any language, it returns a new Text
     * carrying the key as its last argument.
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

    public int getSize() {
        return size;
    }
    
}
