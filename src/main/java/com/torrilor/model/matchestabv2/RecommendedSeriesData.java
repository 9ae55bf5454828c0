/*
 * Holds one series group both as a flat list and grouped by tournament, with total and live
 * counts. Unannotated fields map by name, and either list is null when its key is missing.
 */
package com.torrilor.model.matchestabv2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendedSeriesData {
    private int count;
    @SerializedName("grouped_series")
    private ArrayList<TournamentGroupedSeries> groupedSeries;
    @SerializedName("live_series_count")
    private int liveSeriesCount;
    private ArrayList<MatchSeriesData> series;

    public int getCount() {
        return count;
    }

    public ArrayList<TournamentGroupedSeries> getGroupedSeries() {
        return groupedSeries;
    }

    public int getLiveSeriesCount() {
        return liveSeriesCount;
    }

    public ArrayList<MatchSeriesData> getSeries() {
        return series;
    }
}
