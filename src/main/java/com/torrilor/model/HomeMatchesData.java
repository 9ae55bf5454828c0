/*
 * Serializable page of home matches: a next string, the results holding the series list, and an
 * am_pm flag.
 */
package com.torrilor.model;

import java.io.Serializable;

public class HomeMatchesData implements Serializable {
    private String next;
    private HomeMatchesResults results;
    /**
     * Defaults to false when the key is absent; setAm_pm lets callers override it after parsing.
     */
    private boolean am_pm = false;

    public String getNext() {
        return next;
    }

    public HomeMatchesResults getResults() {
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

    public void setResults(HomeMatchesResults results) {
        this.results = results;
    }
}
