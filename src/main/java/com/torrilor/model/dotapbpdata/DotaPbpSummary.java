/*
 * Summary block of a match: duration text, incomplete-data flags, per-team stats as PbpTeamStatus
 * entries, home and away values, and a scoreboard split by side. Fields are filled only by
 * deserialization.
 */
package com.torrilor.model.dotapbpdata;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.IncompleteDataFlagsLOLStats;

import java.util.ArrayList;

public class DotaPbpSummary {
    private String duration;

    @SerializedName("incomplete_data_flags")
    private IncompleteDataFlagsLOLStats incompleteDataFlagsLOLStats;

    @SerializedName("team_stats")
    private ArrayList<PbpTeamStatus> teamStatus;

    /**
     * home and away are primitive ints, so each is 0 when its key is absent rather than null.
     */
    private int home;

    private int away;

    private ScoreBoardData scoreboard;

    public int getHome() {
        return home;
    }

    public int getAway() {
        return away;
    }

    public String getDuration() {
        return duration;
    }

    public IncompleteDataFlagsLOLStats getIncompleteDataFlagsLOLStats() {
        return incompleteDataFlagsLOLStats;
    }

    public ArrayList<PbpTeamStatus> getTeamStatus() {
        return teamStatus;
    }

    public ScoreBoardData getScoreboard() {
        return scoreboard;
    }
}
