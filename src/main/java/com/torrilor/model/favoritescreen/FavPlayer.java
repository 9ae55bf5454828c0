/*
 * Holds one player on the favorites screen, parsed by Gson from player-prefixed keys along with
 * game, favorite, notification and image data. Only the favorite flag has a setter, so a caller
 * can flip it locally while every other field comes from parsing.
 */
package com.torrilor.model.favoritescreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.teamdetail.NotificationStatus;

public class FavPlayer {

    @SerializedName("game_name")
    private String gameName;
    @SerializedName("abios_game_id")
    private int gameId;
    @SerializedName("player_nick_name")
    private String nickName;
    @SerializedName("player_first_name")
    private String firstName;
    @SerializedName("player_last_name")
    private String lastName;
    @SerializedName("player_id")
    private int playerId;
    @SerializedName("favorite")
    private boolean favorite;
    private NotificationStatus notifications;
    @SerializedName("player_images")
    private TeamImageData images;

    public String getFirstName() {
        return firstName;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public TeamImageData getImages() {
        return images;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public int getPlayerId() {
        return playerId;
    }

}
