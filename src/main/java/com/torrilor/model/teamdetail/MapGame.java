/*
 * Describes a map by id and name together with its TeamStatisticsGame; missing keys leave id at 0
 * and the objects null.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class MapGame implements Serializable {
    private TeamStatisticsGame game;
    private int id;
    private String name;

    public TeamStatisticsGame getGame() {
        return this.game;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
