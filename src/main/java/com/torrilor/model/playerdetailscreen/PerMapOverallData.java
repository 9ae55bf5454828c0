/*
 * Holds a player's overall figures on one map with a nested AccuracyData. Unlike PBPOverallData,
 * history here is a float and there are no damage fields.
 */
package com.torrilor.model.playerdetailscreen;

import java.io.Serializable;

public class PerMapOverallData implements Serializable {

    private AccuracyData accuracy;
    private float assists;
    private float deaths;
    private float history;
    private float kills;

    public AccuracyData getAccuracy() {
        return accuracy;
    }

    public float getAssists() {
        return assists;
    }

    public float getDeaths() {
        return deaths;
    }

    public float getHistory() {
        return history;
    }

    public float getKills() {
        return kills;
    }
}
