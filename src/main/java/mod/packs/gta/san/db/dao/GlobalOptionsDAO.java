/*
 * Reads global option rows through ORMLite; the one added query returns every row.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.options.GlobalOptions;

public class GlobalOptionsDAO extends BaseDaoImpl<GlobalOptions, Integer>
{
	public GlobalOptionsDAO(ConnectionSource connectionSource, Class<GlobalOptions> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns all rows, or an empty list if the table has none.
	 */
	public List<GlobalOptions> getAllGlobalOptions() throws SQLException
	{
		return queryForAll();
	}
}
