/*
 * Holds the vote count and percentage for one outcome of a series vote. It implements Serializable
 * so it can be serialized along with SeriesVoteData.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class SeriesVoteCountData implements Serializable {
    private int count;
    private float percentage;

    public int getCount() {
        return count;
    }

    public float getPercentage() {
        return percentage;
    }
}
