package com.torrilor.model.globalleaderboard;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Wrapper for the global leaderboard response; data stays null when the key is absent, so callers
 * must check before iterating.
 */
public class GlobalLeaderBoardData {

    @c_2("status_code")
    private int statusCode;

    @c_2("data")
    private ArrayList<GlobalLeaderBoardInfo> data;

    public ArrayList<GlobalLeaderBoardInfo> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(ArrayList<GlobalLeaderBoardInfo> data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
