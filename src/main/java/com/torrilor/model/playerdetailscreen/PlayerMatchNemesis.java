/*
 * Pairs a competitor with a loss count. The class is package-private, and losses is a primitive
 * that reads 0 when absent.
 */
package com.torrilor.model.playerdetailscreen;

import com.torrilor.model.teamdetail.PlayerData;

import java.io.Serializable;

class PlayerMatchNemesis implements Serializable {

    private int losses;
    private PlayerData competitor;

    public PlayerData getCompetitor() {
        return competitor;
    }

    public int getLosses() {
        return losses;
    }
}
