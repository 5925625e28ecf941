/*
 * Starts a local stub HTTP server on a free port and points the JVM's HTTP proxy properties at it.
 * It then seeds one RSS tab in the database, launches MainActivity under Robolectric and prints
 * the title, each text line of the privacy dialog, and the rows of both lists. The proxy
 * properties are set before the activity starts, so HTTP connections that honour them from its
 * loads go to the stub server.
 */
package mod.packs.gta.san;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mod.packs.gta.san.activities.MainActivity;
import mod.packs.gta.san.db.enumerations.TypeTab;
import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.elements.TabItem;
import mod.packs.gta.san.db.tables.screens.Screen;
import stubserver.StubServer;

/**
 * Starts the app in its host here, Robolectric, against the stub server, and prints what the
 * launcher screen shows. Not a test: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress for the
        // proxy setting.
        HttpServer server = StubServer.start(0, StubServer.FILES);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // Input: one news tab whose feed the stub server serves.
            Screen screen = new Screen("news", "tabs", "News", "", "", "");
            // The tab is created with this screen, so the screen is stored first.
            HelperFactory.getHelper().getScreenDao().create(screen);
            HelperFactory.getHelper().getTabItemDao().create(
                    new TabItem(screen, "news", TypeTab.RSS.name(), "News", "http://feeds.example/news.rss", "", ""));

            // setup runs the lifecycle through resume, so by now onCreate has started the offer
            // wall and feed loads.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView offers = activity.findViewById(R.id.offers);
            ListView news = activity.findViewById(R.id.news);
            // Polls at most 100 times, 50 ms apart (about 5 seconds), until both lists have rows.
            // Idling the main looper runs the callbacks the background loads post back. If time
            // runs out, whatever rows exist are printed.
            for (int i = 0; i < 100 && (offers.getCount() == 0 || news.getCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            System.out.println("Title: " + activity.getTitle());
            // The latest dialog is the privacy dialog from onCreate, and each child of its view is
            // cast to TextView.
            ViewGroup dialog = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            for (int i = 0; i < dialog.getChildCount(); i++) {
                System.out.println("Dialog: " + ((TextView) dialog.getChildAt(i)).getText());
            }
            for (int i = 0; i < offers.getCount(); i++) {
                System.out.println("Offer: " + offers.getItemAtPosition(i));
            }
            for (int i = 0; i < news.getCount(); i++) {
                System.out.println("News: " + news.getItemAtPosition(i));
            }
        } finally {
            // Runs in finally so the server stops even when a step throws; a delay of 0 stops it
            // at once.
            server.stop(0);
        }
    }
}
