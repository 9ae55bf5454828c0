/*
 * Top-level upcoming matches payload: a list of date groups plus two display flags, all read-only
 * here.
 */
package com.torrilor.model.upcomingmatchestab;

import java.util.ArrayList;

public class UpcomingMatchesData {


    /**
     * The getter is named getGroupedSeries while the field keeps the JSON-style name
     * grouped_series.
     */
    private ArrayList<UpcomingMatchesGroupedSeriesData> grouped_series;
    private boolean am_pm;
    private boolean hide_results;


    public ArrayList<UpcomingMatchesGroupedSeriesData> getGroupedSeries() {
        return grouped_series;
    }

    public boolean isAm_pm() {
        return am_pm;
    }

    public boolean isHide_results() {
        return hide_results;
    }


}
