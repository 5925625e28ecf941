/*
 * Downloads a JSON list of app offers on a background thread, turns it into AppwallItem objects
 * for apps not already installed, and then tells an IDisplayElement on the UI thread. Several
 * static fields are shared across calls: appwallItemList is replaced as a whole when a response is
 * parsed, isStartedPollThread stops a second fetch from starting while one is running, and
 * longRunningTaskFuture is cancelled by the completion step or by getLongRunningTaskFutureDestroy.
 * Parsing also writes the raw JSON and an offer count to the "PREFERENCE" SharedPreferences. The
 * Context given to loadOfferWall must be an Activity, because the completion step casts it to post
 * to the UI thread.
 */
package mod.packs.gta.san.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import mod.packs.gta.san.appwall.AppwallItem;
import mod.packs.gta.san.appwall.Close;
import mod.packs.gta.san.appwall.PackageHelper;
import mod.packs.gta.san.appwall.StorageUtils;
import mod.packs.gta.san.appwall.StreamUtils;
import mod.packs.gta.san.interfaces.IDisplayElement;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class OfferWallUtils {
    /**
     * Written by the worker thread and read from other threads, which is why it is volatile; it
     * stays null until loadOfferWall first runs.
     */
    private static volatile List<AppwallItem> appwallItemList;
    private static Future longRunningTaskFuture;
    private static Runnable runnablePool;
    /**
     * Set when a fetch starts and cleared on a failed download, in the UI completion step, or by
     * getLongRunningTaskFutureDestroy.
     */
    private static boolean isStartedPollThread = false;

    /**
     * Callers never get null: before any load they get a new empty list. After a load they get the
     * shared list itself.
     */
    public static List<AppwallItem> getAppwallItemList() {
        if (appwallItemList == null) {
            return new ArrayList<AppwallItem>();
        }
        return appwallItemList;
    }

    /**
     * Cancels with interrupt. The flag is only cleared if a task has been submitted at least once.
     */
    public static void getLongRunningTaskFutureDestroy() {
        if (longRunningTaskFuture != null) {
            longRunningTaskFuture.cancel(true);
            isStartedPollThread = false;
        }
    }

    /**
     * Loading Offerwall in a thread
     * @param mContext Context
     */
    public static void loadOfferWall(final Context mContext, final IDisplayElement iDisplayElement) {
        // Until the first response is parsed, readers see an empty list instead of null.
        if (appwallItemList == null) {
            appwallItemList = new ArrayList<AppwallItem>();
        }

        // While a fetch is running or the device is offline, the call does nothing, and the
        // display callback is not invoked.
        if (!isStartedPollThread && InternetUtils.isOnline(mContext)) {
            isStartedPollThread = true;
            // A new single-thread executor is made for each fetch. The shutdown after submit lets
            // the one task finish and then frees the thread.
            ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
            runnablePool = new Runnable() {
                @Override
                public void run() {
                    InputStream is = null;
                    Uri.Builder builder = Uri.parse("http://offers.example:1628/appwall?type=app&incent=false").buildUpon();
                    builder.appendQueryParameter("type", "app");
                    builder.appendQueryParameter("incent", "false");

                    // Stays empty if the download fails, so the parse below is skipped and the
                    // previous list is kept.
                    String result = "";

                    try {
                        is = new URL(builder.build().toString()).openStream();
                        result = StreamUtils.streamToString(is);
                    } catch (Exception e) {
                        // Clears the flag so a later call can retry. Execution still goes on to
                        // post the UI callback.
                        Log.getStackTraceString(e);
                        isStartedPollThread = false;
                        longRunningTaskFuture.cancel(true);
                    } finally {
                        // Runs whether or not the stream opened, so is may still be null here.
                        Close.safeClose(is);
                    }

                    if (!TextUtils.isEmpty(result)) {
                        // The list is swapped in one assignment, so readers see either the old
                        // list or the new one, never a half-built list.
                        appwallItemList = getAppWallList(result, mContext);
                    }


                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        // Runs on the main thread even after a failed download, so the display
                        // callback sees either the previous list or an empty one.
                        public void run() {
                            // Update OfferWall
                            isStartedPollThread = false;
                            longRunningTaskFuture.cancel(true);

                            if (iDisplayElement!= null) {
                                iDisplayElement.displayElement();
                            }
                        }
                    });
                }
            };

            longRunningTaskFuture = threadPoolExecutor.submit(runnablePool);
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * Collecting all offers in a list
     * @param json JSON
     * @param mContext Context
     * @return List type AppwallItem
     */
    private static List<AppwallItem> getAppWallList(String json, Context mContext) {
        // Any exception, such as malformed JSON or a missing "global_opt" object, is caught below.
        // The caller then gets the items collected so far, possibly none.
        List<AppwallItem> appwalls = new ArrayList<AppwallItem>();
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObj = (JSONObject) parser.parse(json);
            JSONObject globalOpts = (JSONObject) jsonObj.get("global_opt");
            String title = getString(globalOpts, "title");
            SharedPreferences settings = mContext.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            //cache
            editor.putString("json", json);
            editor.commit();
            StorageUtils.getInstance().getDataStorage().setAppwallTitle(title);
            // If this array is absent, no items are added and the stored "apps" count is left
            // unchanged.
            JSONArray ja = (JSONArray) jsonObj.get("campaings");
            if (ja != null) {
                for (Object object : ja) {
                    AppwallItem appwall = new AppwallItem();
                    appwall.setTitle(getString(object, "title"));
                    appwall.setIcon(getString(object, "icon"));
                    appwall.setLink(getString(object, "link"));
                    appwall.setPackageName(getString(object, "packagename"));
                    appwall.setDescription(getString(object, "description"));
                    appwall.setType(getString(object, "type"));
                    appwall.setPayout(getDouble(object, "payout"));
                    // Offers for packages already installed are dropped, so the count stored below
                    // counts only uninstalled apps.
                    if (!PackageHelper.isPackageExists(appwall.getPackageName(), mContext)) {
                        appwalls.add(appwall);
                    }
                }
                SharedPreferences.Editor editor2 = settings.edit();
                // Example: with 5 stored and 4 offers now, "install" is set to "allow" and the
                // count becomes 4. A rise, say from 4 to 6, only updates the count and leaves
                // "install" as it was.
                if (settings.getInt("apps",0) > appwalls.size()) {
                    editor2.putString("install", "allow");
                    editor2.commit();
                }
                editor2.putInt("apps",appwalls.size());
                editor2.commit();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return appwalls;
    }

    /**
     * A missing key gives "", and any other value is returned through toString. A non-object entry
     * throws ClassCastException, which getAppWallList catches.
     */
    private static String getString(Object object, String type) {
        Object value = ((JSONObject) object).get(type);
        if (value == null) {
            return "";
        }
        return value.toString();
    }

    /**
     * A missing key gives 0. Otherwise the value is parsed from its string form, so both 2 and
     * "1.5" work. Text that is not a number throws NumberFormatException, which stops the loop in
     * getAppWallList.
     */
    private static double getDouble(Object object, String type) {
        Object value = ((JSONObject) object).get(type);
        if (value == null) {
            return 0;
        }
        return Double.valueOf(value.toString());
    }
}
