/*
 * Reads page content rows through ORMLite, either all of them or only those that belong to one
 * screen.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.elements.PageContent;

public class PageContentDAO extends BaseDaoImpl<PageContent, Integer>
{
	public PageContentDAO(ConnectionSource connectionSource, Class<PageContent> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<PageContent> getAllPageContents() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Returns the rows whose screen column matches id under LIKE, in no set order, or an empty
	 * list when none match.
	 */
	public List<PageContent> getPageContents(int id) throws SQLException
	{
		QueryBuilder<PageContent, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("screen", id);
		PreparedQuery<PageContent> preparedQuery = queryBuilder.prepare();
		return query(preparedQuery);
	}
}
