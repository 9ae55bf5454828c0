/*
 * Keeps a card's upvote and downvote totals; Gson fills them from JSON, and the setters let
 * callers change them afterwards.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Vote totals of a feed card.
 */
public class VotesData {
    @SerializedName("upvotes")
    private int upvotes;
    @SerializedName("downvotes")
    private int downvotes;

    public int getUpvotes() {
        return upvotes;
    }

    /**
     * There is no bounds check here: any int, negative values included, is stored as given.
     */
    public void setUpvotes(int upvotes) {
        this.upvotes = upvotes;
    }

    public int getDownvotes() {
        return downvotes;
    }

    public void setDownvotes(int downvotes) {
        this.downvotes = downvotes;
    }
}
