package com.torrilor.model;

import java.util.List;

/**
 * One page of onboarding games; next is the URL of the following page, or null on the last one.
 */
public class GameListBody {
    /**
     * Keep requesting pages until this is null.
     */
    private String next;
    private List<Game> results;

    public String getNext() {
        return next;
    }

    public List<Game> getResults() {
        return results;
    }
}
