/*
 * Reads video rows through ORMLite, either all of them or a single one found by its string
 * identifier.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.items.Video;

public class VideoDAO extends BaseDaoImpl<Video, Integer>
{
	public VideoDAO(ConnectionSource connectionSource, Class<Video> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<Video> getAllVideos() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Returns the first row whose idVideo column matches id under LIKE, or null when no row
	 * matches.
	 */
	public Video getVideo(String id) throws SQLException
	{
		QueryBuilder<Video, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("idVideo", id);
		PreparedQuery<Video> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
	
}
