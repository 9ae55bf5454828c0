/*
 * Two image strings for a reaction icon. One is full, and the other is read from the JSON key
 * 80x80, which is not a valid Java name and so needs @SerializedName.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

public class ReactionIconImage {

    @SerializedName("80x80")
    private String image80x;
    private String full;

    public String getFull() {
        return full;
    }

    public String getImage80x() {
        return image80x;
    }
}
