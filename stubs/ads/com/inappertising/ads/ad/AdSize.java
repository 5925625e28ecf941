/*
 * Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here: the one ad size
 * the app asks for.
 */
package com.inappertising.ads.ad;

public enum AdSize {
    SMART_BANNER
}
