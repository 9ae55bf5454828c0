package com.torrilor.model;

import java.io.Serializable;

/**
 * Points a correct prediction of the series wins.
 */
public class PredictionRewards implements Serializable {
    /**
     * Reads 0 when the key is missing.
     */
    private int points;

    public int getPoints() {
        return points;
    }
}
