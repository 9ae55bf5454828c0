/*
 * Two lists of MatchesDate, one past and one upcoming.
 */
package com.torrilor.model.matchestabv2;

import java.util.ArrayList;

public class MatchesDatesData {

    private ArrayList<MatchesDate> previous;
    private ArrayList<MatchesDate> upcoming;

    /**
     * Returns the list stored in previous; there is no field named past.
     */
    public ArrayList<MatchesDate> getPast() {
        return previous;
    }

    public ArrayList<MatchesDate> getUpcoming() {
        return upcoming;
    }
}
