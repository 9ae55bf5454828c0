package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

/**
 * Prize pool of a tournament; total is shown as text (an amount, or "TBA"/"TBD").
 */
public class PrizePoolData {

    /**
     * Kept as text because "TBA" or "TBD" would not parse as a number.
     */
    @SerializedName("total")
    private String total;

    public String getTotal() {
        return total;
    }
}
