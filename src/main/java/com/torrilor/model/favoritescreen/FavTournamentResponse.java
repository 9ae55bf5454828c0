/*
 * Wraps the favorite and suggested tournament lists under the JSON key data.
 */
package com.torrilor.model.favoritescreen;

public class FavTournamentResponse {
    private FavTournamentData data;

    public FavTournamentData getData() {
        return data;
    }
}
