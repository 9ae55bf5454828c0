/*
 * Holds a count with its percentage as Gson reads them, and both are 0 when their keys are absent.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class PredictionData implements Serializable {
    private int count;
    private float percentage;
    public int getCount() {
        return count;
    }

    public float getPercentage() {
        return percentage;
    }
}
