/*
 * Serializable team search hit with id, name, short name, country, images and game, plus a
 * favorite flag and a long teamId. Only favorite, game and teamId have setters, so the other
 * fields change only through deserialization or reflection.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.Country;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.matchestabv2.GameData;

import java.io.Serializable;

public class TeamSearch implements Serializable {
    private Country country;
    private boolean favorite;
    private GameData game;
    /**
     * An int taken from the id key. teamId is a separate long taken from team_id, and nothing
     * keeps the two in step.
     */
    private int id;
    private TeamImageData images;
    private String name;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("team_id")
    private long teamId;

    public Country getCountry() {
        return this.country;
    }

    public GameData getGame() {
        return this.game;
    }

    public int getId() {
        return this.id;
    }

    public TeamImageData getImages() {
        return this.images;
    }

    public String getName() {
        return this.name;
    }

    public String getShortName() {
        return this.shortName;
    }

    public long getTeamId() {
        return this.teamId;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setGame(GameData game) {
        this.game = game;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
