/*
 * Holds a player's upcoming series list plus two flags read from the keys am_pm and hide_results,
 * exposed through isAmPm and isHideResults. Both flags default to false.
 */
package com.torrilor.model.playerdetailscreen;

import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;

import java.util.ArrayList;

public class PlayerUpcomingData {

    private ArrayList<UpcomingMatchesSeriesData> series;
    private boolean am_pm, hide_results;

    public ArrayList<UpcomingMatchesSeriesData> getSeries() {
        return series;
    }

    public boolean isAmPm() {
        return am_pm;
    }

    public boolean isHideResults() {
        return hide_results;
    }
}
