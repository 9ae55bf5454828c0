/*
 * Pairs a competitor with a win count. wins is a boxed Integer, so it reads as null, not 0, when
 * omitted.
 */
package com.torrilor.model.playerdetailscreen;

import com.torrilor.model.teamdetail.PlayerData;

import java.io.Serializable;

public class PlayerDominationData implements Serializable {

    private Integer wins;
    private PlayerData competitor;

    public PlayerData getCompetitor() {
        return competitor;
    }

    public Integer getWins() {
        return wins;
    }
}
