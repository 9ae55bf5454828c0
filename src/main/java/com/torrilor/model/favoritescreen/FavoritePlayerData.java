/*
 * Holds favorite and suggested players; with no SerializedName, Gson matches the snake_case field
 * names themselves to the JSON keys.
 */
package com.torrilor.model.favoritescreen;

import java.util.ArrayList;

public class FavoritePlayerData {
    private ArrayList<FavPlayer> favorite_players;
    private ArrayList<FavPlayer> suggested_players;

    public ArrayList<FavPlayer> getFavPlayers() {
        return favorite_players;
    }

    public ArrayList<FavPlayer> getSuggestedPlayers() {
        return suggested_players;
    }

}
