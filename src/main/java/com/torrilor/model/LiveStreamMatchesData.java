/*
 * Serializable holder of a MatchSeriesData list and four boolean flags, each flag renamed from a
 * snake_case key and adjustable through a setter.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchestabv2.MatchSeriesData;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveStreamMatchesData implements Serializable {
    /**
     * No annotation, so it comes from the series key; null when absent.
     */
    private ArrayList<MatchSeriesData> series;
    /**
     * The key show_other maps to showOtherEvents, while the other three keys only change case, for
     * example am_pm to amPm.
     */
    @SerializedName("show_other")
    private boolean showOtherEvents;
    @SerializedName("hide_results")
    private boolean hideResults;
    @SerializedName("am_pm")
    private boolean amPm;
    /**
     * Like the other three flags, a primitive that reads false when sorted_by_time is missing.
     */
    @SerializedName("sorted_by_time")
    private boolean sortedByTime;

    public ArrayList<MatchSeriesData> getSeries() {
        return series;
    }

    public boolean isAmPm() {
        return amPm;
    }

    public boolean isHideResults() {
        return hideResults;
    }

    public boolean isShowOtherEvents() {
        return showOtherEvents;
    }

    public boolean isSortedByTime() {
        return sortedByTime;
    }

    public void setAmPm(boolean amPm) {
        this.amPm = amPm;
    }

    public void setHideResults(boolean hideResults) {
        this.hideResults = hideResults;
    }

    public void setSeries(ArrayList<MatchSeriesData> series) {
        this.series = series;
    }

    public void setShowOtherEvents(boolean showOtherEvents) {
        this.showOtherEvents = showOtherEvents;
    }

    public void setSortedByTime(boolean sortedByTime) {
        this.sortedByTime = sortedByTime;
    }
}
