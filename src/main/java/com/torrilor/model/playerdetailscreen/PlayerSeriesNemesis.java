/*
 * Same shape as PlayerMatchNemesis, but the class is public and losses is a boxed Integer that is
 * null when the JSON omits it.
 */
package com.torrilor.model.playerdetailscreen;

import com.torrilor.model.teamdetail.PlayerData;

import java.io.Serializable;

public class PlayerSeriesNemesis implements Serializable {

    private Integer losses;
    private PlayerData competitor;

    public PlayerData getCompetitor() {
        return competitor;
    }

    public Integer getLosses() {
        return losses;
    }
}
