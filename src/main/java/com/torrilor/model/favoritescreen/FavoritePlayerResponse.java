/*
 * Wraps the favorite and suggested player lists under the JSON key data.
 */
package com.torrilor.model.favoritescreen;

public class FavoritePlayerResponse {
    private FavoritePlayerData data;

    public FavoritePlayerData getData() {
        return data;
    }
}
