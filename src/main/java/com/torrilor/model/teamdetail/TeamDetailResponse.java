/*
 * Wraps a team detail reply whose data key holds the team and the hide_results flag.
 */
package com.torrilor.model.teamdetail;

public class TeamDetailResponse {
    private TeamDetailResponseData data;

    public TeamDetailResponseData getData() {
        return this.data;
    }
}
