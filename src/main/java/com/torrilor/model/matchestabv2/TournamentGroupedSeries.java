/*
 * Pairs a tournament and its game with the series listed under it, read by field name from JSON.
 * The empty public constructor supplies the no-argument constructor, and each field stays null if
 * its key is absent.
 */
package com.torrilor.model.matchestabv2;

import com.torrilor.model.matchdetailscreen.MatchDetailTournamentData;

import java.util.ArrayList;

public class TournamentGroupedSeries {
    private MatchDetailTournamentData tournament;
    private ArrayList<MatchSeriesData> series;
    private GameData game;

    public TournamentGroupedSeries() {

    }

    public GameData getGame() {
        return game;
    }

    public ArrayList<MatchSeriesData> getSeries() {
        return series;
    }

    public MatchDetailTournamentData getTournament() {
        return tournament;
    }
}
