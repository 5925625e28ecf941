/*
 * Describes one screen row: a string screen key, a type, a background type/value pair, and title
 * and description text keys. It also holds a second background pair and an optional foreign
 * TextOptions row for the description area. Title and description are stored as keys and resolved
 * into Text on every call through the text DAO. Each lookup prefers the device language, then a
 * default entry, then a placeholder built from the key. The description style is linked by id and
 * reloaded through the text-options DAO when requested.
 */
package mod.packs.gta.san.db.tables.screens;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.items.Text;
import mod.packs.gta.san.db.tables.options.TextOptions;

public class Screen {

    public static final String NAME_FIELD_ID = "idScreen";
    public static final String NAME_FIELD_TYPE = "type";
    public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";
    public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";
    public static final String NAME_FIELD_BACKGROUND_TYPE_DESCRIPTION = "background_type_DESCRIPTION";
    public static final String NAME_FIELD_BACKGROUND_VALUE_DESCRIPTION = "background_value_DESCRIPTION";
    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_DESCRIPTION = "description";
    public static final String NAME_FIELD_TEXT_DESCRIPTION = "textDescription";

    /**
     * Generated integer key, returned by getId; it is distinct from idScreen, the string
     * identifier returned by getScreenId.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * Only the linked row's id is loaded with the screen; getTextDescription fetches the full
     * TextOptions row.
     */
    @DatabaseField(columnName = NAME_FIELD_TEXT_DESCRIPTION, foreign = true)
    private TextOptions textDescription;
    
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE_DESCRIPTION, dataType = DataType.STRING)
    private String typeBgDescription;
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE_DESCRIPTION, dataType = DataType.STRING)
    private String valueBgDescription;

    @DatabaseField(columnName = NAME_FIELD_ID, dataType = DataType.STRING)
    private String idScreen;
    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE, dataType = DataType.STRING)
    private String typeBg;
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE, dataType = DataType.STRING)
    private String valueBg;
    @DatabaseField(columnName = NAME_FIELD_TITLE, dataType = DataType.STRING)
    private String title;
    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION, dataType = DataType.STRING)
    private String description;





    public Screen() {
        // For ORMLite
    }

    /**
     * Leaves textDescription and the description background pair unset. Those are filled
     * afterwards through setTextDescription and setTextBgDescription.
     */
    public Screen(String screenId, String type, String title, String description, String typeBg, String valueBg) {
        this.idScreen = screenId;
        this.type = type;
        this.typeBg = typeBg;
        this.valueBg = valueBg;
        this.title = title;
        this.description = description;
    }

    public int getId() {
        return Id;
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getScreenId() {
        return idScreen;
    }
    public String getTypeBg() {
        return typeBg;
    }
    public String getValueBg() {
        return valueBg;
    }

    /**
     * A SQLException in either lookup is printed and treated as no result, so this always returns
     * a Text. For example, a title key with no entry in any language yields a new Text built with
     * that key as its last argument.
     */
    public Text getTitle(){
        Text text = null;
        try {
            text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(title,
                    Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (text == null) {
            try {
                text = HelperFactory.getHelper().getTextDAO().getDefaultText(title);
            } catch (SQLException e) {
                e.printStackTrace();
            }
           text = text==null?new Text("", false, "", title):text;
        }
        return text;
    }
    /**
     * Same lookup order as getTitle, but a SQLException from either query is thrown to the caller
     * instead of caught.
     */
    public Text getDescription() throws SQLException {
        Text text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(description,
        Locale.getDefault().getLanguage());
        if (text == null) {
            text = HelperFactory.getHelper().getTextDAO().getDefaultText(description);
            text = text==null?new Text("", false, "", description):text;
        }
        return text;
    }

    public TextOptions getTextDescription() throws SQLException {
        // Returns null when no description style is linked; otherwise it queries the text-options
        // DAO by the stored id.
        return textDescription==null?null:HelperFactory.getHelper().getTextOptionsDao().getTextOptions(textDescription.getID());
    }

    public void setTextDescription(TextOptions textDescription) {
        this.textDescription = textDescription;
    }

    public String getTypeBgDescription() {
        return typeBgDescription;
    }
    /**
     * Takes the description background type and value in one call, so both columns are written
     * together.
     */
    public void setTextBgDescription(String typeBgDescription, String valueBgDescription) {
        this.typeBgDescription = typeBgDescription;
        this.valueBgDescription = valueBgDescription;
    }
    public String getValueBgDescription() {
        return valueBgDescription;
    }

}
