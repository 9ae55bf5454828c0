/*
 * Pairs the highest and lowest KpmVal records, each naming the opponent, the kpm value and the
 * match.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class Kpm implements Serializable {
    private KpmVal highest;
    private KpmVal lowest;

    public KpmVal getHighest() {
        return this.highest;
    }

    public KpmVal getLowest() {
        return this.lowest;
    }
}
