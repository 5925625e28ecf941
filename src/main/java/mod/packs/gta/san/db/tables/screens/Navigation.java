/*
 * Holds one navigation setting row: whether navigation is enabled, a background split into type
 * and value, a type string, a default page and a logo. No constructor takes values, so a row
 * starts from the field defaults and is filled through setters. On load, ORMLite writes each
 * stored column over those defaults.
 */
package mod.packs.gta.san.db.tables.screens;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class Navigation {

    public static final String NAME_FIELD_ENABLED = "enabled";
    public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";
    public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";
    public static final String NAME_FIELD_TYPE = "type";
    public static final String NAME_FIELD_DEFAULT_PAGE = "default_page";
    public static final String NAME_FIELD_LOGO = "logo";

    /**
     * Generated primary key with no getter; the row is read and written only through ORMLite.
     */
    @DatabaseField(generatedId = true)
    private int Id;
    /**
     * Navigation starts disabled, and every string below starts empty rather than null. An object
     * built in code and saved without setters therefore stores false and empty strings.
     */
    @DatabaseField(columnName = NAME_FIELD_ENABLED, dataType = DataType.BOOLEAN)
    private boolean enabled = false;

    /**
     * The background is held as two strings, a type and a value. They are stored under the same
     * column names Screen uses for its own background.
     */
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE, dataType = DataType.STRING)
    private String typeBg = "";
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE, dataType = DataType.STRING)
    private String valueBg = "";

    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type = "";

    @DatabaseField(columnName = NAME_FIELD_DEFAULT_PAGE, dataType = DataType.STRING)
    private String default_page = "";

    @DatabaseField(columnName = NAME_FIELD_LOGO, dataType = DataType.STRING)
    private String logo = "";


    public Navigation() {
        // For ORMLite
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setTypeBg(String type) {
        this.typeBg = type;
    }

    public String getTypeBg() {
        return typeBg;
    }

    public void setValueBg(String value) {
        this.valueBg = value;
    }

    public String getValueBg() {
        return valueBg;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Writes the default_page column that getDefault_page reads back.
     */
    public void setDefaultPage(String page) {
        this.default_page = page;
    }

    public String getDefault_page() {
        return default_page;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
