/*
 * Groups a roster id with its player and team lists; PlayerRosterData points to it, and both lists
 * are null when absent.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;
import java.util.ArrayList;

public class RosterData implements Serializable {
    private int id;
    private ArrayList<PlayerData> players;
    private ArrayList<TeamData> teams;

    public int getId() {
        return this.id;
    }

    public ArrayList<PlayerData> getPlayers() {
        return this.players;
    }

    public ArrayList<TeamData> getTeams() {
        return this.teams;
    }
}
