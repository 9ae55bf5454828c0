package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Why a series' pre- or post-series comment session is closed (e.g. "series_competitors_tba",
 * "series_completed", "series_start_idle_days", "series_started") and when it opens.
 */
public class CommentsClosedReasons implements Serializable {
    @SerializedName("pre-series")
    private String preSeries;
    @SerializedName("post-series")
    private String postSeries;
    /**
     * Days read 0 when missing, while minutes stay null and may be fractional.
     */
    @SerializedName("days_to_open")
    private int daysToOpen;
    @SerializedName("mins_to_open")
    private Double minsToOpen;

    public String getPreSeries() {
        return preSeries;
    }

    public String getPostSeries() {
        return postSeries;
    }

    public int getDaysToOpen() {
        return daysToOpen;
    }

    public Double getMinsToOpen() {
        return minsToOpen;
    }
}
