/*
 * Maps a JSON object whose keys are the strings 1 through 6 onto six ItemElements fields, one
 * getter per slot.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Items {

    /**
     * Digit keys need the annotations because they are not valid identifiers. Declaration order
     * does not affect matching. An absent slot leaves its getter returning null, and keys other
     * than 1 to 6 are skipped.
     */
    @SerializedName("5")
    @Expose
    private ItemElements itemElementsFive;
    @SerializedName("4")
    @Expose
    private ItemElements itemElementsFour;
    @SerializedName("1")
    @Expose
    private ItemElements itemElementsOne;
    @SerializedName("6")
    @Expose
    private ItemElements itemElementsSix;
    @SerializedName("3")
    @Expose
    private ItemElements itemElementsThree;
    @SerializedName("2")
    @Expose
    private ItemElements itemElementsTwo;

    public ItemElements getItemElementsFive() {
        return itemElementsFive;
    }

    public ItemElements getItemElementsFour() {
        return itemElementsFour;
    }

    public ItemElements getItemElementsOne() {
        return itemElementsOne;
    }

    public ItemElements getItemElementsSix() {
        return itemElementsSix;
    }

    public ItemElements getItemElementsThree() {
        return itemElementsThree;
    }

    public ItemElements getItemElementsTwo() {
        return itemElementsTwo;
    }
}
