/*
 * Describes one row of a mixed search result list: four header flags mark section headings, four
 * item flags mark the result kind, and four payload fields hold the team, player, news or
 * tournament data. SearchResultsAdapter checks the header flags first and then the item flags to
 * pick the row's view type and binder, so a row with no flag set becomes a blank row. The flag
 * setters share names with the payload setters and differ only in taking a boolean instead of a
 * model object.
 */
package com.torrilor.adapter;

import com.torrilor.model.SearchNewsData;
import com.torrilor.model.SearchResultTournament;
import com.torrilor.model.TeamSearch;
import com.torrilor.model.teamdetail.PlayerData;

public class SearchResultItem {
    /**
     * All flags start false, and nothing here stops more than one being set; the adapter then
     * takes the first match in its own check order.
     */
    private boolean teamFlag = false;
    private boolean playerFlag = false;
    private boolean newsFlag = false;
    private boolean tournamentFlag = false;
    private boolean teamHeader = false;
    private boolean playerHeader = false;
    private boolean newsHeader = false;
    private boolean tournamentHeader = false;
    /**
     * Payloads stay null until set; when a row's payload is null, the adapter's binders only
     * change a few visibilities and bind no data.
     */
    private TeamSearch team;
    private PlayerData player;
    private SearchNewsData news;
    private SearchResultTournament tournament;

    public void setNews(boolean newsFlag) {
        this.newsFlag = newsFlag;
    }

    public void setNewsHeader(boolean newsHeader) {
        this.newsHeader = newsHeader;
    }


    public void setPlayer(boolean playerFlag) {
        this.playerFlag = playerFlag;
    }

    public void setPlayerHeader(boolean playerHeader) {
        this.playerHeader = playerHeader;
    }

    public boolean isTeam() {
        return teamFlag;
    }


    public void setTeamHeader(boolean teamHeader) {
        this.teamHeader = teamHeader;
    }

    public boolean isPlayer() {

        return playerFlag;
    }

    public boolean isPlayerHeader() {
        return playerHeader;
    }

    public boolean isNews() {
        return newsFlag;
    }

    public boolean isTeamHeader() {
        return teamHeader;
    }

    public boolean isTournament() {
        return tournamentFlag;
    }

    public boolean isTournamentHeader() {
        return tournamentHeader;
    }

    public void setTeam(TeamSearch team) {
        this.team = team;
    }


    public SearchNewsData getNews() {
        return news;
    }

    public TeamSearch getTeam() {
        return team;
    }

    public SearchResultTournament getTournament() {
        return tournament;
    }

    /**
     * Overload of setTeam(TeamSearch): passing a boolean sets the kind flag, not the payload;
     * setPlayer, setNews and setTournament follow the same pattern.
     */
    public void setTeam(boolean teamFlag) {
        this.teamFlag = teamFlag;
    }


    public boolean isNewsHeader() {
        return newsHeader;
    }

    public void setTournament(boolean tournamentFlag) {
        this.tournamentFlag = tournamentFlag;
    }


    public void setTournamentHeader(boolean tournamentHeader) {
        this.tournamentHeader = tournamentHeader;
    }

    public PlayerData getPlayer() {
        return player;
    }

    public void setPlayer(PlayerData player) {
        this.player = player;
    }

    public void setTournament(SearchResultTournament tournament) {
        this.tournament = tournament;
    }

    public void setNews(SearchNewsData news) {
        this.news = news;
    }

}
