/*
 * Serializable competitor with id, name, favorite flag, seeding key, score, a roster of
 * RosterPlayerData and a list of UpcomingTeamData. Every field has both a getter and a setter, so
 * values such as the favorite flag can be changed after the object is filled.
 */
package com.torrilor.model;

import com.torrilor.model.upcomingmatchestab.RosterPlayerData;
import com.torrilor.model.upcomingmatchestab.UpcomingTeamData;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchupsCompetitorData  implements Serializable {

    private long id;
    private String name;
    private boolean favorite;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<RosterPlayerData> getPlayers() {
        return players;
    }

    /**
     * Boxes the int score as Integer, so it never returns null, and an unset score reads as 0.
     */
    public Integer getScore() {
        return score;
    }

    public int getSeeding_key() {
        return seeding_key;
    }

    public ArrayList<UpcomingTeamData> getTeams() {
        return teams;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Declared after the accessors. seeding_key and score default to 0, and players is null until
     * it is set.
     */
    private int seeding_key ;
    private int score ;
    private ArrayList<RosterPlayerData> players ;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayers(ArrayList<RosterPlayerData> players) {
        this.players = players;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSeeding_key(int seeding_key) {
        this.seeding_key = seeding_key;
    }

    public void setTeams(ArrayList<UpcomingTeamData> teams) {
        this.teams = teams;
    }

    /**
     * Null until setTeams is called or the object is filled from data.
     */
    private ArrayList<UpcomingTeamData> teams ;
}
