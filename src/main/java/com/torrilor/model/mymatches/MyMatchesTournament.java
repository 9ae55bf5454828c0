/*
 * Bundles one tournament's entries: a start-of-day string, a hide-score flag, the tournament
 * details, its game and the list of Series played in it.
 */
package com.torrilor.model.mymatches;

import com.torrilor.model.tournamentstab.Series;

import java.util.ArrayList;

public class MyMatchesTournament {

    private String start_of_the_day;

    /**
     * The capitalized name is kept as is and is exposed only through isHideScore.
     */
    private boolean HideScore;

    private TournamentFavorite tournament;

    private MyMatchesGame game;

    /**
     * Null rather than empty if never filled, so check before iterating.
     */
    private ArrayList<Series> series;


    public MyMatchesTournament() {
    }

    public MyMatchesGame getGame() {
        return game;
    }

    public ArrayList<Series> getSeries() {
        return series;
    }

    public String getStart_of_the_day() {
        return start_of_the_day;
    }

    public TournamentFavorite getTournament() {
        return tournament;
    }

    public boolean isHideScore() {
        return HideScore;
    }
}
