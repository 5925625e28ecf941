/*
 * Persists a row that pairs a Screen with a type string. The screen is stored as a foreign key in
 * the column named by NAME_FIELD_ID.
 */
package mod.packs.gta.san.db.tables.simples;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import mod.packs.gta.san.db.tables.screens.Screen;

public class SimpleTable {

    public static final String NAME_FIELD_ID = "screen";
    public static final String NAME_FIELD_TYPE = "type";

    @DatabaseField(generatedId = true)
    private int Id;
    /**
     * Only the linked Screen's id is written to this column; there is no getter, and only the
     * constructor sets it.
     */
    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private Screen screen;
    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;

    public SimpleTable() {
        // For ORMLite
    }

    public SimpleTable(Screen screen, String type) {
        this.screen = screen;
        this.type = type;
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


}
