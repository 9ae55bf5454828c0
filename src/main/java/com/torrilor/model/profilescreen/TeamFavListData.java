/*
 * A favorited team entry with its game, images, name, id and favorite flag, all read from the JSON
 * without initializers.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;
import com.torrilor.model.searchscreen.GameNameData;

import java.io.Serializable;

public class TeamFavListData implements Serializable {
    private GameNameData game;
    private ImagesData images;
    private String name;
    private boolean favorite;
    /**
     * Stays 0 when team_id is missing, and the name stays null.
     */
    @SerializedName("team_id")
    private int teamId;

    public GameNameData getGame() {
        return game;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getTeamId() {
        return teamId;
    }

    public boolean isFavorite() {return favorite;}
}
