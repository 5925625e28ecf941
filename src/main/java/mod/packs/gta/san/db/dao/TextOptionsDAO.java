/*
 * Reads text option rows through ORMLite, either all of them or a single one found by its numeric
 * id.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.options.TextOptions;

public class TextOptionsDAO extends BaseDaoImpl<TextOptions, Integer>
{
	public TextOptionsDAO(ConnectionSource connectionSource, Class<TextOptions> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<TextOptions> getAllTextOptions() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Compares the id column with LIKE rather than looking up the primary key. Returns the first
	 * match, or null; for example, 3 matches only a stored 3.
	 */
	public TextOptions getTextOptions(int id) throws SQLException
	{
		QueryBuilder<TextOptions, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("id", id);
		PreparedQuery<TextOptions> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
	
	
}
