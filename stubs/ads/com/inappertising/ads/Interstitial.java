/*
 * Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here: a fullscreen ad
 * slot that only remembers its parameters and its listener. The latest one made is the current
 * one, which SDKManager serves.
 */
package com.inappertising.ads;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;

public class Interstitial {
    static Interstitial current;

    final AdParameters params;
    InterstitialListener listener;

    private Interstitial(AdParameters params) {
        this.params = params;
    }

    public static Interstitial get(Context context, AdParameters params) {
        current = new Interstitial(params);
        return current;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public interface InterstitialListener {
        void onAdLoaded(Interstitial interstitial);

        void onAdLoadFailed(Interstitial interstitial);

        void onAdReady(Interstitial interstitial);

        void onAdReadyFailed(Interstitial interstitial);

        void onDismiss(Interstitial interstitial);

        void onAdClick(Interstitial interstitial);
    }
}
