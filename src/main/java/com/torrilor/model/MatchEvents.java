/*
 * Pairs one tournament with the NewMatchSeries listed under it. MatchesEventsResults keeps a list
 * of these for each date.
 */
package com.torrilor.model;

import com.torrilor.model.matchdetailscreen.MatchDetailTournamentData;

import java.util.ArrayList;

public class MatchEvents {
    private MatchDetailTournamentData tournament;

    public ArrayList<NewMatchSeries> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<NewMatchSeries> series) {
        this.series = series;
    }

    /**
     * Declared after its accessors, and null until it is set or filled from data.
     */
    private ArrayList<NewMatchSeries> series;

    public MatchDetailTournamentData getTournament() {
        return tournament;
    }

    public void setTournament(MatchDetailTournamentData tournament) {
        this.tournament = tournament;
    }
}
