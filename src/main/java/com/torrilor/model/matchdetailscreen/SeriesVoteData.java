/*
 * Holds the series vote tallies for three outcomes. The JSON keys 1, 2 and tie map through
 * SerializedName to the first competitor, second competitor and tie fields. Each holds a count
 * with a percentage and is null when its key is absent.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeriesVoteData implements Serializable {
    @SerializedName("1")
    private SeriesVoteCountData competitorOneVoteCountData;

    @SerializedName("2")
    private SeriesVoteCountData competitorTwoVoteCountData;

    @SerializedName("tie")
    private SeriesVoteCountData tieVoteCountData;

    public SeriesVoteCountData getCompetitorOneVoteCountData() {
        return competitorOneVoteCountData;
    }

    public SeriesVoteCountData getCompetitorTwoVoteCountData() {
        return competitorTwoVoteCountData;
    }

    public SeriesVoteCountData getTieVoteCountData() {
        return tieVoteCountData;
    }
}
