/*
 * Describes a hero with its pick count, pick rate and ban rate.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.playerdetailscreen.Hero;

import java.io.Serializable;

public class PickedHero implements Serializable {
    private int amount;

    /**
     * Starts at 0.0f and keeps that when ban_rate is absent, the same value pick_rate gets by
     * default.
     */
    @SerializedName("ban_rate")
    private float banRate = 0.0f;

    private Hero hero;

    @SerializedName("pick_rate")
    private float pickRate;

    public int getAmount() {
        return this.amount;
    }

    public float getBanRate() {
        return this.banRate;
    }

    public Hero getHero() {
        return this.hero;
    }

    public float getPickRate() {
        return this.pickRate;
    }
}
