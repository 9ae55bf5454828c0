/*
 * One row of a tournament-grouped match list: a tournament with its game, matches and start-of-day
 * string, plus header and empty-state flags. The flags, firstRow and startDate have setters, while
 * tournament, game and matches are only read.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.MatchesData;
import com.torrilor.model.MatchesGameData;

import java.util.List;

public class TournamentsData {

    private boolean header, noMatches, noUpcomingMatches;
    private int firstRow;
    private MatchesTournamentData tournament;
    private MatchesGameData game;
    private List<MatchesData> matches;
    /**
     * Mapped from the JSON key "start_of_the_day", and also writable through setStartDate.
     */
    @SerializedName("start_of_the_day")
    private String startDate;

    public int getFirstRow() {
        return firstRow;
    }

    public MatchesGameData getGame() {
        return game;
    }

    public List<MatchesData> getMatches() {
        return matches;
    }

    public String getStartDate() {
        return startDate;
    }

    public MatchesTournamentData getTournament() {
        return tournament;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isNoMatches() {
        return noMatches;
    }

    public boolean isNoUpcomingMatches() {
        return noUpcomingMatches;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setNoMatches(boolean noMatches) {
        this.noMatches = noMatches;
    }

    public void setNoUpcomingMatches(boolean noUpcomingMatches) {
        this.noUpcomingMatches = noUpcomingMatches;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Prints seven fields and quotes startDate. Nested objects use their own toString and null
     * prints as null. For example, a bare row with firstRow 3 and header set gives
     * TournamentsData{firstRow=3, header=true, noMatches=false, matches=null, game=null,
     * tournament=null, startDate='null'}.
     */
    @Override
    public String toString() {
        return "TournamentsData{" +
                "firstRow=" + firstRow +
                ", header=" + header +
                ", noMatches=" + noMatches +
                ", matches=" + matches +
                ", game=" + game +
                ", tournament=" + tournament +
                ", startDate='" + startDate + '\'' +
                '}';
    }
}
