/*
 * Groups players, teams, a score and prediction data under one roster id as a Serializable bean
 * whose methods only read and write fields.
 */
package com.torrilor.model;

import com.torrilor.model.upcomingmatchestab.RosterPlayerData;
import com.torrilor.model.upcomingmatchestab.SeriesPredictionData;
import com.torrilor.model.upcomingmatchestab.UpcomingTeamData;

import java.io.Serializable;
import java.util.ArrayList;

public class NewUpcomingRoster implements Serializable {

    private long id;

    private ArrayList<RosterPlayerData> players;

    private ArrayList<UpcomingTeamData> teams;

    /**
     * A boxed Integer, so a missing score stays null rather than 0; unboxing getScore() into an
     * int throws NullPointerException in that case.
     */
    private Integer score;

    private SeriesPredictionData predictions;

    public NewUpcomingRoster() {
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored list, not a copy; getTeams works the same way.
     */
    public ArrayList<RosterPlayerData> getPlayers() {
        return players;
    }

    public SeriesPredictionData getPredictions() {
        return predictions;
    }

    public Integer getScore() {
        return score;
    }

    public ArrayList<UpcomingTeamData> getTeams() {
        return teams;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlayers(ArrayList<RosterPlayerData> players) {
        this.players = players;
    }

    public void setPredictions(SeriesPredictionData predictions) {
        this.predictions = predictions;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setTeams(ArrayList<UpcomingTeamData> teams) {
        this.teams = teams;
    }
}
