package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

/**
 * Prize pool of a tournament with the prizes of the first three places, all as display text;
 * total may be "TBA" or "TBD" when the split is not known yet.
 */
public class TournamentPrizepoolData {

    /**
     * All four are text, so none of them can be summed or compared as amounts; show them as given.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("first")
    private String first;

    @SerializedName("second")
    private String second;

    @SerializedName("third")
    private String third;

    public String getTotal() {
        return total;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }
}
