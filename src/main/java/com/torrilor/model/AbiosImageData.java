package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image URLs of a team or player in its circle and square crops.
 */
public class AbiosImageData implements Serializable {
    /**
     * Either URL is null when its key is missing from the JSON.
     */
    @SerializedName("circle")
    private String circle;
    @SerializedName("square")
    private String square;

    public String getCircle() {
        return circle;
    }

    public String getSquare() {
        return square;
    }
}
