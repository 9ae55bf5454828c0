/*
 * Holds the points and season of a prediction balance. A missing key gives 0 and an empty string
 * rather than null.
 */
package com.torrilor.model.matchdetailscreen;

public class PredictionBalance {
    private int points = 0;
    private String season = "";

    public int getPoints() {
        return points;
    }

    public String getSeason() {
        return season;
    }
}
