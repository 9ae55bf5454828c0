/*
 * Splits streak data into a match block of primitive ints and a series block of boxed Integers.
 */
package com.torrilor.model.playerdetailscreen;

import java.io.Serializable;

public class SinglePlayerStreak implements Serializable {

    private PlayerMatchSeries match;
    private PlayerSeriesStreak series;

    public PlayerMatchSeries getMatch() {
        return match;
    }

    public PlayerSeriesStreak getSeries() {
        return series;
    }
}
