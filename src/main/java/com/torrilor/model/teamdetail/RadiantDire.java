/*
 * Counts matches and wins for one side; both stay 0 when their keys are missing.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class RadiantDire implements Serializable {
    private int matches;
    private int wins;

    public int getMatches() {
        return this.matches;
    }

    public int getWins() {
        return this.wins;
    }
}
