/*
 * Wraps the data object of a play-by-play response; setData lets it be built or replaced outside
 * of Gson.
 */
package com.torrilor.model;

public class OverwatchPbpResponse {

    private OverwatchPbpData data;

    public OverwatchPbpData getData() {
        return data;
    }


    public void setData(OverwatchPbpData data) {
        this.data = data;
    }
}
