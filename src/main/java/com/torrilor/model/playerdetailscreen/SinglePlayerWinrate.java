/*
 * Holds two PlayerWinrateData blocks read from the keys match and series, so match and series win
 * rates share one shape.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SinglePlayerWinrate implements Serializable {

    @SerializedName("match")
    private PlayerWinrateData match;
    @SerializedName("series")
    private PlayerWinrateData series;


    public PlayerWinrateData getMatch() {
        return match;
    }

    public PlayerWinrateData getSeries() {
        return series;
    }

}
