package mod.packs.gta.san.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * One translation of a textID. isDefault marks the row used when the device language has none.
 */
public class Text {

    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = "textID", dataType = DataType.STRING)
    private String textID;

    @DatabaseField(columnName = "default", dataType = DataType.BOOLEAN)
    private boolean isDefault;

    @DatabaseField(columnName = "language", dataType = DataType.STRING)
    private String language;

    @DatabaseField(columnName = "text", dataType = DataType.STRING)
    private String text;

    /**
     * Fields start as empty strings rather than null. ORMLite overwrites them when it loads a row.
     */
    public Text() {
        // empty constructor for ORMLite
        this.textID = "";
        this.isDefault = false;
        this.language = "";
        this.text = "";
    }

    /**
     * @param textID id of text.
     * @param isDefault Is the default value for this text ID .
     * @param language Language of text.
     * @param text Text to set.
     */
    public Text(String textID, boolean isDefault, String language, String text) {
        // Callers building a fallback pass empty id and language with isDefault false.
        this.textID = textID;
        this.isDefault = isDefault;
        this.language = language;
        this.text = text;
    }

    /**
     * @return String: the text of this object.
     */
    public String getText() {
        return this.text;
    }
}
