/*
 * Splits domination data into a match block and a series block, both of type PlayerDominationData
 * and read from the keys match and series.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SinglePlayerDominationData implements Serializable {

    @SerializedName("match")
    private PlayerDominationData match;
    @SerializedName("series")
    private PlayerDominationData series;

    public PlayerDominationData getMatch() {
        return match;
    }

    public PlayerDominationData getSeries() {
        return series;
    }
}
