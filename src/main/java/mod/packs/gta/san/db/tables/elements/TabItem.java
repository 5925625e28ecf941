package mod.packs.gta.san.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.items.Text;
import mod.packs.gta.san.db.tables.options.TextOptions;
import mod.packs.gta.san.db.tables.screens.Screen;
import mod.packs.gta.san.db.tables.simples.SimpleTable;

/**
 * Class representing a tab item
 *
 */
public class TabItem extends SimpleTable {

    // Class components
    @DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
    private String name;
    /**
     * Holds a text id; getName() resolves it to a translation.
     */
    public static final String NAME_FIELD_NAME = "name";

    /**
     * The tab's own string id, stored under the "idTabItem" column.
     */
    @DatabaseField(columnName = NAME_FIELD_TITLE_ID, dataType = DataType.STRING)
    private String idTabItem;
    public static final String NAME_FIELD_TITLE_ID = "idTabItem";

    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    public static final String NAME_FIELD_TITLE = "title";

    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
    private TextOptions description;
    public static final String NAME_FIELD_DESCRIPTION = "description";

    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE, dataType = DataType.STRING)
    private String typeBg;
    public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";

    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE, dataType = DataType.STRING)
    private String valueBg;
    public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";

    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    public static final String NAME_FIELD_VALUE = "value";

    @DatabaseField(columnName = NAME_FIELD_ICON, dataType = DataType.STRING)
    private String icon;
    public static final String NAME_FIELD_ICON = "icon";

    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    /**
     * Foreign key to the parent tab; it stays null for a tab attached directly to a screen.
     */
    @DatabaseField(columnName = NAME_FIELD_TAB_ITEM, foreign = true)
    private TabItem tabItem;
    public static final String NAME_FIELD_TAB_ITEM = "tab_item";

    // Class constructors
    public TabItem() {
        // empty constructor for ORMLite
    }

    /**
     * Top-level tab: linked to a screen and left without a parent.
     */
    public TabItem(Screen screen, String idTabItem, String type, String name, String value, String icon, String style) {
        super(screen, type);
        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
    }

    /**
     * Child tab: the screen is passed as null, so it is reached only through its parent.
     */
    public TabItem(TabItem parentTab, String idTabItem, String type, String name, String value, String icon, String style) {
        super(null, type);
        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
        this.tabItem = parentTab;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return this.value;
    }

    /**
     * @return the name text
     */
    public Text getName() {
        // Resolves name as a text id: device language, then the default text, then the raw id.
        Text returnText = null;
        try {
            returnText = HelperFactory.getHelper().getTextDAO().getTextByLanguage(this.name, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (returnText == null) {
            try {
                returnText = HelperFactory.getHelper().getTextDAO().getDefaultText(this.name);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (returnText == null) {
                // The raw id is wrapped, so the result is never null.
                returnText = new Text("", false, "", this.name);
            }
        }
        return returnText;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the idTabItem
     */
    public String getIdTabItem() {
        return idTabItem;
    }

    /**
     * @return the icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Getter of title
     *
     * @return title
     */
    public TextOptions getTitle() throws SQLException {
        // Returns null when no title is set. Otherwise the full row is fetched, since ORMLite
        // loads only the foreign id.
        return title == null ? null : HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    /**
     * Setter of title
     *
     * @param title the title to set
     */
    public void setTitle(TextOptions title) {
        this.title = title;
    }

    /**
     * Getter of description
     *
     * @return description
     */
    public TextOptions getDescription() throws SQLException {
        // Same null check and refetch as getTitle().
        return description == null ? null : HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
    }

    /**
     * Setter of description
     *
     * @param description the description to set
     */
    public void setDescription(TextOptions description) {
        this.description = description;
    }

    /**
     * Getter of typeBg
     *
     * @return typeBg
     */
    public String getTypeBg() {
        return typeBg;
    }

    /**
     * Setter of typeBg value
     *
     * @param typeBg  the typeBg to set
     * @param valueBg the value to set.
     */
    public void setBg(String typeBg, String valueBg) {
        // The background type and value are always set together so they stay consistent.
        this.typeBg = typeBg;
        this.valueBg = valueBg;
    }

    /**
     * Getter of valueBg
     *
     * @return valueBg
     */
    public String getValueBg() {
        return valueBg;
    }

    /**
     * Getter of style
     *
     * @return style
     */
    public String getStyle() {
        return style;
    }

    /**
     * Function to obtain the items inside this tab item.
     *
     * @return the child tab items
     */
    public List<TabItem> getItems() throws SQLException {
        // Children are the rows whose tab_item column references this tab's id.
        return HelperFactory.getHelper().getTabItemDao().getItemsFromTab(this.getId());
    }
}
