/*
 * Pairs a hero with how often it was picked, as an absolute amount and a rate; TeamDetailOverview
 * reads it from most_picked_hero.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.playerdetailscreen.Hero;

import java.io.Serializable;

public class MostPickedHeros implements Serializable {
    private int amount;
    private Hero hero;

    /**
     * Stays 0.0 when pick_rate is absent.
     */
    @SerializedName("pick_rate")
    private float pickRate;

    public int getAmount() {
        return this.amount;
    }

    public Hero getHero() {
        return this.hero;
    }

    public float getPickRate() {
        return this.pickRate;
    }
}
