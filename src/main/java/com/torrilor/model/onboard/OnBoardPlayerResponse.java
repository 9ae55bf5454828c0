/*
 * Wraps the result of a player list request: per-game player groups plus an error string and a
 * numeric status code.
 */
package com.torrilor.model.onboard;

import java.util.List;

public class OnBoardPlayerResponse {
    private List<OnBoardPlayerData> data;
    private String error;
    private int status_code;

    public List<OnBoardPlayerData> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getStatus_code() {
        return status_code;
    }
}
