package mod.packs.gta.san.db.tables.items;

import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import mod.packs.gta.san.db.factory.HelperFactory;

/**
 * Audio entry. Its title is a text id, resolved to a translation on read.
 */
public class Sound {

    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * No dataType is given, so ORMLite infers the type from the String field.
     */
    @DatabaseField(columnName = NAME_FIELD_ID)
    private String idSound;
    public static final String NAME_FIELD_ID = "idSound";

    @DatabaseField(columnName = NAME_FIELD_VALUE)
    private String value;
    public static final String NAME_FIELD_VALUE = "value";

    /**
     * Holds a text id, not the display text.
     */
    @DatabaseField(columnName = NAME_FIELD_TITLE)
    private String title;
    public static final String NAME_FIELD_TITLE = "title";

    public Sound() {
        // empty constructor for ORMLite
    }

    /**
     * @param idSound the id set to this sound.
     * @param value   the value set to this sound.
     * @param title   the title set to this sound.
     */
    public Sound(String idSound, String value, String title) {
        this.idSound = idSound;
        this.value = value;
        this.title = title;
    }

    /**
     * @return string: the id of this sound.
     */
    public String getSoundId() {
        return this.idSound;
    }

    /**
     * @param idSound the id set to this sound.
     */
    public void setSoundId(String idSound) {
        this.idSound = idSound;
    }

    /**
     * @return string: the value of this sound.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * @param value the value set to this sound.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the text of the title.
     */
    public Text getTitle() {
        // Resolution order: device language, then the default text, then the raw id. An
        // SQLException is printed and the next step is tried.
        Text returnText = null;
        try {
            returnText = HelperFactory.getHelper().getTextDAO().getTextByLanguage(this.title, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (returnText == null) {
            try {
                returnText = HelperFactory.getHelper().getTextDAO().getDefaultText(this.title);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (returnText == null) {
                // Never returns null; when no translation is found the id itself is shown.
                returnText = new Text("", false, "", this.title);
            }
        }
        return returnText;
    }

    /**
     * @param title the id of the title.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
