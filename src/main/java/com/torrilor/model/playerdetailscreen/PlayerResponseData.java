/*
 * Holds the parsed player together with a hide_results flag, which starts false and so stays false
 * when the JSON lacks that key.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.teamdetail.PlayerData;

public class PlayerResponseData {

    private PlayerData player;
    @SerializedName("hide_results")

    private boolean hideResults = false;

    public PlayerData getPlayer() {
        return player;
    }

    public boolean isHideResults() {
        return hideResults;
    }
}
