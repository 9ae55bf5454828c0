/*
 * Favorites payload in which both players and teams are lists of TeamData, plus a hide_results
 * flag.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.teamdetail.TeamData;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoriteData implements Serializable {

    private ArrayList<TeamData> players;
    private ArrayList<TeamData> teams;
    /**
     * Stays false when hide_results is absent from the JSON.
     */
    @SerializedName("hide_results")
    private boolean hideResults=false;

    public ArrayList<TeamData> getPlayers() {
        return players;
    }

    public ArrayList<TeamData> getTeams() {
        return teams;
    }

    public boolean isHideResults() {
        return hideResults;
    }
}
