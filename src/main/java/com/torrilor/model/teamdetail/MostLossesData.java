/*
 * Pairs a competitor with a loss count; TeamDetailOverview reads it from the most_losses_vs key,
 * and losses stays 0 when absent.
 */
package com.torrilor.model.teamdetail;

import com.torrilor.model.upcomingmatchestab.OpponentData;

import java.io.Serializable;

public class MostLossesData implements Serializable {
    private OpponentData competitor;
    private int losses;

    public OpponentData getCompetitor() {
        return this.competitor;
    }

    public int getLosses() {
        return this.losses;
    }
}
