/*
 * Holds one tournament entry with its game and series list, plus an isHeader flag. Without
 * @SerializedName the flag reads a JSON key named isHeader and defaults to false when absent.
 * setHeader, the only setter here, can change it after parsing.
 */
package com.torrilor.model.matchestabv2;

import com.torrilor.model.MatchesGameData;
import com.torrilor.model.matchdetailscreen.MatchDetailTournamentData;

import java.util.ArrayList;

public class favTournamentsV2Data {
    private MatchesGameData game;
    private MatchDetailTournamentData tournament;
    private ArrayList<MatchSeriesData> series;
    private boolean isHeader;

    public MatchesGameData getGame() {
        return game;
    }

    public ArrayList<MatchSeriesData> getSeries() {
        return series;
    }

    public MatchDetailTournamentData getTournament() {
        return tournament;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
