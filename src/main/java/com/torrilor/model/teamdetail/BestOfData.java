/*
 * Holds a series format and a winrate; a missing format key leaves null.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class BestOfData implements Serializable {
    private Integer format;
    private float winrate;

    public Integer getFormat() {
        return this.format;
    }

    /**
     * Boxes the primitive field, so it never returns null; a missing key gives 0.0.
     */
    public Float getWinrate() {
        return this.winrate;
    }
}
