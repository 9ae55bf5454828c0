/*
 * Wraps the result of a tournament list request: per-game tournament groups, an error string and a
 * numeric status code.
 */
package com.torrilor.model.onboard;

import java.util.List;

public class OnBoardTournamentResponse {
    private List<OnBoardTournamentData> data;
    private String error;
    private int status_code;

    public List<OnBoardTournamentData> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getStatus_code() {
        return status_code;
    }
}
