/*
 * Holds a comment's vote count, read from "count" and changeable through the setter; a missing key
 * leaves 0.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;

/**
 * Net vote count of a comment.
 */
public class Votes {
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
