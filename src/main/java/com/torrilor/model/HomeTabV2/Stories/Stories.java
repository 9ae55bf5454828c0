package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of stories: the items and the URL of the next page (null on the last page).
 */
public class Stories {
    @SerializedName("next")
    private String next;
    /**
     * Stays null when the page has no results key; an empty page gives an empty list.
     */
    @SerializedName("results")
    private List<Result> results = null;

    public String getNext() {
        return next;
    }

    public List<Result> getResults() {
        return results;
    }
}
