/*
 * Manages the one SQLite database behind the ORMLite entity classes. Android calls onCreate on the
 * first open, which builds one table per entity. When DATABASE_VERSION is higher than the version
 * stored in the file, Android calls onUpgrade instead, which drops every table and rebuilds it
 * empty through onCreate. Callers get typed DAOs from the getters; each getter builds its DAO once
 * on the helper's connection source and then reuses it. close shuts the helper and clears every
 * cached DAO, so a getter called later builds a new one.
 */
package mod.packs.gta.san.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import mod.packs.gta.san.db.dao.ButtonStyleDAO;
import mod.packs.gta.san.db.dao.GlobalOptionsDAO;
import mod.packs.gta.san.db.dao.ImageDAO;
import mod.packs.gta.san.db.dao.NavigationDAO;
import mod.packs.gta.san.db.dao.NavigationItemDAO;
import mod.packs.gta.san.db.dao.PageContentDAO;
import mod.packs.gta.san.db.dao.ScreenDAO;
import mod.packs.gta.san.db.dao.SoundDAO;
import mod.packs.gta.san.db.dao.TabContentDAO;
import mod.packs.gta.san.db.dao.TabItemDAO;
import mod.packs.gta.san.db.dao.TextDAO;
import mod.packs.gta.san.db.dao.TextOptionsDAO;
import mod.packs.gta.san.db.dao.VideoDAO;
import mod.packs.gta.san.db.tables.elements.NavigationItem;
import mod.packs.gta.san.db.tables.elements.PageContent;
import mod.packs.gta.san.db.tables.elements.TabItem;
import mod.packs.gta.san.db.tables.elements.TabItemContent;
import mod.packs.gta.san.db.tables.items.Image;
import mod.packs.gta.san.db.tables.items.Sound;
import mod.packs.gta.san.db.tables.items.Text;
import mod.packs.gta.san.db.tables.items.Video;
import mod.packs.gta.san.db.tables.options.ButtonStyle;
import mod.packs.gta.san.db.tables.options.GlobalOptions;
import mod.packs.gta.san.db.tables.options.TextOptions;
import mod.packs.gta.san.db.tables.screens.Navigation;
import mod.packs.gta.san.db.tables.screens.Screen;

