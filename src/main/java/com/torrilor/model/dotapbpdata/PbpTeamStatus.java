/*
 * Per-team statistics inside a match summary: the roster id, color, team, players' score rows,
 * picks and bans, and many stats. Each stat is held as a BarLengthData, so its value, bar length
 * and display text travel together. Any stat object missing from the JSON stays null, so callers
 * must check before use. Only assists has a setter; every other field is set by deserialization
 * alone.
 */
package com.torrilor.model.dotapbpdata;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.teamdetail.TeamData;

import java.util.ArrayList;

public class PbpTeamStatus {
    /**
     * Primitive, so it is 0 when "roster_id" is absent.
     */
    @SerializedName("roster_id")
    private int rosterId;

    private String color;

    private BarLengthData kills;

    private BarLengthData deaths;

    private BarLengthData gold;

    private TeamData team;

    private ArrayList<PlayerScoreData> players;

    private BarLengthData XP;

    private BarLengthData CS;

    private BarLengthData towers;

    private BarLengthData barons;

    private BarLengthData assists;

    private BarLengthData dragons;

    private BarLengthData wards;

    private BarLengthData inhibitors;

    private BarLengthData barracks;

    private BarLengthData tower;

    private BarLengthData damage;

    /**
     * Lists of PicksData for this team's bans and picks; each is null, not empty, when absent.
     */
    private ArrayList<PicksData> bans;

    private ArrayList<PicksData> picks;

    /**
     * A second TeamData, separate from team; each has its own getter and neither is derived from
     * the other.
     */
    private TeamData teams;

    public int getRosterId() {
        return rosterId;
    }

    public String getColor() {
        return color;
    }

    public BarLengthData getKills() {
        return kills;
    }

    public BarLengthData getGold() {
        return gold;
    }

    public BarLengthData getCS() {
        return CS;
    }

    public TeamData getTeam() {
        return team;
    }

    public ArrayList<PlayerScoreData> getPlayers() {
        return players;
    }

    public BarLengthData getDeaths() {
        return deaths;
    }

    public BarLengthData getXP() {
        return XP;
    }

    // Returns the "towers" field; getTowers() returns the "tower" field.
    public BarLengthData getTower() {
        return towers;
    }

    public BarLengthData getTowers() {
        return tower;
    }

    public BarLengthData getBarracks() {
        return barracks;
    }

    /**
     * Singular name, but it returns the inhibitors field.
     */
    public BarLengthData getInhibitor() {
        return inhibitors;
    }

    public BarLengthData getWards() {
        return wards;
    }

    /**
     * Replaces the parsed assists entry; passing null clears it.
     */
    public void setAssists(BarLengthData assists) {
        this.assists = assists;
    }

    public BarLengthData getBarons() {
        return barons;
    }

    public BarLengthData getAssists() {
        return assists;
    }

    public BarLengthData getDragons() {
        return dragons;
    }

    public BarLengthData getDamage() {
        return damage;
    }

    public ArrayList<PicksData> getBans() {
        return bans;
    }

    public ArrayList<PicksData> getPicks() {
        return picks;
    }

    public TeamData getTeams() {
        return teams;
    }
}
