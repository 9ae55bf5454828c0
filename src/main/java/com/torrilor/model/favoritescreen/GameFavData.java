/*
 * Describes one game and whether the user follows it, parsed by Gson; it implements Serializable
 * so it can be passed whole, for example as an Intent extra.
 */
package com.torrilor.model.favoritescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameFavData implements Serializable {

    @SerializedName("name")
    private String gameName;
    /**
     * game_id and abios_game_id are separate keys, so the two ids need not match.
     */
    @SerializedName("game_id")
    private int gameId;
    private String acronym;
    private boolean following;
    @SerializedName("abios_game_id")
    private int abiosGameId;
    @SerializedName("default_image")
    private String defaultImage;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isFollowing() {
        return following;
    }
}
