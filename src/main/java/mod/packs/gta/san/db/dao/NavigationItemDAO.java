/*
 * Reads navigation item rows through ORMLite; the one added query returns all of them.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.elements.NavigationItem;

public class NavigationItemDAO extends BaseDaoImpl<NavigationItem, Integer>
{
	public NavigationItemDAO(ConnectionSource connectionSource, Class<NavigationItem> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns every row, or an empty list if the table is empty.
	 */
	public List<NavigationItem> getAllNavigationItems() throws SQLException
	{
		return queryForAll();
	}
}
