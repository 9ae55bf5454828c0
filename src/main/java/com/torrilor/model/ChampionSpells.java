package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The two summoner spells of a champion; numeric JSON keys "1" and "2" map to the two slots, like
 * {@link Items}. A missing key leaves its slot null.
 */
public class ChampionSpells {

    @SerializedName("1")
    @Expose
    private ItemElements championSpellsOne;
    @SerializedName("2")
    @Expose
    private ItemElements championSpellsTwo;

    public ItemElements getChampionSpellsOne() {
        return championSpellsOne;
    }

    public ItemElements getChampionSpellsTwo() {
        return championSpellsTwo;
    }
}
