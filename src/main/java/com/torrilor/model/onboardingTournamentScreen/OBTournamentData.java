/*
 * Models one tournament on the onboarding tournament screen, combining game id and name,
 * tournament id, name and images, notification status, and favorite and selected flags. Gson maps
 * the JSON keys abios_game_id, game_name, tournament_id, tournament_images and tournament_name
 * onto shorter fields. Because it implements Serializable, the nested TeamImageData and
 * NotificationStatus must also be serializable for Java serialization to succeed.
 */
package com.torrilor.model.onboardingTournamentScreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.teamdetail.NotificationStatus;

import java.io.Serializable;

public class OBTournamentData implements Serializable {

    @SerializedName("abios_game_id")
    private int gameId;
    @SerializedName("game_name")
    private String gameName;
    private boolean favorite;
    @SerializedName("tournament_id")
    private int id;

    @SerializedName("tournament_images")
    private TeamImageData images;
    private NotificationStatus notifications;
    /**
     * Only favorite and selected have setters; every other field keeps its parsed value.
     */
    private boolean selected;

    @SerializedName("tournament_name")
    private String tmntName;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getId() {
        return id;
    }

    public TeamImageData getImages() {
        return images;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public String getTmntName() {
        return tmntName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
