/*
 * Reads screen rows through ORMLite, either all of them or a single one found by its string
 * identifier.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.screens.Screen;

public class ScreenDAO extends BaseDaoImpl<Screen, Integer>
{
	public ScreenDAO(ConnectionSource connectionSource, Class<Screen> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<Screen> getAllScreens() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Returns the first row whose idScreen column matches id under LIKE, or null when no row
	 * matches.
	 */
	public Screen getScreen(String id) throws SQLException
	{
		QueryBuilder<Screen, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("idScreen", id);
		PreparedQuery<Screen> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
}
