/*
 * Wraps the favorite and suggested team and player lists under the JSON key data.
 */
package com.torrilor.model.favoritescreen;

public class FavoriteTeamResponse {
    private FavoriteTeamData data;

    public FavoriteTeamData getData() {
        return data;
    }
}
