/*
 * Handles package-added and package-install broadcasts by looking up the new package in two JSON
 * maps held in SharedPrefs, one for ordinary and one for promo installs. When a map marks the
 * package true, the flag is set to false and an install event goes out through ModernTracker, so
 * each marked package is reported once per map.
 */
package mod.packs.gta.san.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.inappertising.ads.tracking.ModernTracker;

import mod.packs.gta.san.analytics.AnalyticsHelper;
import mod.packs.gta.san.sharedpreferences.SharedPrefs;

import org.json.JSONObject;

public class AppInstallingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals(Intent.ACTION_PACKAGE_INSTALL)) {
            SharedPrefs sharedPrefs = new SharedPrefs(context);
            try {
                // The data string looks like package:name, so the element after the colon is the
                // package name; a package absent from the map makes getBoolean throw, and the
                // empty catch skips it.
                String packageName = intent.getDataString().split(":", -1)[1];
                JSONObject data = new JSONObject(sharedPrefs.getPackages4Install());
                if (data.getBoolean(packageName)) {
                    sharedPrefs.setPackages4Install(packageName, false);
                    ModernTracker.getInstance(context).sendEvent(ModernTracker.TrackEvent.INSTALL, AnalyticsHelper.constructParamsAppWall(context));
                }
            } catch (Exception e) {
            }

            // Runs independently of the first block, so one package can trigger both events.
            try {
                String packageName = intent.getDataString().split(":", -1)[1];
                JSONObject data = new JSONObject(sharedPrefs.getPackages4InstallPromo());
                if (data.getBoolean(packageName)) {
                    sharedPrefs.setPackages4InstallPromo(packageName, false);
                    ModernTracker.getInstance(context).sendEvent("PROMO_INSTALL", AnalyticsHelper.constructParamsAppWall(context));
                }
            } catch (Exception e) {
            }
        }
    }
}
