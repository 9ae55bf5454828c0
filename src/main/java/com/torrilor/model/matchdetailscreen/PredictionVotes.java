/*
 * Holds the vote tallies for a prediction plus the total vote count. In JSON they are keyed by the
 * seeding numbers 1 and 2, which SerializedName maps to named fields.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

public class PredictionVotes {
    @SerializedName("1")
    private PredictionVoteCountData seedingOne;

    @SerializedName("2")
    private PredictionVoteCountData seedingTwo;

    @SerializedName("total_votes")
    private int totalVotes;

    public PredictionVoteCountData getSeedingOne() {
        return seedingOne;
    }

    public PredictionVoteCountData getSeedingTwo() {
        return seedingTwo;
    }

    public int getTotalVotes() {
        return totalVotes;
    }
}
