/*
 * Holds one predicted series: start and end strings, series id, competitors, winner seeding key,
 * draw flag, result, a points-processed flag and a forfeit map, all read from JSON. It also has a
 * forfeited flag that has no SerializedName. Implementing Serializable lets instances be written
 * with Java serialization, which needs every referenced object to be serializable too.
 */
package com.torrilor.model.myprediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.tournamentstab.Roster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PredictionSeries implements Serializable {

    @SerializedName(value = "start")
    private String start;
    @SerializedName(value = "end")
    private String end;
    /**
     * A long id, so values beyond int range survive parsing.
     */
    @SerializedName(value = "series_id")
    private long seriesID;
    @SerializedName(value = "competitors")
    private ArrayList<Roster> competitors;
    /**
     * The field spelling winnderSeedingKey carries into its getter and setter, while the JSON key
     * is winner_seeding_key.
     */
    @SerializedName(value = "winner_seeding_key")
    private String winnderSeedingKey;
    @SerializedName(value = "tie_or_drawn")
    private boolean tieOrDrawn;
    /**
     * Only result carries Expose, so a Gson instance built to require Expose would read or write
     * this field alone.
     */
    @Expose
    @SerializedName(value = "result")
    private String result;
    /**
     * Starts false, and Gson overwrites it only when the key is present. Its setter is named
     * setWinningPoints.
     */
    @SerializedName(value = "winning_points_processed")
    private boolean winningPointsProcessed = false;

    /**
     * Gson turns the JSON object's string keys into Integer keys, for example "12" becomes 12, and
     * a non-numeric key fails parsing.
     */
    @SerializedName(value = "forfeit_json_data")
    private HashMap<Integer, Boolean> forfeit;

    /**
     * With no SerializedName, Gson binds it by its own name, forfeited. Otherwise it stays false
     * until setForfeited is called.
     */
    private boolean forfeited = false;

    public PredictionSeries() {
    }

    public ArrayList<Roster> getCompetitors() {
        return competitors;
    }

    public String getEnd() {
        return end;
    }

    public HashMap<Integer, Boolean> getForfeit() {
        return forfeit;
    }

    public String getResult() {
        return result;
    }

    public long getSeriesID() {
        return seriesID;
    }

    public String getStart() {
        return start;
    }

    public String getWinnderSeedingKey() {
        return winnderSeedingKey;
    }

    public boolean isForfeited() {
        return forfeited;
    }

    public boolean isTieOrDrawn() {
        return tieOrDrawn;
    }

    public boolean isWinningPointsProcessed() {
        return winningPointsProcessed;
    }

    public void setCompetitors(ArrayList<Roster> competitors) {
        this.competitors = competitors;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setForfeited(boolean forfeited) {
        this.forfeited = forfeited;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSeriesID(long seriesID) {
        this.seriesID = seriesID;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTieOrDrawn(boolean tieOrDrawn) {
        this.tieOrDrawn = tieOrDrawn;
    }

    public void setWinnderSeedingKey(String winnderSeedingKey) {
        this.winnderSeedingKey = winnderSeedingKey;
    }

    /**
     * Writes winningPointsProcessed despite its shorter name.
     */
    public void setWinningPoints(boolean winningPoints) {
        this.winningPointsProcessed = winningPoints;
    }
}
