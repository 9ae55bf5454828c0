/*
 * Mirrors PlayerMatchSeries with boxed Integer fields, so each getter returns null, not 0, when
 * its key is missing; unboxing such a null throws.
 */
package com.torrilor.model.playerdetailscreen;

import java.io.Serializable;

public class PlayerSeriesStreak implements Serializable {

    private Integer current;
    private Integer best;
    private Integer worst;

    public Integer getBest() {
        return best;
    }

    public Integer getCurrent() {
        return current;
    }

    public Integer getWorst() {
        return worst;
    }
}
