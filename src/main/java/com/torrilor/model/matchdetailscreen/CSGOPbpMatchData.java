/*
 * Holds one decoded match: its order, a winner id, a play-by-play flag, the map, a scores map, a
 * CSGOPbpSummary and a list of rosters. The play-by-play key can reach its field only through the
 * annotation, because a Java name cannot contain hyphens.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.dotapbpdata.DotaRosterData;

import java.util.ArrayList;
import java.util.HashMap;

public class CSGOPbpMatchData {

    /**
     * Boxed Integer, so it is null when the key is absent, whereas winnerId falls back to 0.
     */
    private Integer order;
    @SerializedName("winner_id")
    private int winnerId;

    @SerializedName("play-by-play")
    private boolean playByPlay = false;
    private CSGOMapData map;
    /**
     * Gson parses the JSON object's string keys into Integer keys here.
     */
    private HashMap<Integer, Integer> scores;
    private CSGOPbpSummary summary;
    private ArrayList<DotaRosterData> rosters;

    public CSGOMapData getMap() {
        return map;
    }

    public Integer getOrder() {
        return order;
    }

    public ArrayList<DotaRosterData> getRosters() {
        return rosters;
    }

    public HashMap<Integer, Integer> getScores() {
        return scores;
    }

    public CSGOPbpSummary getSummary() {
        return summary;
    }

    public int getWinnerId() {
        return winnerId;
    }

    public boolean isPlayByPlay() {
        return playByPlay;
    }
}
