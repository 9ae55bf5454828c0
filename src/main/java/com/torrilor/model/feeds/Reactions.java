package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

/**
 * One reaction given to a post: its code (matches ReactionIconData.code) and how often it was given.
 */
public class Reactions {

    /**
     * Must use the same code strings as ReactionIconData.code for the two to match.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("count")
    private int count;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }
}
