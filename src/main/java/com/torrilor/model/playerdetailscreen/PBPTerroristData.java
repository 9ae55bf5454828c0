/*
 * Holds one side's figures with the same shape as PBPOverallData, except that it has no accuracy
 * or defuses and its history is a float. PerMapData uses this type for both ct_side and t_side.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PBPTerroristData implements Serializable {

    private float assists;
    @SerializedName("dmg_given")
    private float damageGiven;
    @SerializedName("dmg_taken")
    private float damageTaken;
    private float deaths;
    private float history;
    private float kills;
    private float plants;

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

    public float getHistory() {
        return history;
    }

    public float getKills() {
        return kills;
    }

    public float getPlants() {
        return plants;
    }
}
