/*
 * Pairs a competitor with a win count; TeamDetailOverview reads it from most_wins_vs, and wins
 * stays 0 when absent.
 */
package com.torrilor.model.teamdetail;

import com.torrilor.model.upcomingmatchestab.OpponentData;

import java.io.Serializable;

public class MostWinData implements Serializable {
    private OpponentData competitor;
    private int wins;

    public OpponentData getCompetitor() {
        return this.competitor;
    }

    public int getWins() {
        return this.wins;
    }
}
