/*
 * Pairs a date string with one PredictionSeries; both can be replaced through setters.
 */
package com.torrilor.model.myprediction;

public class MyPredictionModel {
    private String date;
    private PredictionSeries series;

    public MyPredictionModel() {
        // Starts date as an empty string rather than null, so getDate is non-null unless
        // setDate(null) is called.
        date = "";
    }

    public String getDate() {
        return date;
    }

    public PredictionSeries getSeries() {
        return series;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSeries(PredictionSeries series) {
        this.series = series;
    }
}
