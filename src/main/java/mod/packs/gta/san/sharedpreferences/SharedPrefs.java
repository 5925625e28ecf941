/*
 * Wraps one private SharedPreferences file named after the class, storing a sound id string and
 * two JSON objects that map package names to a waiting flag. Each constructor call replaces the
 * static sPref, so every instance uses the most recently opened preferences.
 */
package mod.packs.gta.san.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class SharedPrefs {

    private static final String APP_SHARED_PREFS = SharedPrefs.class
                    .getSimpleName();

    static SharedPreferences sPref;


    private static final String MUSIC_NAME = "MUSIC_NAME";
    private static final String PACKAGES = "PACKAGES";
    private static final String PACKAGES_PROMO = "PACKAGES_PROMO";

    public SharedPrefs(Context context) {
        sPref = context.getSharedPreferences(APP_SHARED_PREFS,
				Context.MODE_PRIVATE);
    }

    public void setSoundID(String id) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(MUSIC_NAME, id);
        ed.commit();
    }

    public String getSoundID() {
        return sPref.getString(MUSIC_NAME, "");
    }

    /**
     * Reads the stored map, adds or overwrites the entry for packageName and writes the whole
     * object back with apply, which saves asynchronously; any exception leaves the stored map
     * unchanged.
     */
    public void setPackages4Install(String packageName, boolean isWaiting) {
        try {
            JSONObject data  = new JSONObject(getPackages4Install());
            data.put(packageName, isWaiting);

            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(PACKAGES, data.toString());
            ed.apply();
        } catch (Exception e) {
        }
    }

    public String getPackages4Install() {
        // Defaults to an empty JSON object so callers can parse the result before anything is
        // stored.
        return sPref.getString(PACKAGES, "{}");
    }

    public void setPackages4InstallPromo(String packageName, boolean isWaiting) {
        try {
            JSONObject data  = new JSONObject(getPackages4InstallPromo());
            data.put(packageName, isWaiting);

            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(PACKAGES_PROMO, data.toString());
            ed.apply();
        } catch (Exception e) {
        }
    }

    public String getPackages4InstallPromo() {
        return sPref.getString(PACKAGES_PROMO, "{}");
    }
}
