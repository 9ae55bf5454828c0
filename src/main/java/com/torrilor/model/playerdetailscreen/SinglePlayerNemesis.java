/*
 * Splits nemesis data into a match block with a primitive loss count and a series block with a
 * boxed Integer one.
 */
package com.torrilor.model.playerdetailscreen;

import java.io.Serializable;

public class SinglePlayerNemesis implements Serializable {

    private PlayerMatchNemesis match;
    private PlayerSeriesNemesis series;

    public PlayerMatchNemesis getMatch() {
        return match;
    }

    public PlayerSeriesNemesis getSeries() {
        return series;
    }
}
