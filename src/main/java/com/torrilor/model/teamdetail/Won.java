/*
 * Records one match's opponent, its length as the raw string received, and the id read from
 * "match_id", which defaults to 0 when absent.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Won implements Serializable {
    private Against against;
    private String length;

    public Against getAgainst() {
        return against;
    }

    public String getLength() {
        return length;
    }

    public int getMatchId() {
        return matchId;
    }

    @SerializedName("match_id")
    private int matchId;

}
