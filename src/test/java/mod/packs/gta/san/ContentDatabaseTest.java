/*
 * Stores two screens, tabs on each with one tab nested under another, and images on a tab and on a
 * screen. It then checks that each lookup returns only the rows of the parent it is asked about.
 * It also stores texts and checks name resolution: the default locale's translation, then the text
 * flagged as default when the locale has none, then the bare key when no text exists. The default
 * locale is saved and restored around each test.
 */
package mod.packs.gta.san;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mod.packs.gta.san.db.DatabaseHelper;
import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.elements.TabItem;
import mod.packs.gta.san.db.tables.items.Image;
import mod.packs.gta.san.db.tables.items.Sound;
import mod.packs.gta.san.db.tables.items.Text;
import mod.packs.gta.san.db.tables.screens.Screen;

@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {
    /**
     * Captured when the test instance is built, before the test changes the locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void rowsComeBackThroughTheEntityLookups() throws Exception {
        DatabaseHelper helper = HelperFactory.getHelper();
        Screen main = new Screen("main", "tabs", "main_title", "main_description", "color", "#ffffff");
        Screen other = new Screen("other", "tabs", "other_title", "other_description", "color", "#000000");
        helper.getScreenDao().create(main);
        helper.getScreenDao().create(other);
        TabItem news = new TabItem(main, "news", "RSS", "tab_news", "http://feeds.example/news.rss", "", "");
        TabItem elsewhere = new TabItem(other, "elsewhere", "LIST", "tab_elsewhere", "", "", "");
        helper.getTabItemDao().create(news);
        helper.getTabItemDao().create(elsewhere);
        // This tab's parent is another tab, not a screen.
        TabItem child = new TabItem(news, "child", "LIST", "tab_child", "", "", "");
        helper.getTabItemDao().create(child);
        helper.getImageDao().create(new Image(news, "news.png"));
        helper.getImageDao().create(new Image(elsewhere, "elsewhere.png"));
        // Attached to the screen, so the tab image lookup must not return it.
        helper.getImageDao().create(new Image(main, "screen.png"));

        assertEquals(List.of("child"), tabIds(news.getItems()));
        assertEquals(List.of(), tabIds(child.getItems()));
        // Only tabs placed directly on main come back: news, but not child (under a tab) or
        // elsewhere (on another screen).
        assertEquals(List.of("news"), tabIds(helper.getTabItemDao().getTabsFromScreen(main.getId())));
        List<String> images = new ArrayList<>();
        for (Image image : helper.getImageDao().getImagesFromTab(news.getId())) {
            images.add(image.getName());
        }
        assertEquals(List.of("news.png"), images);

        helper.getTextDAO().create(new Text("tab_news", false, "de", "Nachrichten"));
        // true marks the default text. Italian has no row, so an Italian locale resolves tab_news
        // to "News".
        helper.getTextDAO().create(new Text("tab_news", true, "en", "News"));
        helper.getTextDAO().create(new Text("song", true, "en", "Song"));
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Nachrichten", news.getName().getText());
        Locale.setDefault(Locale.ITALIAN);
        assertEquals("News", news.getName().getText());
        assertEquals("Song", new Sound("s", "one.wav", "song").getTitle().getText());
        // No text rows exist for tab_child, so the key itself is returned.
        assertEquals("tab_child", child.getName().getText());
    }

    private static List<String> tabIds(List<TabItem> tabs) {
        List<String> ids = new ArrayList<>();
        for (TabItem tab : tabs) {
            ids.add(tab.getIdTabItem());
        }
        return ids;
    }
}
