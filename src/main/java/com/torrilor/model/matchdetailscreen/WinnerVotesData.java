/*
 * Vote tally for a series: total votes, the user's chosen seeding key or tie flag, and the
 * SeriesVoteData breakdown, all read-only and mapped from snake_case JSON keys.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WinnerVotesData implements Serializable {

    @SerializedName("total_votes")
    private int totalVotes;
    /**
     * A String, so it is null until populated.
     */
    @SerializedName("user_voted_seeding_key")
    private String userVotedSeedingKey;
    @SerializedName("user_voted_tie")
    private boolean userVotedTie;
    private SeriesVoteData votes;

    public int getTotalVotes() {
        return totalVotes;
    }

    public String getUserVotedSeedingKey() {
        return userVotedSeedingKey;
    }

    public SeriesVoteData getVotes() {
        return votes;
    }

    public boolean isUserVotedTie() {
        return userVotedTie;
    }
}
