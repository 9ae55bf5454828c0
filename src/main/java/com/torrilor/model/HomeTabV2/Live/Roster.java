/*
 * Gson model of one side in a Series: its id, score, seeding key, favorite and forfeit flags,
 * predictions, players and teams. The teams use tournamentstab.Team, not the Team class in this
 * package.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Roster {

    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("forfeit")
    @Expose
    private Boolean forfeit;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Players are raw Objects, so Gson yields generic maps or primitives rather than typed player
     * objects.
     */
    @SerializedName("players")
    @Expose
    private List<Object> players = null;
    @SerializedName("predictions")
    @Expose
    private Predictions predictions;
    /**
     * Boxed, so an absent score reads as null rather than 0.
     */
    @SerializedName("score")
    @Expose
    private Integer score;
    @SerializedName("seeding_key")
    @Expose
    private String seedingKey;
    @SerializedName("teams")
    @Expose
    private List<com.torrilor.model.tournamentstab.Team> teams = null;

    public Boolean getFavorite() {
        return favorite;
    }

    public Boolean getForfeit() {
        return forfeit;
    }

    public Integer getId() {
        return id;
    }

    public List<Object> getPlayers() {
        return players;
    }

    public Predictions getPredictions() {
        return predictions;
    }

    public Integer getScore() {
        return score;
    }

    public String getSeedingKey() {
        return seedingKey;
    }

    public List<com.torrilor.model.tournamentstab.Team> getTeams() {
        return teams;
    }

}
