/*
 * Groups search results into four lists (news, players, teams and tournaments), each filled from
 * the JSON key of the same name or through its setter. A category missing from the response leaves
 * its list null rather than empty, so callers must check before iterating. Setters replace the
 * list reference and do not merge with the current list.
 */
package com.torrilor.model;

import com.torrilor.model.teamdetail.PlayerData;

import java.util.ArrayList;

public class SearchData {
    private ArrayList<SearchNewsData> news;
    private ArrayList<PlayerData> players;
    private ArrayList<TeamSearch> teams;
    private ArrayList<SearchResultTournament> tournaments;

    public ArrayList<SearchNewsData> getNews() {
        return news;
    }

    public ArrayList<PlayerData> getPlayers() {
        return players;
    }

    public ArrayList<TeamSearch> getTeams() {
        return teams;
    }

    public ArrayList<SearchResultTournament> getTournaments() {
        return tournaments;
    }

    public void setNews(ArrayList<SearchNewsData> news) {
        this.news = news;
    }

    public void setPlayers(ArrayList<PlayerData> players) {
        this.players = players;
    }

    public void setTeams(ArrayList<TeamSearch> teams) {
        this.teams = teams;
    }

    public void setTournaments(ArrayList<SearchResultTournament> tournaments) {
        this.tournaments = tournaments;
    }
}
