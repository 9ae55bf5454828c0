/*
 * Game details read from JSON, such as the game_name object of SearchResultData; no setters exist,
 * so parsing is what fills the fields.
 */
package com.torrilor.model.searchscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;

import java.io.Serializable;

public class GameNameData implements Serializable {
    private String acronym;

    /**
     * Bound to JSON key abios_game_id; stays 0 when that key is absent.
     */
    @SerializedName("abios_game_id")
    private int gameId;

    private ImagesData images;
    private String name;

    public String getAcronym() {
        return acronym;
    }

    public int getGameId() {
        return gameId;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
