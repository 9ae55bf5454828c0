/*
 * Wraps the UserFavoriteListData found under the data key; null if absent.
 */
package com.torrilor.model.profilescreen;

public class UserFavoriteListResponse {
    private UserFavoriteListData data;

    public UserFavoriteListData getData() {
        return data;
    }
}
