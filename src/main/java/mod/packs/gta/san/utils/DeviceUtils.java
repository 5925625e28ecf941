/*
 * Builds ad request parameters from app string resources for two placements, a banner and a
 * fullscreen one, creating a fresh builder on every call.
 */
package mod.packs.gta.san.utils;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.AdParametersBuilder;
import com.inappertising.ads.ad.AdSize;

import mod.packs.gta.san.R;

public class DeviceUtils {

    public static AdParameters getAdParams(Context context){
        // Uses the r_game placement with a smart banner size scaled to fit; the key, affiliate,
        // publisher, market and created date values come from string resources.
        return new AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacementKey("r_game")
                .setPublisherId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .setScaleToFit(true)
                .setSize(AdSize.SMART_BANNER)
                .build();
    }

    public static AdParameters getAdFullscreenParams(Context context){
        // Differs from getAdParams only in the ir_game placement key; the size is still
        // SMART_BANNER.
        return new AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacementKey("ir_game")
                .setPublisherId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .setScaleToFit(true)
                .setSize(AdSize.SMART_BANNER)
                .build();
    }
}
