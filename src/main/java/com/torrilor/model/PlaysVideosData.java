/*
 * Wraps the video list of a plays response; the JSON key videos maps to playsDataList.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaysVideosData {

    @SerializedName("videos")
    private List<PlaysData> playsDataList;

    public List<PlaysData> getPlaysDataList() {
        return playsDataList;
    }

    /**
     * Prints each entry through PlaysData.toString, because List.toString calls it for every
     * element.
     */
    @Override
    public String toString() {
        return "PlaysVideosData{" +
                "playsDataList=" + playsDataList +
                '}';
    }
}
