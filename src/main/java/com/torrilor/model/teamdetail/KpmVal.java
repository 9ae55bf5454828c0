/*
 * One kpm record: the opponent, the value and the match it came from.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KpmVal implements Serializable {
    private Against against;
    private double kpm;

    /**
     * Maps the JSON key match_id to the camel-case field; without it the field would stay 0.
     */
    @SerializedName("match_id")
    private int matchId;

    public Against getAgainst() {
        return this.against;
    }

    public double getKpm() {
        return this.kpm;
    }

    public int getMatchId() {
        return this.matchId;
    }
}
