/*
 * Holds one team's totals for a match: kills, deaths, a kill-death ratio and the per-player rows,
 * filled from JSON keys of the same names or through the setters. The kdr arrives as its own value
 * and is not recomputed from kills and deaths, so setting kills or deaths leaves it unchanged.
 */
package com.torrilor.model;

import com.torrilor.model.tournamentstab.Team;

import java.io.Serializable;
import java.util.ArrayList;

public class PbpTeamStatusOverwatch implements Serializable {

    private int deaths;
    private float kdr;
    private int kills;
    private Team team;
    private ArrayList<PlayerDataOverwatch>players;

    public int getDeaths() {
        return deaths;
    }

    public float getKdr() {
        return kdr;
    }

    public int getKills() {
        return kills;
    }

    public ArrayList<PlayerDataOverwatch> getPlayers() {
        return players;
    }

    public Team getTeam() {
        return team;
    }


    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public void setKdr(float kdr) {
        this.kdr = kdr;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public void setPlayers(ArrayList<PlayerDataOverwatch> players) {
        this.players = players;
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
