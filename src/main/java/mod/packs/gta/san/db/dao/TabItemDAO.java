/*
 * Reads tab item rows through ORMLite. It can return all of them, one found by its string
 * identifier, the ones on a given screen, or the ones under a given parent tab item.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.elements.TabItem;

public class TabItemDAO extends BaseDaoImpl<TabItem, Integer>
{
	public TabItemDAO(ConnectionSource connectionSource, Class<TabItem> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<TabItem> getAllTabItems() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Returns the first row whose idTabItem column matches id under LIKE, or null when no row
	 * matches.
	 */
	public TabItem getTab(String id) throws SQLException
	{
		QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("idTabItem", id);
		PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
	
	/**
	 * Returns the tab items whose screen column matches id, or an empty list when none match.
	 */
	public List<TabItem> getTabsFromScreen(int id) throws SQLException
	{
		QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("screen", id);
		PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
		return query(preparedQuery);
	}
	
	/**
	 * Same as above, but filters on the tab_item column, which links a tab item to another tab
	 * item.
	 */
	public List<TabItem> getItemsFromTab(int id) throws SQLException
	{
		QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("tab_item", id);
		PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
		return query(preparedQuery);
	}
	
}
