/*
 * Gson wrapper around the series array inside Data; getSeries returns null if the key is missing.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Results {

    @SerializedName("series")
    @Expose
    private List<Series> series = null;

    public List<Series> getSeries() {
        return series;
    }

}