/**
 * This class is the heart of our ORMLite experience
 * It provides access to data objects etc
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
	/**
	 * Log tag used for the error messages written by onCreate and onUpgrade.
	 */
	private static final String TAG = DatabaseHelper.class.getSimpleName();
	/**
	 * Name of the database file passed to the platform helper; it also appears in the error logs.
	 */
	private static final String DATABASE_NAME = "database.db";
	/**
	 * Android compares this with the version stored in the file; raising it, for example from 1 to
	 * 2, makes the next open call onUpgrade with oldVer 1 and newVer 2, which wipes all tables.
	 */
	private static final int DATABASE_VERSION = 1; 

	/**
	 * Cached DAOs, one per entity. Each stays null until its getter is first called, and close
	 * sets it back to null.
	 */
	private TabItemDAO tabDao = null;
	private PageContentDAO contentDao = null;
	private GlobalOptionsDAO globalOptionsDao = null;
	private NavigationDAO navigationDao = null;
	private NavigationItemDAO navigationItemDao = null;
	private ScreenDAO screenDao = null;
	private SoundDAO soundDao = null;
	private TabContentDAO tabContentDao = null;
	private TextOptionsDAO textOptionsDao = null;
	private VideoDAO videoDao = null;
	private ImageDAO imageDao = null;
	private ButtonStyleDAO buttonStyleDAO = null;
	private TextDAO textDAO = null;

	/**
	 * Constructor
	 * @param context the context of the application
	 */
	public DatabaseHelper(Context context)
	{
		// The null cursor factory makes the platform use its default cursors.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * This method is executed when the Databse is first created
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource)
	{
		// createTable issues a plain CREATE TABLE, so each table must not exist yet. That holds on
		// the first open and in onUpgrade after its drops.
		try
		{
			//table creation here
			TableUtils.createTable(connectionSource, Sound.class);
			TableUtils.createTable(connectionSource, Video.class);
			TableUtils.createTable(connectionSource, PageContent.class);
			TableUtils.createTable(connectionSource, Navigation.class);
			TableUtils.createTable(connectionSource, NavigationItem.class);
			TableUtils.createTable(connectionSource, Screen.class);
			TableUtils.createTable(connectionSource, TextOptions.class);
			TableUtils.createTable(connectionSource, GlobalOptions.class);
			TableUtils.createTable(connectionSource, TabItem.class);
			TableUtils.createTable(connectionSource, TabItemContent.class);
			TableUtils.createTable(connectionSource, Image.class);
			TableUtils.createTable(connectionSource, ButtonStyle.class);
			TableUtils.createTable(connectionSource, Text.class);
		}
		catch (SQLException e)
		{
			Log.e(TAG, "error creating DB " + DATABASE_NAME);
			// The SQLException is wrapped because this override cannot declare the checked
			// exception, so opening the database fails with an unchecked error.
			throw new RuntimeException(e);
		}
	}

	/**
	 * This method is executed when the database needs to be upgraded
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVer, int newVer)
	{
		// The true flag makes dropTable ignore errors, so a table that does not exist does not
		// stop the rest of the drops.
		try
		{
			//table deletions here
			TableUtils.dropTable(connectionSource, TabItem.class, true);
			TableUtils.dropTable(connectionSource, PageContent.class, true);
			TableUtils.dropTable(connectionSource, Navigation.class, true);
			TableUtils.dropTable(connectionSource, NavigationItem.class, true);
			TableUtils.dropTable(connectionSource, Screen.class, true);
			TableUtils.dropTable(connectionSource, Sound.class, true);
			TableUtils.dropTable(connectionSource, TabItemContent.class, true);
			TableUtils.dropTable(connectionSource, TextOptions.class, true);
			TableUtils.dropTable(connectionSource, Video.class, true);
			TableUtils.dropTable(connectionSource, GlobalOptions.class, true);
			TableUtils.dropTable(connectionSource, Image.class, true);
			TableUtils.dropTable(connectionSource, ButtonStyle.class, true);
			TableUtils.dropTable(connectionSource, Text.class, true);
			
			// Rebuilds every table empty; whatever oldVer and newVer are, no rows from the old
			// version are kept.
			onCreate(db, connectionSource);
		}
		catch (SQLException e)
		{
			Log.e(TAG, "error upgrading db " + DATABASE_NAME + "from ver " + oldVer);
			// Wrapped for the same reason as in onCreate: this override cannot declare
			// SQLException.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Builds the DAO on the first call and returns the same instance on later calls until close
	 * clears it. The same pattern repeats in every getter below, and any SQLException comes from
	 * the DAO constructor.
	 */
	public ButtonStyleDAO getButtonStyleDao() throws SQLException
	{
		if(buttonStyleDAO == null)
		{
			buttonStyleDAO = new ButtonStyleDAO(getConnectionSource(), ButtonStyle.class);
		}
		return buttonStyleDAO;
	}

	public TabItemDAO getTabItemDao() throws SQLException
	{
		if(tabDao == null)
		{
			tabDao = new TabItemDAO(getConnectionSource(), TabItem.class);
		}
		return tabDao;
	}

	public PageContentDAO getPageContentDao() throws SQLException
	{
		if(contentDao == null)
		{
			contentDao = new PageContentDAO(getConnectionSource(), PageContent.class);
		}
		return contentDao;
	}

	public GlobalOptionsDAO getGlobalOptionsDao() throws SQLException
	{
		if(globalOptionsDao == null)
		{
			globalOptionsDao = new GlobalOptionsDAO(getConnectionSource(), GlobalOptions.class);
		}
		return globalOptionsDao;
	}

	public NavigationDAO getNavigationDao() throws SQLException
	{
		if(navigationDao == null)
		{
			navigationDao = new NavigationDAO(getConnectionSource(), Navigation.class);
		}
		return navigationDao;
	}

	public NavigationItemDAO getNavigationItemDao() throws SQLException
	{
		if(navigationItemDao == null)
		{
			navigationItemDao = new NavigationItemDAO(getConnectionSource(), NavigationItem.class);
		}
		return navigationItemDao;
	}

	public ScreenDAO getScreenDao() throws SQLException
	{
		if(screenDao == null)
		{
			screenDao = new ScreenDAO(getConnectionSource(), Screen.class);
		}
		return screenDao;
	}

	public SoundDAO getSoundDao() throws SQLException
	{
		if(soundDao == null)
		{
			soundDao = new SoundDAO(getConnectionSource(), Sound.class);
		}
		return soundDao;
	}

	/**
	 * Its DAO serves the TabItemContent table, the entity whose rows getTabItemContents filters by
	 * tab.
	 */
	public TabContentDAO getTabContentsDao() throws SQLException
	{
		if(tabContentDao == null)
		{
			tabContentDao = new TabContentDAO(getConnectionSource(), TabItemContent.class);
		}
		return tabContentDao;
	}

	public TextOptionsDAO getTextOptionsDao() throws SQLException
	{
		if(textOptionsDao == null)
		{
			textOptionsDao = new TextOptionsDAO(getConnectionSource(), TextOptions.class);
		}
		return textOptionsDao;
	}

	public VideoDAO getVideoDao() throws SQLException
	{
		if(videoDao == null)
		{
			videoDao = new VideoDAO(getConnectionSource(), Video.class);
		}
		return videoDao;
	}
	
	public ImageDAO getImageDao() throws SQLException
	{
		if(imageDao == null)
		{
			imageDao = new ImageDAO(getConnectionSource(), Image.class);
		}
		return imageDao;
	}
	
	/**
	 * Written with this. but works the same way as the other getters; close also clears this
	 * field.
	 */
	public TextDAO getTextDAO() throws SQLException
	{
		if(this.textDAO == null)
		{
			this.textDAO = new TextDAO(getConnectionSource(), Text.class);
		}
		return this.textDAO;
		
	}

	/**
	 * This method closes opened DAOS etc in the class and the class as well
	 */
	@Override
	public void close()
	{
		// super.close closes the connection source first. Clearing the fields afterwards makes
		// later getters build new DAOs instead of reusing ones made on the closed source.
		super.close();
		tabDao = null;
		tabContentDao = null;
		contentDao = null;
		globalOptionsDao = null;
		navigationDao = null;
		navigationItemDao = null;
		screenDao = null;
		soundDao = null;
		textOptionsDao = null;
		videoDao = null;
		imageDao = null;
		buttonStyleDAO = null;
		textDAO = null;
	}
	
}
