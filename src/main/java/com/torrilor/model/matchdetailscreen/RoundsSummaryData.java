/*
 * Holds the round wins for one half, split by side. The ct and t keys map to the two counters, and
 * each is 0 when absent.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

public class RoundsSummaryData {

    @SerializedName("ct")
    private int counterTerroristWin;

    @SerializedName("t")
    private int terroristWin;

    public int getCounterTerroristWin() {
        return counterTerroristWin;
    }

    public int getTerroristWin() {
        return terroristWin;
    }

}
