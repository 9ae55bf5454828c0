/*
 * Win and loss counts kept as strings, each an empty string rather than null when the JSON omits
 * it.
 */
package com.torrilor.model.profilescreen;

import java.io.Serializable;

public class PredictionPointResults implements Serializable {
    private String wins="";
    private String loses="";

    public String getLoses() {
        return loses;
    }

    public String getWins() {
        return wins;
    }
}
