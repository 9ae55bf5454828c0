/*
 * Roster entry with an integer id and lists of players and teams, filled only by deserialization.
 * Because it implements Serializable, actually writing an instance also requires the element types
 * to be serializable.
 */
package com.torrilor.model.dotapbpdata;

import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.teamdetail.TeamData;

import java.io.Serializable;
import java.util.ArrayList;

public class DotaRosterData implements Serializable {
    private int id;

    private ArrayList<PlayerData> players;

    private ArrayList<TeamData> teams;

    public int getId() {
        return id;
    }

    public ArrayList<PlayerData> getPlayers() {
        return players;
    }

    public ArrayList<TeamData> getTeams() {
        return teams;
    }
}
