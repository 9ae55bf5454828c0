/*
 * Gson model of the live response's data object: an am/pm flag, a next string and the Results
 * wrapper that holds the series. Each field stays null when its key is absent.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("am_pm")
    @Expose
    private Boolean amPm;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("results")
    @Expose
    private Results results;

    public Boolean getAmPm() {
        return amPm;
    }

    public String getNext() {
        return next;
    }

    public Results getResults() {
        return results;
    }

}
