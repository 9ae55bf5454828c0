/*
 * Splits a rune setup into a primary and a secondary path, read from primary_path and
 * secondary_path; either stays null when its key is missing.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Runes {

    @Expose
    @SerializedName("primary_path")
    private PrimaryPath primaryPath;
    @Expose
    @SerializedName("secondary_path")
    private SecondaryPath secondaryPath;

    public PrimaryPath getPrimaryPath() {
        return primaryPath;
    }

    public SecondaryPath getSecondaryPath() {
        return secondaryPath;
    }
}
