/*
 * Pairs a map with a win rate and a history count. Both start at zero, so an entry lacking them
 * reads as 0.0 and 0.
 */
package com.torrilor.model.playerdetailscreen;

import com.torrilor.model.matchdetailscreen.MapData;

import java.io.Serializable;

public class PerMapWinrate implements Serializable {
    private double rate = 0.0;
    private int history = 0;
    private MapData map;

    public int getHistory() {
        return history;
    }

    public MapData getMap() {
        return map;
    }

    public double getRate() {
        return rate;
    }
}
