package com.torrilor.model.mymatches;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * The booleans read false when absent. groupedSeries reads as null, not as an empty list, so
 * callers must check it before iterating.
 */
public class MyMatchesResponseData {

    @c_2("grouped_series")
    private ArrayList<GroupedSery> groupedSeries;

    @c_2("has_player_series")
    private boolean hasPlayerSeries;

    @c_2("hide_results")
    private boolean hideResults;

    @c_2("am_pm")
    private boolean amPm;


    public MyMatchesResponseData() {
    }

    public ArrayList<GroupedSery> getGroupedSeries() {
        return groupedSeries;
    }

    public boolean isAmPm() {
        return amPm;
    }

    public boolean isHasPlayerSeries() {
        return hasPlayerSeries;
    }

    public boolean isHideResults() {
        return hideResults;
    }
}
