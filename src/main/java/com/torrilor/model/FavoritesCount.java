/*
 * Two counters for favorite players and teams, mapped from JSON keys of the same names; each reads
 * 0 when absent.
 */
package com.torrilor.model;

public class FavoritesCount {

    private int players;
    private int teams;

    public int getPlayers() {
        return players;
    }

    public int getTeams() {
        return teams;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public void setTeams(int teams) {
        this.teams = teams;
    }
}
