/*
 * Holds one competitor's row in a group table: the team, its rank, and its wins, losses, ties,
 * played and points counts, read from keys named like the fields.
 */
package com.torrilor.model.bracketsscreen;

import com.torrilor.model.teamdetail.TeamData;

import java.io.Serializable;

public class GroupStandingData implements Serializable {
    private TeamData competitor;
    /**
     * Both flags start false, so a row whose JSON lacks these keys reads as neither relegated nor
     * qualified. Gson keeps these defaults when it builds the object through the implicit no-arg
     * constructor.
     */
    private boolean relegated = false;
    private boolean qualified = false;
    private int rank;
    private int wins;
    private int losses;
    private int played;
    private int ties;
    private int points;

    public TeamData getCompetitor() {
        return competitor;
    }

    public boolean isQualified() {
        return qualified;
    }

    public boolean isRelegated() {
        return relegated;
    }

    public int getLosses() {
        return losses;
    }

    public int getPlayed() {
        return played;
    }

    public int getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public int getTies() {
        return ties;
    }

    public int getWins() {
        return wins;
    }
}
