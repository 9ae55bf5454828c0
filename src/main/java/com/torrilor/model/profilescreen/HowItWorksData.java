/*
 * Holds the pleague_how_it_works text, which stays an empty string when that key is missing from
 * the JSON.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

public class HowItWorksData {
    @SerializedName("pleague_how_it_works")
    private String howItWorks="";

    public String getHowItWorks() {
        return howItWorks;
    }
}
