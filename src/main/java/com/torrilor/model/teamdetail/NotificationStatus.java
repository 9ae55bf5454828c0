/*
 * Holds two notification switches, series_start and series_finish, read from JSON and changeable
 * through setters; PlayerData and TeamData each carry one.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationStatus implements Serializable {
    @SerializedName("series_start")
    private boolean seriesEnabled;

    @SerializedName("series_finish")
    private boolean seriesFinished;

    /**
     * Returns the series_finish flag boxed, so the result is never null; a missing key gives
     * false.
     */
    public Boolean isSeriesFinishEnabled() {
        return seriesFinished;
    }

    public Boolean isSeriesStartEnabled() {
        return seriesEnabled;
    }

    /**
     * Sets the flag read from series_start, which isSeriesStartEnabled returns.
     */
    public void setSeriesEnabled(boolean seriesEnabled) {
        this.seriesEnabled = seriesEnabled;
    }

    public void setSeriesFinished(boolean seriesFinished) {
        this.seriesFinished = seriesFinished;
    }
}
