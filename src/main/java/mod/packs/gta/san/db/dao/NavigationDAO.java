/*
 * Reads navigation rows through ORMLite; the one added query returns all of them.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.screens.Navigation;

public class NavigationDAO extends BaseDaoImpl<Navigation, Integer>
{
	public NavigationDAO(ConnectionSource connectionSource, Class<Navigation> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns every row, or an empty list if the table is empty.
	 */
	public List<Navigation> getAllNavigations() throws SQLException
	{
		return queryForAll();
	}
}
