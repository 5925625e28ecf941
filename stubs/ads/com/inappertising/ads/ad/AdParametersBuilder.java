/*
 * Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here: it collects the
 * values that DeviceUtils sets into an AdParameters.
 */
package com.inappertising.ads.ad;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdParametersBuilder {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public AdParametersBuilder setAppKey(String appKey) {
        return put("appKey", appKey);
    }

    public AdParametersBuilder setAffId(String affId) {
        return put("affId", affId);
    }

    public AdParametersBuilder setPlacementKey(String placementKey) {
        return put("placementKey", placementKey);
    }

    public AdParametersBuilder setPublisherId(String publisherId) {
        return put("publisherId", publisherId);
    }

    public AdParametersBuilder setMarket(String market) {
        return put("market", market);
    }

    public AdParametersBuilder setCreatedDate(String createdDate) {
        return put("createdDate", createdDate);
    }

    public AdParametersBuilder setScaleToFit(boolean scaleToFit) {
        return put("scaleToFit", scaleToFit);
    }

    public AdParametersBuilder setSize(AdSize size) {
        return put("size", size);
    }

    public AdParameters build() {
        return new AdParameters(new LinkedHashMap<>(values));
    }

    private AdParametersBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
