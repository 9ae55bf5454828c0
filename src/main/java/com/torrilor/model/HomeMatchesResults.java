/*
 * Serializable wrapper around the series array of NewMatchSeries. The annotation repeats the field
 * name, so removing it would not change the key.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMatchesResults implements Serializable {
    @SerializedName("series")
    private ArrayList<NewMatchSeries> series;

    public ArrayList<NewMatchSeries> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<NewMatchSeries> series) {
        this.series = series;
    }
}
