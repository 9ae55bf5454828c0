/*
 * Holds two counts read by Gson from count and live_series_count, and each stays 0 when its key is
 * absent.
 */
package com.torrilor.model.matchestabv2;

import com.google.gson.annotations.SerializedName;

public class OtherCountData {
    private int count=0;
    @SerializedName("live_series_count")
    private int liveSeriesCount=0;

    public int getCount() {
        return count;
    }

    public int getLiveSeriesCount() {
        return liveSeriesCount;
    }
}
