/*
 * Summarises a team's top matches: average kpm and average length as doubles from "avg_kpm" and
 * "avg_length", one Kpm record, and two Longest records read from the keys "longest" and
 * "shortest". Both of those records use the same type.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopMatches implements Serializable {
    @SerializedName("avg_kpm")
    private double avgKpm;
    @SerializedName("avg_length")
    private double avgLength;
    private Kpm kpm;
    private Longest longest;
    private Longest shortest;

    public double getAvgKpm() {
        return avgKpm;
    }

    public double getAvgLength() {
        return avgLength;
    }

    public Kpm getKpm() {
        return kpm;
    }

    public Longest getLongest() {
        return longest;
    }

    public Longest getShortest() {
        return shortest;
    }
}
