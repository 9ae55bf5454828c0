/*
 * Carries one entry that may be a date header, a tournament header, a match or battle royale data,
 * each marked by its own boolean flag. Nothing in the class keeps these flags mutually exclusive,
 * so callers set whichever flags apply. Callers also fill the matching matchDate, tournament or
 * series field, and readers check the flags before using those fields.
 */
package com.torrilor.model.mymatches;

import com.torrilor.model.tournamentstab.Series;

public class MyMatchesData {

    /**
     * The capitalized name HideScore is kept as is; only isHideScore and setHideScore touch it.
     */
    private boolean HideScore;
    private Series series;
    private MyMatchesTournament tournament;
    private String matchDate;
    private boolean isDateHeader;
    private boolean isTournamentHeader;
    private boolean isMatchData;
    /**
     * The explicit false initializer equals the default, so the flag changes only through
     * setBattleRoyaleData.
     */
    private boolean isBattleRoyaleData=false;

    /**
     * Leaves every reference field null and every flag false until the setters are called.
     */
    public MyMatchesData() {
    }

    public String getMatchDate() {
        return matchDate;
    }

    public Series getSeries() {
        return series;
    }

    public MyMatchesTournament getTournament() {
        return tournament;
    }

    public boolean isBattleRoyaleData() {
        return isBattleRoyaleData;
    }

    public boolean isDateHeader() {
        return isDateHeader;
    }

    public boolean isHideScore() {
        return HideScore;
    }

    public boolean isMatchData() {
        return isMatchData;
    }

    public boolean isTournamentHeader() {
        return isTournamentHeader;
    }

    public void setBattleRoyaleData(boolean battleRoyaleData) {
        isBattleRoyaleData = battleRoyaleData;
    }

    public void setDateHeader(boolean dateHeader) {
        isDateHeader = dateHeader;
    }

    public void setHideScore(boolean hideScore) {
        HideScore = hideScore;
    }

    public void setMatchData(boolean matchData) {
        isMatchData = matchData;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setSeries(Series series) {
        this.series = series;
    }

    public void setTournament(MyMatchesTournament tournament) {
        this.tournament = tournament;
    }

    public void setTournamentHeader(boolean tournamentHeader) {
        isTournamentHeader = tournamentHeader;
    }
}
