/*
 * Gson model holding three image strings for a game, keyed circle, rectangle and square. A key
 * missing from the JSON leaves its getter returning null.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameImages {

    @SerializedName("circle")
    @Expose
    private String circle;
    @SerializedName("rectangle")
    @Expose
    private String rectangle;
    @SerializedName("square")
    @Expose
    private String square;

    public String getCircle() {
        return circle;
    }

    public String getRectangle() {
        return rectangle;
    }

    public String getSquare() {
        return square;
    }

}
