/*
 * Wraps the interstitial ad SDK so the app can preload one fullscreen ad and show it either on
 * request or automatically when it is ready. mContext is static and is set only by
 * preloadFullscreenAd, so that call must come first and must pass an Activity. After each show,
 * the next ad is preloaded. If an ad fails to become ready, a new preload is retried after 30
 * seconds.
 */
package mod.packs.gta.san.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.inappertising.ads.Interstitial;
import com.inappertising.ads.SDKManager;

public class SDKUtils {
    private static Context mContext;
    private static FullscreenLoader loader = new FullscreenLoader();

    public static void preloadFullscreenAd(Context context, boolean isAutoShow) {
        mContext = context;
        loader.preloadFullscreenAd(isAutoShow);
    }

    public static boolean isReady() {
        return loader.isReady();
    }

    public static void showFullscreenAd() {
        loader.showFullscreenAd();
    }

    private static class FullscreenLoader implements Interstitial.InterstitialListener {
        private static boolean isReady = false;
        private static boolean isAutoShow = false;

        /**
         * Returns false while an automatic show is pending, so callers do not show an ad that is
         * about to show itself.
         */
        public boolean isReady() {
            return isReady && !isAutoShow;
        }

        @Override
        public void onAdLoaded(Interstitial interstitial) {
        }

        @Override
        public void onAdLoadFailed(Interstitial interstitial) {
        }

        /**
         * With auto-show on, the ad is shown at once. That show turns auto-show off and starts the
         * next preload.
         */
        @Override
        public void onAdReady(Interstitial interstitial) {
            isReady = true;
            if (isAutoShow) {
                showFullscreenAd();
            }
        }

        @Override
        public void onAdReadyFailed(Interstitial interstitial) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    preloadFullscreenAd(isAutoShow);
                }
            };
            // 30 * 1000 ms is 30 seconds. The Handler with no arguments binds to the Looper of the
            // thread that delivers this callback.
            new Handler().postDelayed(runnable, 30 * 1000);
        }

        @Override
        public void onDismiss(Interstitial interstitial) {
        }

        @Override
        public void onAdClick(Interstitial interstitial) {
        }

        /**
         * Resets readiness, registers this object as the listener, and only then asks the SDK to
         * preload.
         */
        public void preloadFullscreenAd(boolean isAutoShow) {
            isReady = false;
            FullscreenLoader.isAutoShow = isAutoShow;
            Interstitial.get(mContext, DeviceUtils.getAdFullscreenParams(mContext)).setListener(this);
            SDKManager.get().preloadFullscreenAd((Activity) mContext);
        }

        /**
         * Does nothing until the ad is ready. After a show, the next preload runs without
         * auto-show.
         */
        public void showFullscreenAd() {
            if (isReady) {
                SDKManager.get().showFullscreenAd((Activity) mContext);
                isAutoShow = false;
                preloadFullscreenAd(isAutoShow);
            }
        }
    }
}
