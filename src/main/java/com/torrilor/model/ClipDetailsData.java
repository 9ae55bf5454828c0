package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.teamdetail.TeamData;

import java.io.Serializable;

/**
 * A video clip shown at the head of a post: title, thumbnail and the player or team it is about.
 */
public class ClipDetailsData implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * The player or the team may be null depending on what the clip is about, so check both.
     */
    @SerializedName("player")
    private PlayerData player;
    @SerializedName("team")
    private TeamData team;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public PlayerData getPlayer() {
        return player;
    }

    public TeamData getTeam() {
        return team;
    }
}
