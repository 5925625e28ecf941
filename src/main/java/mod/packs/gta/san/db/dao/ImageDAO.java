/*
 * Queries image rows through ORMLite, either all of them or only those linked to one tab item or
 * to one screen by its numeric id.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import mod.packs.gta.san.db.tables.items.Image;

public class ImageDAO extends BaseDaoImpl<Image, Integer>
{
	public ImageDAO(ConnectionSource connectionSource, Class<Image> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	public List<Image> getAllImages() throws SQLException
	{
		return queryForAll();
	}
	
	/**
	 * Returns every image whose TabItem column matches id under LIKE. With no wildcard in the
	 * argument, only an equal value matches: 7 matches a stored 7 but not 17.
	 */
	public List<Image> getImagesFromTab(int id) throws SQLException
	{
		QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("TabItem", id);
		PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
		return query(preparedQuery);
	}
	
	/**
	 * Same filter applied to the Screen column; returns an empty list when nothing matches.
	 */
	public List<Image> getImagesFromScreen(int id) throws SQLException
	{
		QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("Screen", id);
		PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
		return query(preparedQuery);
	}
	
}
