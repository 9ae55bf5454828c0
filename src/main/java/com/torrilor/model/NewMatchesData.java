/*
 * Holds a list of MatchResults with a next string and an am_pm flag; until set or deserialized
 * these are null, null and false.
 */
package com.torrilor.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewMatchesData implements Serializable {

    private String next;

    private boolean am_pm = false;

    private ArrayList<MatchResults> results;

    public NewMatchesData() {
    }

    public String getNext() {
        return next;
    }

    public ArrayList<MatchResults> getResults() {
        return results;
    }

    public boolean isAm_pm() {
        return am_pm;
    }

    public void setAm_pm(boolean am_pm) {
        this.am_pm = am_pm;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setResults(ArrayList<MatchResults> results) {
        this.results = results;
    }
}
