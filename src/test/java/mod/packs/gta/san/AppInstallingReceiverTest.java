/*
 * Checks that the install receiver logs one tracked event per recorded package. A package recorded
 * with setPackages4Install gives an INSTALL event carrying the analytics params, and a
 * promo-recorded package gives PROMO_INSTALL. A repeat install or an unrecorded package adds
 * nothing. Events are read back from Robolectric's captured log under the ModernTracker tag.
 */
package mod.packs.gta.san;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import mod.packs.gta.san.receivers.AppInstallingReceiver;
import mod.packs.gta.san.sharedpreferences.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppInstallingReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installOfARecordedPackageIsTrackedOnce() {
        new SharedPrefs(app).setPackages4Install("com.example.wordhunt", true);
        new SharedPrefs(app).setPackages4InstallPromo("com.example.promo", true);

        installed("com.example.wordhunt");
        List<String> events = events();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("INSTALL {"));
        // The params map is printed as a Map, so its entries appear as key=value.
        assertTrue(events.get(0).contains("app_key=" + app.getString(R.string.app_key)));
        assertTrue(events.get(0).contains("package=mod.packs.gta.san"));

        // Reinstalling the recorded package and installing an unrecorded one both leave the count
        // at one.
        installed("com.example.wordhunt");
        installed("com.example.other");
        assertEquals(1, events().size());

        installed("com.example.promo");
        assertEquals(2, events().size());
        assertTrue(events().get(1).startsWith("PROMO_INSTALL {"));
    }

    private void installed(String packageName) {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        // Robolectric matches manifest receivers by action alone, so the intent names the one the
        // manifest registers.
        intent.setClass(app, AppInstallingReceiver.class);
        app.sendBroadcast(intent);
        // Idling the main looper delivers the queued broadcast before the caller reads the log.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // The captured log holds everything logged under the tag during the test, so counts are
        // cumulative: two events after the promo install.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ModernTracker")) {
            events.add(item.msg);
        }
        return events;
    }
}
