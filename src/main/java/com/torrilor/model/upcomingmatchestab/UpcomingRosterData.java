/*
 * Holds one side of a series: a team or team list, player lists, an id, a prediction and a
 * nullable score. Only predictions can be replaced after parsing.
 */
package com.torrilor.model.upcomingmatchestab;

import java.io.Serializable;
import java.util.ArrayList;

public class UpcomingRosterData implements Serializable {
    /*Rosterdata for upcoming matches*/
    private ArrayList<RosterPlayerData> player;
    private long id;
    private UpcomingTeamData team;
    private ArrayList<UpcomingTeamData> teams;
    private ArrayList<RosterPlayerData> players;
    private SeriesPredictionData predictions;
    /**
     * Boxed Integer, so a missing score stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer score;

    public long getId() {
        return id;
    }

    public ArrayList<RosterPlayerData> getPlayer() {
        return player;
    }

    public ArrayList<RosterPlayerData> getPlayers() {
        return players;
    }

    public SeriesPredictionData getPredictions() {
        return predictions;
    }

    public Integer getScore() {
        return score;
    }

    public UpcomingTeamData getTeam() {
        return team;
    }

    public ArrayList<UpcomingTeamData> getTeams() {
        return teams;
    }

    public void setPredictions(SeriesPredictionData predictions) {
        this.predictions = predictions;
    }

}
