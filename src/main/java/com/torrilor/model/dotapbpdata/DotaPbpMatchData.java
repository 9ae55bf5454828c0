/*
 * Match-level data: winner id, a scores map keyed by integer, the play-by-play flag, rosters and
 * the summary, all set only by deserialization.
 */
package com.torrilor.model.dotapbpdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class DotaPbpMatchData {
    @SerializedName("winner_id")
    private int winnerId;

    private HashMap<Integer, Integer> scores;

    /**
     * The JSON key contains a hyphen, so it cannot match a field name without the annotation; the
     * field stays false when the key is absent.
     */
    @SerializedName("play-by-play")
    private boolean playByPlay = false;

    private ArrayList<DotaRosterData> rosters;

    private DotaPbpSummary summary;

    public HashMap<Integer, Integer> getScores() {
        return scores;
    }

    public DotaPbpSummary getSummary() {
        return summary;
    }

    public boolean isPlayByPlay() {
        return playByPlay;
    }

    public ArrayList<DotaRosterData> getRosters() {
        return rosters;
    }

    public int getWinnerId() {
        return winnerId;
    }
}
