/*
 * Holds a player's overall figures read by Gson. Damage given and damage taken come from the dmg_
 * keys, and the rest come from keys equal to their field names. It nests an AccuracyData for the
 * accuracy figures. history is the only int field here, and every other number is a float, so a
 * missing key reads as 0 or 0.0.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PBPOverallData implements Serializable {

    private float assists;
    @SerializedName("dmg_given")
    private float damageGiven;
    @SerializedName("dmg_taken")
    private float damageTaken;
    private float deaths;
    private float defuses;
    private int history;
    private float kills;
    private float plants;
    private AccuracyData accuracy;

    public AccuracyData getAccuracy() {
        return accuracy;
    }

    public float getAssists() {
        return assists;
    }

    public float getDamageGiven() {
        return damageGiven;
    }

    public float getDamageTaken() {
        return damageTaken;
    }

    public float getDeaths() {
        return deaths;
    }

    public float getDefuses() {
        return defuses;
    }

    public int getHistory() {
        return history;
    }

    public float getKills() {
        return kills;
    }

    public float getPlants() {
        return plants;
    }
}
