/*
 * Wraps the result of a team list request: per-game team groups, an error string and a numeric
 * status code.
 */
package com.torrilor.model.onboard;

import java.util.List;

public class OnBoardTeamResponse {
    private List<OnBoardTeamData> data;
    private String error;
    private int status_code;

    public List<OnBoardTeamData> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getStatus_code() {
        return status_code;
    }
}
