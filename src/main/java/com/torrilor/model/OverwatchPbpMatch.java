/*
 * Holds one match's play-by-play payload as Gson fills it from JSON: rosters, a score map keyed by
 * integer, a summary and the winning id. After parsing, only the summary can be replaced, through
 * setSummary.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.dotapbpdata.DotaRosterData;

import java.util.ArrayList;
import java.util.HashMap;

public class OverwatchPbpMatch {

    private ArrayList<DotaRosterData> rosters;
    private HashMap<Integer, Integer> scores;
    private OverwatchPbpSummary summary;
    @SerializedName("winner_id")
    private int winnerId;

    public ArrayList<DotaRosterData> getRosters() {
        return rosters;
    }

    public HashMap<Integer, Integer> getScores() {
        return scores;
    }

    public OverwatchPbpSummary getSummary() {
        return summary;
    }

    public int getWinnerId() {
        return winnerId;
    }


    public void setSummary(OverwatchPbpSummary summary) {
        this.summary = summary;
    }

    /**
     * Stays false when the play-by-play key is missing, so callers can test it without a null
     * check.
     */
    @SerializedName("play-by-play")
    private boolean playByPlay = false;

    public boolean isPlayByPlay() {
        return playByPlay;
    }
}
