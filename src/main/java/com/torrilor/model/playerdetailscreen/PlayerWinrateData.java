/*
 * Holds a win rate, a history count and a list of PerMapWinrate entries. getHistory boxes the int
 * field, so it never returns null and gives 0 when the key is missing.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerWinrateData implements Serializable {

    private double rate;
    private int history;
    @SerializedName("per_map")
    private ArrayList<PerMapWinrate> perMap;

    public ArrayList<PerMapWinrate> getPerMap() {
        return perMap;
    }

    public Integer getHistory() {
        return history;
    }

    public double getRate() {
        return rate;
    }
}
