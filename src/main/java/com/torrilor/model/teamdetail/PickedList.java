/*
 * Holds two hero lists, most_banned and most_picked, each entry a PickedRange with a hero and an
 * amount; Drafts keeps one per side.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PickedList implements Serializable {
    @SerializedName("most_banned")
    private ArrayList<PickedRange> mostBanned;

    @SerializedName("most_picked")
    private ArrayList<PickedRange> mostPicked;

    /**
     * Returns the list itself, not a copy; null when the key is missing.
     */
    public ArrayList<PickedRange> getMostBanned() {
        return this.mostBanned;
    }

    public ArrayList<PickedRange> getMostPicked() {
        return this.mostPicked;
    }
}
