/*
 * Holds a decoded leaderboard response. Gson fills the status code and the list of entries from
 * the JSON keys named in the annotations, and the setters let callers replace either field later.
 */
package com.torrilor.model.globalleaderboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GlobalLeaderBoardData {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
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
