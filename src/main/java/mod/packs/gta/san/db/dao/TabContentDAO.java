/*
 * Reads TabItemContent rows through ORMLite, either all of them or only those that belong to one
 * tab given by its numeric id.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.elements.TabItemContent;

public class TabContentDAO extends BaseDaoImpl<TabItemContent, Integer>
{
	public TabContentDAO(ConnectionSource connectionSource, Class<TabItemContent> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<TabItemContent> getAllTabContents() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Returns the rows whose tab column matches id under LIKE, in no set order, or an empty list
	 * when none match.
	 */
	public List<TabItemContent> getTabItemContents(int id) throws SQLException
	{
		QueryBuilder<TabItemContent, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("tab", id);
		PreparedQuery<TabItemContent> preparedQuery = queryBuilder.prepare();
		return query(preparedQuery);
	}
}
