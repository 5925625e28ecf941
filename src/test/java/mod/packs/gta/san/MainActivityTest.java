/*
 * Runs MainActivity against the stub HTTP server, reached through JVM proxy properties that are
 * set before each test and cleared after it. The tests check the offer wall, the RSS feeds, the
 * background request and the fullscreen ad. start builds the activity and waits until the offer
 * wall has set the title. waitFor polls by idling the main looper, because the loads finish on
 * other threads and post their results back. Each test's activity is destroyed before the server
 * stops.
 */
package mod.packs.gta.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Log;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mod.packs.gta.san.activities.MainActivity;
import mod.packs.gta.san.db.enumerations.TypeTab;
import mod.packs.gta.san.db.factory.HelperFactory;
import mod.packs.gta.san.db.tables.elements.TabItem;
import mod.packs.gta.san.db.tables.screens.Screen;
import mod.packs.gta.san.sharedpreferences.SharedPrefs;
import mod.packs.gta.san.utils.RequestTask;
import mod.packs.gta.san.utils.SDKUtils;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port.
        server = StubServer.start(0, StubServer.FILES);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stop() {
        // controller is set by start, which every test calls.
        controller.destroy();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void offerWallShowsServedOffersAndOpensTheResolvedStorePage() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.puzzletown";
        // Registers a package as installed before the activity starts, so the offer wall load
        // already sees it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        start();

        assertEquals("Games you may like", activity.getTitle().toString());
        assertEquals(List.of("Space Racer", "Word Hunt"), rows(R.id.offers));
        // The raw campaigns response is cached under "json" in the "PREFERENCE" preferences, equal
        // byte for byte to the stub file.
        String cached = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getString("json", "");
        assertEquals(new String(Files.readAllBytes(StubServer.FILES.resolve("appwall")), "UTF-8"), cached);

        ListView offers = activity.findViewById(R.id.offers);
        // The click is repeated until redirect resolution finishes, because before that the click
        // opens the offer's own link. Each call to getNextStartedActivity takes the next started
        // intent.
        waitFor(() -> {
            offers.performItemClick(null, 1, 1);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            return "market://details?id=com.example.wordhunt".equals(opened.getDataString());
        });
        // Pending packages are stored as JSON with each package name mapped to true.
        assertTrue(new SharedPrefs(activity).getPackages4Install().contains("\"com.example.wordhunt\":true"));
    }

    @Test
    public void feedsFillTheNewsOrSayThereIsNoConnection() throws Exception {
        // The first feed gives the two news rows, and the second ends in the no-connection toast,
        // as asserted below.
        addRssTab("http://feeds.example/news.rss");
        addRssTab("http://feeds.example/missing.rss");
        start();

        waitFor(() -> rows(R.id.news).size() == 2 && ShadowToast.getLatestToast() != null);
        // Rows keep the feed's item order.
        assertEquals(List.of("Classic cars pack released", "City lights updated"), rows(R.id.news));
        assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        // RequestTask keeps its result in a static field, polled until it holds the stub server's
        // JSON.
        waitFor(() -> RequestTask.result != null && RequestTask.result.contains("\"app\": \"gta\""));
    }

    @Test
    public void fullscreenAdIsShownOnceAtStart() throws Exception {
        start();
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKManager")) {
            // Counts only INFO lines under the SDKManager tag that start with showFullscreenAd;
            // exactly one is expected.
            shown += item.type == Log.INFO && item.msg.startsWith("showFullscreenAd") ? 1 : 0;
        }
        assertEquals(1, shown);
        assertTrue(SDKUtils.isReady());
    }

    private void start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The offer wall's load ends by calling displayElement, which sets the title.
        waitFor(() -> activity.getTitle() != null && activity.getTitle().toString().equals("Games you may like"));
    }

    private void addRssTab(String url) throws Exception {
        Screen screen = new Screen("news", "tabs", "news", "", "", "");
        HelperFactory.getHelper().getScreenDao().create(screen);
        HelperFactory.getHelper().getTabItemDao().create(new TabItem(screen, "rss", TypeTab.RSS.name(), "news", url, "", ""));
    }

    private List<String> rows(int listId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are the title strings added by the activity.
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    /**
     * Up to 200 rounds, 50 ms apart (about 10 seconds), then it fails with "timed out". The
     * condition is checked right after idling, so one that already holds returns without sleeping.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
