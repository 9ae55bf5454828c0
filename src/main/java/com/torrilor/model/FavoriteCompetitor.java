/*
 * Serializable pair of lists for favorite players and teams; both are null until set through the
 * setters or filled by deserialization.
 */
package com.torrilor.model;

import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.tournamentstab.Team;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoriteCompetitor implements Serializable {
    private ArrayList<PlayerData> players;
    private ArrayList<Team> teams;


    public ArrayList<PlayerData> getPlayers() {
        return players;
    }

    public ArrayList<Team> getTeams() {
        return teams;
    }

    public void setPlayers(ArrayList<PlayerData> players) {
        this.players = players;
    }

    public void setTeams(ArrayList<Team> teams) {
        this.teams = teams;
    }
}
