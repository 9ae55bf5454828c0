/*
 * A user's favorites grouped into four lists: games, players, teams and tournaments. Each list is
 * null when its key is absent and empty when the JSON array is empty, so callers must handle both
 * cases.
 */
package com.torrilor.model.profilescreen;

import com.torrilor.model.favoritescreen.GameFavData;
import com.torrilor.model.teamdetail.PlayerData;

import java.io.Serializable;
import java.util.ArrayList;

public class UserFavoriteListData implements Serializable {
    private ArrayList<GameFavData> games;
    private ArrayList<PlayerData> players;
    private ArrayList<TeamFavListData> teams;
    private ArrayList<TournamentFavListData> tournaments;

    public ArrayList<GameFavData> getGames() {
        return games;
    }

    public ArrayList<PlayerData> getPlayers() {
        return players;
    }

    public ArrayList<TeamFavListData> getTeams() {
        return teams;
    }

    public ArrayList<TournamentFavListData> getTournaments() {
        return tournaments;
    }
}
