package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reaction GIF: its URL.
 */
public class Gif {
    /**
     * Null when the key is missing.
     */
    @SerializedName("gif")
    private String gif;

    public String getGif() {
        return gif;
    }
}
