package com.torrilor.model.SuggestedInfo;

import java.util.ArrayList;

/**
 * One page of suggested teams or players: the "data" of FavoritesTeamsResponse. next and previous
 * hold the adjacent page URLs and are null at either end.
 */
public class SuggestedData {

    private String next;
    private String previous;
    private ArrayList<SuggestedTeam> results;

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this page.
     */
    public ArrayList<SuggestedTeam> getResults() {
        return results;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    /**
     * Stores the given list as is; later changes to that list show through getResults.
     */
    public void setResults(ArrayList<SuggestedTeam> results) {
        this.results = results;
    }
}
