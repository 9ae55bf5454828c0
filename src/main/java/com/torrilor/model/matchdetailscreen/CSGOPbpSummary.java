/*
 * Summarises a match: a length string from match_length_str, home and away ints, per-roster
 * statistics from team_stats, and a CSGORoundData breakdown of rounds.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CSGOPbpSummary {

    @SerializedName("match_length_str")
    private String matchLength;
    private int home;
    private int away;

    @SerializedName("team_stats")
    private ArrayList<CSGOPlayerItemStatus> teamStatus;
    private CSGORoundData rounds;

    public int getAway() {
        return away;
    }

    public int getHome() {
        return home;
    }

    public String getMatchLength() {
        return matchLength;
    }

    public CSGORoundData getRounds() {
        return rounds;
    }

    public ArrayList<CSGOPlayerItemStatus> getTeamStatus() {
        return teamStatus;
    }

    /**
     * The only setter, so matchLength is the one field callers can replace after decoding.
     */
    public void setMatchLength(String matchLength) {
        this.matchLength = matchLength;
    }
}
