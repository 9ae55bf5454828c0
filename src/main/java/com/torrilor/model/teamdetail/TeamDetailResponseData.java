/*
 * Holds the team from a detail reply and a hide_results flag.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

public class TeamDetailResponseData {
    private TeamData team;

    /**
     * Stays false when hide_results is missing.
     */
    @SerializedName("hide_results")
    private boolean hideResults = false;

    public TeamData getTeam() {
        return this.team;
    }

    public boolean isHideResults() {
        return hideResults;
    }
}
