/*
 * Gson's SerializedName maps the payload's snake_case keys onto camelCase fields, yielding the
 * grouped series list and three flags: player series, hidden results and am/pm.
 */
package com.torrilor.model.mymatches;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyMatchesResponseData {

    /**
     * With no initializer, this stays null rather than empty when grouped_series is missing from
     * the JSON.
     */
    @SerializedName("grouped_series")
    private ArrayList<GroupedSery> groupedSeries;

    @SerializedName("has_player_series")
    private boolean hasPlayerSeries;

    @SerializedName("hide_results")
    private boolean hideResults;

    /**
     * Read through isAmPm; false when the key is absent.
     */
    @SerializedName("am_pm")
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
