/*
 * Groups search hits by kind into player, team and tournament lists, all of type SearchResultData.
 */
package com.torrilor.model.searchscreen;

import java.util.ArrayList;

/**
 * Not Serializable and without setters, so the lists stay null unless filled reflectively.
 */
public class SearchResponseData {
    private ArrayList<SearchResultData> player;
    private ArrayList<SearchResultData> team;
    private ArrayList<SearchResultData> tournament;

    public ArrayList<SearchResultData> getPlayer() {
        return player;
    }

    public ArrayList<SearchResultData> getTeam() {
        return team;
    }

    public ArrayList<SearchResultData> getTournament() {
        return tournament;
    }
}
