/*
 * Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here: a preload tells
 * the current interstitial's listener that its ad loaded and is ready, and showing an ad only logs
 * it. No ad is fetched or shown.
 */
package com.inappertising.ads;

import android.app.Activity;
import android.util.Log;

public class SDKManager {
    private static final String TAG = "SDKManager";
    private static final SDKManager INSTANCE = new SDKManager();

    public static SDKManager get() {
        return INSTANCE;
    }

    public void preloadFullscreenAd(Activity activity) {
        Interstitial interstitial = Interstitial.current;
        if (interstitial != null && interstitial.listener != null) {
            interstitial.listener.onAdLoaded(interstitial);
            interstitial.listener.onAdReady(interstitial);
        }
    }

    public void showFullscreenAd(Activity activity) {
        Log.i(TAG, "showFullscreenAd " + (Interstitial.current == null ? null : Interstitial.current.params));
    }
}
