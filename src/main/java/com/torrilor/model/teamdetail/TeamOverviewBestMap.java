/*
 * Read-only record of a map's id, its name and the TeamStatisticsGame it belongs to, filled by
 * deserialization.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class TeamOverviewBestMap implements Serializable {
    private TeamStatisticsGame game;

    private int id;


    private String name;

    public TeamStatisticsGame getGame() {
        return game;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
