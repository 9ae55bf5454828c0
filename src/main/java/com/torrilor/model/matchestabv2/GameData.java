/*
 * Game description with two numeric ids, name, title, long title, colour, default match type and
 * images. abiosGameId, matchType and name can be rewritten after loading through their setters.
 */
package com.torrilor.model.matchestabv2;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;

import java.io.Serializable;

public class GameData implements Serializable {

    private int id;
    /**
     * Maps the JSON key "abios_game_id"; as an int it reads 0 when absent.
     */
    @SerializedName("abios_game_id")
    private int abiosGameId;
    private String name, title, color;
    @SerializedName("long_title")
    private String longTitle;
    /**
     * The JSON key "default_match_type" lands in matchType, so the getter and setter use the
     * shorter name.
     */
    @SerializedName("default_match_type")
    private String matchType;
    private ImagesData images;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setAbiosGameId(int abiosGameId) {
        this.abiosGameId = abiosGameId;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
