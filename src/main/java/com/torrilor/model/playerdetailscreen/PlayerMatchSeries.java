/*
 * Holds current, best and worst values as primitive ints, so any key missing from the JSON reads
 * as 0.
 */
package com.torrilor.model.playerdetailscreen;

import java.io.Serializable;

class PlayerMatchSeries implements Serializable {

    private int current;
    private int best;
    private int worst;

    public int getBest() {
        return best;
    }

    public int getCurrent() {
        return current;
    }

    public int getWorst() {
        return worst;
    }
}
