/*
 * Holds two Won records, one under won and one under lost; both keys use the same type.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class Longest implements Serializable {
    private Won lost;
    private Won won;

    public Won getLost() {
        return this.lost;
    }

    public Won getWon() {
        return this.won;
    }
}
