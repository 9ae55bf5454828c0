/*
 * Gson model describing a game: a numeric id, acronym, color, name and two image sets. One image
 * set is GameImages from this package; the other is TorrilorImages from the tournaments package.
 * Gson fills the fields and nothing here changes them afterwards.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.TournementTabV2.TorrilorImages;

public class Game {

    /**
     * Boxed Integer, so a missing abios_game_id stays null instead of becoming 0.
     */
    @SerializedName("abios_game_id")
    @Expose
    private Integer abiosGameId;
    @SerializedName("acronym")
    @Expose
    private String acronym;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("images")
    @Expose
    private GameImages images;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("torrilor_images")
    @Expose
    private TorrilorImages torrilorImages;

    public Integer getAbiosGameId() {
        return abiosGameId;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getColor() {
        return color;
    }

    public GameImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public TorrilorImages getTorrilorImages() {
        return torrilorImages;
    }

}
