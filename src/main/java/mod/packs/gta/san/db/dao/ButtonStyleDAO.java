/*
 * Reads button style rows through ORMLite, whose primary key is an Integer, and looks one up by
 * its style ID.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import mod.packs.gta.san.db.tables.options.ButtonStyle;

public class ButtonStyleDAO extends BaseDaoImpl<ButtonStyle, Integer>
{
	public ButtonStyleDAO(ConnectionSource connectionSource, Class<ButtonStyle> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns the first row whose styleID column matches id under SQL LIKE, or null when no row
	 * matches.
	 */
	public ButtonStyle getButtonStyle(String id) throws SQLException
	{
		QueryBuilder<ButtonStyle, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("styleID", id);
		PreparedQuery<ButtonStyle> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
}
