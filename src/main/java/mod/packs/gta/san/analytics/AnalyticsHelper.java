package mod.packs.gta.san.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import mod.packs.gta.san.R;

public class AnalyticsHelper {

    /**
     * Params sent with install events: the app's ad identity, as DeviceUtils reads it, and its
     * package name.
     */
    public static Map<String, String> constructParamsAppWall(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", context.getString(R.string.app_key));
        params.put("aff_id", context.getString(R.string.aff_id));
        params.put("publisher_id", context.getString(R.string.user_id));
        params.put("market", context.getString(R.string.market));
        params.put("created_date", context.getString(R.string.created_date));
        params.put("package", context.getPackageName());
        return params;
    }
}
