/*
 * Top-level prediction response in which Gson maps the data key to a list of PredictionInfo and
 * status_code to statusCode. Both fields can also be set by callers.
 */
package com.torrilor.model.myprediction;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PredictionData {
    /**
     * Left null when the key is absent, so check before iterating.
     */
    @SerializedName(value = "data")
    private ArrayList<PredictionInfo> data;
    @SerializedName(value = "status_code")
    private int statusCode;

    public ArrayList<PredictionInfo> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(ArrayList<PredictionInfo> data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
