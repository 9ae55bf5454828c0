/*
 * Holds the form, head-to-head and past-meeting sections of a match status payload as Gson fills
 * them. The three maps start empty, so a caller gets an empty map rather than null when the key is
 * absent, while past_encounters stays null in that case.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.myprediction.PredictionSeries;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MatchStatusData implements Serializable {
    /**
     * Gson parses the JSON object keys to Long, so the keys must be numeric text.
     */
    private HashMap<Long, ArrayList<String>> form = new HashMap<>();

    @SerializedName("head_to_head")
    private HashMap<String, Integer> headToHead = new HashMap<>();

    private ArrayList<PastMeetingData> past_encounters;
    private HashMap<Long, ArrayList<PredictionSeries>> web_form = new HashMap<>();

    public HashMap<Long, ArrayList<String>> getForm() {
        return form;
    }

    public HashMap<String, Integer> getHeadToHead() {
        return headToHead;
    }

    public ArrayList<PastMeetingData> getPast_encounters() {
        return past_encounters;
    }

    public HashMap<Long, ArrayList<PredictionSeries>> getWeb_form() {
        return web_form;
    }
}
