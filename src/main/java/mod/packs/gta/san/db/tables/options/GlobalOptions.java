/*
 * Persists global settings: a splash value and a foreign link to a TextOptions row that styles
 * player text. getPlayerText reloads the linked row by its id through the text-options DAO.
 */
package mod.packs.gta.san.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import mod.packs.gta.san.db.factory.HelperFactory;

public class GlobalOptions {

    public static final String NAME_FIELD_SPLASH= "splash";
    public static final String NAME_FIELD_PLAYER_TEXT = "player_text";

    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = NAME_FIELD_SPLASH, dataType = DataType.STRING)
    private String splash;

    /**
     * ORMLite stores only the linked row's id in this column, so a loaded object carries just that
     * id until it is fetched again.
     */
    @DatabaseField(columnName = NAME_FIELD_PLAYER_TEXT, foreign = true)
    private TextOptions playerText;

    public GlobalOptions() {
        // For ORMLite
    }

    public GlobalOptions(String splash) {
        this.splash = splash;
    }
    
    public String getSplash() {
        return splash;
    }

    /**
     * Needs playerText to be set; a SQLException from the lookup is passed to the caller.
     */
    public TextOptions getPlayerText() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(playerText.getID());
    }


    public void setPlayer_text(TextOptions player_text) {
        this.playerText = player_text;
    }
}
