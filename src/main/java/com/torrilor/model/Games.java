/*
 * Pairs the full list of game info objects with my_games, a list of strings; both lists are null
 * until parsed or set.
 */
package com.torrilor.model;

import java.util.ArrayList;

public class Games {
    private ArrayList<GamesInfo> games;
    private ArrayList<String> my_games;

    public ArrayList<GamesInfo> getGames() {
        return games;
    }

    public ArrayList<String> getMy_games() {
        return my_games;
    }

    public void setGames(ArrayList<GamesInfo> games) {
        this.games = games;
    }

    public void setMy_games(ArrayList<String> my_games) {
        this.my_games = my_games;
    }
}
