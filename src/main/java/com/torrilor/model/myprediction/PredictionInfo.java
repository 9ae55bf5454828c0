/*
 * Groups the prediction series of one date, with Gson binding the date and series keys to matching
 * fields.
 */
package com.torrilor.model.myprediction;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PredictionInfo {

    @SerializedName(value = "date")
    private String date;

    /**
     * Null when the series key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName(value = "series")
    private ArrayList<PredictionSeries> series;

    public String getDate() {
        return date;
    }

    public ArrayList<PredictionSeries> getSeries() {
        return series;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSeries(ArrayList<PredictionSeries> series) {
        this.series = series;
    }
}
