/*
 * Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here: it only carries
 * the values that AdParametersBuilder was given.
 */
package com.inappertising.ads.ad;

import java.util.Map;

public class AdParameters {
    private final Map<String, Object> values;

    AdParameters(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
