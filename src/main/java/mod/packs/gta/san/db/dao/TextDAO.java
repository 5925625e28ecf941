/*
 * Reads text rows through ORMLite. A text ID can have several rows, and these queries choose the
 * default row or the row for a given language.
 */
package mod.packs.gta.san.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import mod.packs.gta.san.db.tables.items.Text;

public class TextDAO extends BaseDaoImpl<Text, Integer>
{
	public TextDAO(ConnectionSource connectionSource, Class<Text> dataClass) throws SQLException
	{
		super(connectionSource, dataClass);
	}
	
	/**
	 * Both conditions must hold: textID matches id and the default column matches true. Returns
	 * the first such row, or null when none exists.
	 */
	public Text getDefaultText(String id) throws SQLException
	{
		QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("textID", id).and().like("default", true);
		PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
	
	/**
	 * Returns the first row whose textID matches id and whose language column matches language, or
	 * null when no row matches.
	 */
	public Text getTextByLanguage(String id, String language) throws SQLException
	{
		QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
		queryBuilder.where().like("textID", id).and().like("language", language);
		PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
		return queryForFirst(preparedQuery);
	}
}
