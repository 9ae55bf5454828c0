/*
 * Serializable game description. gameId comes from abios_game_id and id from the plain id key,
 * alongside images, titles and a match type.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameDetail implements Serializable {

    @SerializedName("abios_game_id")
    private int gameId;
    private int id;
    private MatchesGameImagesData images;
    private String long_title;
    /**
     * Filled from default_match_type. It is the only field with a setter, so callers may replace
     * the parsed default.
     */
    @SerializedName(value = "default_match_type")
    private String matchType;
    private String title;

    public int getGameId() {
        return gameId;
    }

    public int getId() {
        return id;
    }

    public MatchesGameImagesData getImages() {
        return images;
    }

    public String getLong_title() {
        return long_title;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTitle() {
        return title;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

}
