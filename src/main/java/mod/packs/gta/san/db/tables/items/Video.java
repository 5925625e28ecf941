package mod.packs.gta.san.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.options.TextOptions;

/**
 * Video entry. Title and description are foreign TextOptions rows.
 */
public class Video {

    @DatabaseField(generatedId = true)
    private int Id;

    // Class components
    @DatabaseField(columnName = NAME_FIELD_ID, dataType = DataType.STRING)
    private String idVideo;
    public static final String NAME_FIELD_ID = "idVideo";

    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    public static final String NAME_FIELD_VALUE = "value";

    /**
     * Only the id of this foreign field is filled on load.
     */
    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    public static final String NAME_FIELD_TITLE = "title";

    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
    private TextOptions description;
    public static final String NAME_FIELD_DESCRIPTION = "description";

    // Class constructors
    public Video() {
        // empty constructor for ORMLite
    }

    /**
     * @param idVideo  id of the video.
     * @param value the value of the video.
     */
    public Video(String idVideo, String value) {
        // Title and description stay null until their setters are called.
        this.idVideo = idVideo;
        this.value = value;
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
     * Getter of title
     *
     * @return title
     */
    public TextOptions getTitle() throws SQLException {
        // Fetches the full TextOptions by id. A title must have been set first.
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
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
     * Getter of description
     *
     * @return description
     */
    public TextOptions getDescription() throws SQLException {
        // Same refetch as getTitle(); a description must have been set first.
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
    }

    /**
     * @return the idVideo
     */
    public String getVideoId() {
        return idVideo;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }
}
