/*
 * Holds the vote count and percentage for one seeding option, both 0 when absent.
 */
package com.torrilor.model.matchdetailscreen;

public class PredictionVoteCountData {
    private int count;
    private float percentage;

    public int getCount() {
        return count;
    }

    public float getPercentage() {
        return percentage;
    }
}
