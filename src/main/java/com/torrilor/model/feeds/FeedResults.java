package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.HomeTabV2.Stories.Result;

import java.util.ArrayList;

/**
 * One page of a news/community feed: the items, the link to the next page (null on the last page)
 * and whether results must be hidden.
 */
public class FeedResults {

    @SerializedName("next")
    private String next;
    @SerializedName("results")
    private ArrayList<Result> results;
    /**
     * Reads false when the key is missing, so results show unless the server asks to hide them.
     */
    @SerializedName("hide_results")
    private boolean hideResults;

    public String getNext() {
        return next;
    }

    public ArrayList<Result> getResults() {
        return results;
    }

    public boolean isHideResults() {
        return hideResults;
    }
}
