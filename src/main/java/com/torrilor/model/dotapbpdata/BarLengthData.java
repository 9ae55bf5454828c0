/*
 * Holds one statistic as parsed from JSON: a numeric value, a bar length and display text (keys
 * "bar_length" and "display"), plus an optional list of pick events. The side flag, blank-cell
 * flag, id and percent text have setters and can be filled in after parsing. The value, bar
 * length, display text and events have only getters, so they come from deserialization alone.
 */
package com.torrilor.model.dotapbpdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BarLengthData {
    private float val;

    @SerializedName("bar_length")
    private float barLength;

    @SerializedName("display")
    private String displayVal;

    /**
     * Starts as an empty string, not null, until a value is set.
     */
    private String percent = "";

    private boolean isPlayerOne;

    private boolean blankCell;

    private int id;

    private ArrayList<PicksData> events;

    public float getBarLength() {
        return barLength;
    }

    public String getDisplayVal() {
        return displayVal;
    }

    public boolean isPlayerOne() {
        return isPlayerOne;
    }

    public int getId() {
        return id;
    }

    public String getPercent() {
        return percent;
    }

    public boolean isBlankCell() {
        return blankCell;
    }

    public void setBlankCell(boolean blankCell) {
        this.blankCell = blankCell;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPlayerOne(boolean playerOne) {
        isPlayerOne = playerOne;
    }

    public float getVal() {
        return val;
    }

    public ArrayList<PicksData> getEvents() {
        return events;
    }
}
