/*
 * Top of a player's statistics, split into a play-by-play branch from play_by_play and a
 * single-player branch from single_player. Either branch is null when absent.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerStatus implements Serializable {

    @SerializedName("play_by_play")
    private PlayByPlayData playByPlay;
    @SerializedName("single_player")
    private SinglePlayerStatus singlePlayer;

    public PlayByPlayData getPlayByPlay() {
        return playByPlay;
    }

    public SinglePlayerStatus getSinglePlayer() {
        return singlePlayer;
    }
}
