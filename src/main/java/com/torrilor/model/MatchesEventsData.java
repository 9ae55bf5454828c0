/*
 * Serializable payload of MatchesSortByEventsResponse. It holds next and previous strings, an
 * am_pm flag, and a list of MatchesEventsResults, each grouping events under one date.
 */
package com.torrilor.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchesEventsData implements Serializable {
    private boolean am_pm ;

    private String next ;

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public ArrayList<MatchesEventsResults> getResults() {
        return results;
    }

    /**
     * Has a getter but no setter. next is also getter-only, while results and am_pm can both be
     * replaced.
     */
    private String previous;

    private ArrayList<MatchesEventsResults> results;

     public boolean isAm_pm() {
        return am_pm;
    }

    public void setAm_pm(boolean am_pm) {
        this.am_pm = am_pm;
    }


    public void setResults(ArrayList<MatchesEventsResults> results) {
        this.results = results;
    }
}
