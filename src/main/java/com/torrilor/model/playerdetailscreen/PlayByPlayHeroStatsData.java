/*
 * Holds hero statistics split into per-attribute averages and a list of top heroes, parsed from
 * the keys attribute and top_heroes.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayByPlayHeroStatsData implements Serializable {

    @SerializedName("attribute")
    private HeroAttributeData attribute;
    @SerializedName("top_heroes")
    private ArrayList<TopHeros> topHeros;


    public HeroAttributeData getAttribute() {
        return attribute;
    }

    public ArrayList<TopHeros> getTopHeros() {
        return topHeros;
    }
}
