/*
 * Describes a game as read from JSON: a numeric id, a short title, a long title from "long_title",
 * a color string and an images object. The class has only getters, so id reads 0 and the other
 * fields read null when their keys are absent.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.MatchesGameImagesData;

import java.io.Serializable;

public class TeamStatisticsGame implements Serializable {
    private String color;
    private int id;
    private MatchesGameImagesData images;
    @SerializedName("long_title")
    private String longTitle;
    private String title;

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

    public String getTitle() {
        return title;
    }
}
