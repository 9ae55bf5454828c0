/*
 * Groups a team's domination, nemesis, streak and win rate blocks, which reuse the single-player
 * types from the player detail package, together with the team play-by-play block read from
 * "play_by_play". The class has only getters, so each block is set by deserialization and stays
 * null if its key is missing.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.playerdetailscreen.SinglePlayerDominationData;
import com.torrilor.model.playerdetailscreen.SinglePlayerNemesis;
import com.torrilor.model.playerdetailscreen.SinglePlayerStreak;
import com.torrilor.model.playerdetailscreen.SinglePlayerWinrate;

import java.io.Serializable;

public class TeamDetailStats implements Serializable {
    private SinglePlayerDominationData dominating;
    private SinglePlayerNemesis nemesis;
    @SerializedName("play_by_play")
    private TeamPlayByPlay playByPlay;
    private SinglePlayerStreak streak;
    private SinglePlayerWinrate winrate;

    public SinglePlayerDominationData getDominating() {
        return dominating;
    }

    public SinglePlayerNemesis getNemesis() {
        return nemesis;
    }

    public TeamPlayByPlay getPlayByPlay() {
        return playByPlay;
    }

    public SinglePlayerStreak getStreak() {
        return streak;
    }

    public SinglePlayerWinrate getWinrate() {
        return winrate;
    }
}
