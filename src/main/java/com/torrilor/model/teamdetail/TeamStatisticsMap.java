/*
 * Per-map statistics for a team: win rates with round and win counts split into ct and t, pistol
 * counts, first-kill and first-death rates, two match counts and the map itself. Every number is
 * taken as it arrives from JSON. Nothing here recomputes a rate from its wins and rounds.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamStatisticsMap implements Serializable {
    @SerializedName("ct_winrate")
    private double ctWinrate;
    @SerializedName("ct_rounds")
    private int ctRounds;
    @SerializedName("ct_wins")
    private int ctWins;
    @SerializedName("t_winrate")
    private double tWinrate;
    @SerializedName("t_rounds")
    private int tRounds;
    @SerializedName("t_wins")
    private int tWins;
    @SerializedName("first_death_rate")
    private double firstDeathRate;
    /**
     * These are raw counts with no stored rate, so a caller derives the rate itself; for example,
     * 6 wins over 10 rounds gives 0.6. The caller must also guard against pistolRounds being 0.
     */
    @SerializedName("pistol_wins")
    private int pistolWins;
    @SerializedName("pistol_rounds")
    private int pistolRounds;
    private MapGame map;

    /**
     * "matches" and "nr_matches" are separate keys stored in separate fields, and each reads 0 if
     * its own key is missing.
     */
    private int matches;
    @SerializedName("nr_matches")
    private int nrMatches;
    private double winrate;
    @SerializedName("first_kill_rate")
    private double firstKillRate;

    public int getCtRounds() {
        return ctRounds;
    }

    public double getCtWinrate() {
        return ctWinrate;
    }

    public int getCtWins() {
        return ctWins;
    }

    public double getFirstDeathRate() {
        return firstDeathRate;
    }

    public double getFirstKillRate() {
        return firstKillRate;
    }

    public MapGame getMap() {
        return map;
    }

    public int getMatches() {
        return matches;
    }

    public int getNrMatches() {
        return nrMatches;
    }

    public int getPistolRounds() {
        return pistolRounds;
    }

    public int getPistolWins() {
        return pistolWins;
    }

    public double getWinrate() {
        return winrate;
    }

    public int gettRounds() {
        return tRounds;
    }

    public double gettWinrate() {
        return tWinrate;
    }

    public int gettWins() {
        return tWins;
    }
}
