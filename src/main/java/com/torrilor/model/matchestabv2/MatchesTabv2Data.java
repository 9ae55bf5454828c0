/*
 * Holds the matches-tab payload as parsed by Gson: tournament lists, several series groups,
 * display switches and counts. Keys named by @SerializedName map from snake_case JSON names, while
 * recommended, series, other and isHideSpoiler map from their field names. Only isHideSpoiler and
 * showReviewAppTest have setters; every other field is just read through getters after parsing.
 */
package com.torrilor.model.matchestabv2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchesTabv2Data {
    @SerializedName("tournaments")
    private ArrayList<favTournamentsV2Data> tournaments;
    @SerializedName("favorite_tournaments")
    private ArrayList<favTournamentsV2Data> favTournaments;
    @SerializedName("live_series")
    private RecommendedSeriesData liveSeries;
    /**
     * These fields have no annotation, so Gson matches the JSON keys recommended, series and other
     * exactly, and renaming a field changes the key it reads.
     */
    private RecommendedSeriesData recommended;
    private RecommendedSeriesData series;
    private RecommendedSeriesData other;
    @SerializedName("favorite_series")
    private ArrayList<MatchSeriesData> favSeries;
    /**
     * The key is_live_series fills a field named isLiveSeries, whose getter is isLiveSeries().
     */
    @SerializedName("is_live_series")
    private boolean isLiveSeries;
    @SerializedName("hide_results")
    private boolean hideResults;
    @SerializedName("am_pm")
    private boolean amPm;
    @SerializedName("next_series_start")
    private String nextSeriesStart;
    @SerializedName("sorted_by_time")
    private boolean sortedByTime;
    @SerializedName("other_events")
    private boolean otherEvents;
    @SerializedName("other_counts")
    private OtherCountData otherCount;
    @SerializedName("show_other")
    private boolean showOtherEvents;
    /**
     * When the key is absent the initializer's false remains, because Gson builds the object
     * through the no-argument constructor.
     */
    @SerializedName("show_review_app")
    private boolean showReviewApp=false;
    @SerializedName("show_review_app_test")
    private boolean showReviewAppTest=false;
    private boolean isHideSpoiler = false;

    public ArrayList<MatchSeriesData> getFavSeries() {
        return favSeries;
    }

    public ArrayList<favTournamentsV2Data> getFavTournaments() {
        return favTournaments;
    }

    public RecommendedSeriesData getLiveSeries() {
        return liveSeries;
    }

    public String getNextSeriesStart() {
        return nextSeriesStart;
    }

    public RecommendedSeriesData getOther() {
        return other;
    }

    public OtherCountData getOtherCount() {
        return otherCount;
    }

    public RecommendedSeriesData getRecommended() {
        return recommended;
    }

    public RecommendedSeriesData getSeries() {
        return series;
    }

    public ArrayList<favTournamentsV2Data> getTournaments() {
        return tournaments;
    }

    public boolean isAmPm() {
        return amPm;
    }

    public boolean isHideResults() {
        return hideResults;
    }

    public boolean isHideSpoiler() {
        return isHideSpoiler;
    }

    public boolean isLiveSeries() {
        return isLiveSeries;
    }

    public boolean isOtherEvents() {
        return otherEvents;
    }

    public boolean isShowOtherEvents() {
        return showOtherEvents;
    }

    public boolean isShowReviewApp() {
        return showReviewApp;
    }

    public boolean isShowReviewAppTest() {
        return showReviewAppTest;
    }

    public boolean isSortedByTime() {
        return sortedByTime;
    }

    public void setHideSpoiler(boolean isHideSpoiler) {
        this.isHideSpoiler = isHideSpoiler;
    }

    public void setShowReviewAppTest(boolean showReviewAppTest) {
        this.showReviewAppTest = showReviewAppTest;
    }
}
