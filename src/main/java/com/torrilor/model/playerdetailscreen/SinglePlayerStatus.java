/*
 * Gathers a player's domination, win rate, streak and nemesis blocks, and each of those types
 * splits into match and series parts. The count read from winrate_series_count is exposed through
 * getMatchesCount rather than under the key's own name. It reads 0 when absent.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SinglePlayerStatus implements Serializable {

    private SinglePlayerDominationData dominating;
    private SinglePlayerWinrate winrate;
    private SinglePlayerStreak streak;
    private SinglePlayerNemesis nemesis;
    @SerializedName("winrate_series_count")
    private int matchesCount;

    public SinglePlayerDominationData getDominating() {
        return dominating;
    }

    public int getMatchesCount() {
        return matchesCount;
    }

    public SinglePlayerNemesis getNemesis() {
        return nemesis;
    }

    public SinglePlayerStreak getStreak() {
        return streak;
    }

    public SinglePlayerWinrate getWinrate() {
        return winrate;
    }
}
