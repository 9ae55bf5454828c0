package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

/**
 * Rounds summary of a sub match for series of type CSGO
 */
public class RoundsSummary {

    /**
     * Null if the JSON omits a half.
     */
    @SerializedName("first_half")
    private RoundsSummaryData firstHalfData;

    @SerializedName("second_half")
    private RoundsSummaryData secondHalfData;

    public RoundsSummaryData getFirstHalfData() {
        return firstHalfData;
    }

    public RoundsSummaryData getSecondHalfData() {
        return secondHalfData;
    }

}
