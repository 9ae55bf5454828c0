/*
 * Serializable game record with an id, name, title, long title, a color string and a
 * MatchesGameImagesData image holder, all exposed by getters. Only long_title needs its annotation
 * to reach a differently named field; the title annotation repeats the field's own name.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.MatchesGameImagesData;

import java.io.Serializable;

public class MapGameData implements Serializable {
    private int id;
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("long_title")
    private String longTitle;
    private String color;
    private MatchesGameImagesData images;

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public MatchesGameImagesData getImages() {
        return images;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
