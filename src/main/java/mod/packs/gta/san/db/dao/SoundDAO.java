/*
 * Reads sound rows through ORMLite, either all of them or a single one found by its string
 * identifier.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.items.Sound;

public class SoundDAO extends BaseDaoImpl<Sound, Integer>
{
	public SoundDAO(ConnectionSource connectionSource, Class<Sound> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<Sound> getAllSounds() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Returns the first row whose idSound column matches id under LIKE, or null when no row
	 * matches.
	 */
	public Sound getSound(String id) throws SQLException
	{
		QueryBuilder<Sound, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("idSound", id);
		PreparedQuery<Sound> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
}
