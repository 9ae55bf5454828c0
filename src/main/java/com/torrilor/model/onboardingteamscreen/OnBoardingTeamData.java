/*
 * Holds one row of an onboarding list, read by Gson from JSON, that describes either a team or a
 * player of a game along with its images and a competitor type. The annotated fields come from the
 * snake_case keys named in their annotations. The unannotated fields are read from keys that match
 * the field names exactly, and the flags can also be changed later through their setters. A row
 * can instead serve as a section header, using the header flag and headerText.
 */
package com.torrilor.model.onboardingteamscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.teamdetail.NotificationStatus;

public class OnBoardingTeamData {

    /**
     * The JSON key and the field name differ here. Renaming the field leaves parsing unchanged,
     * but changing the annotation string breaks it.
     */
    @SerializedName("abios_game_id")
    private long gameId;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("team_name")
    private String teamName;
    /**
     * A missing team_id key leaves this at 0, the primitive default, so 0 cannot be told apart
     * from an absent id.
     */
    @SerializedName("team_id")
    private int teamId;
    @SerializedName("team_images")
    private TeamImageData teamImages;
    @SerializedName("player_images")
    private TeamImageData playerImages;
    @SerializedName("player_first_name")
    private String playerFirstName;
    @SerializedName("player_last_name")
    private String playerLastName;
    @SerializedName("player_nick_name")
    private String nickName;
    @SerializedName("player_id")
    private int playerId;
    @SerializedName("competitor_type")
    private String competitorType;
    /**
     * With no annotation, Gson fills this only from a key spelled favorite; otherwise it stays
     * false until setFavorite runs.
     */
    private boolean favorite;
    private boolean selected;
    /**
     * header starts false and headerText starts empty. A row parsed without these keys therefore
     * reads as an ordinary entity row with no header text.
     */
    private boolean header = false;
    private String headerText = "";
    private NotificationStatus notifications;
    /**
     * Both flags start false, and Gson fills them only if the JSON carries keys with these exact
     * field names, including the capital L.
     */
    private boolean noFavoriteTeam = false, noFavoritePLayer = false;

    public String getCompetitorType() {
        return competitorType;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getNickName() {
        return nickName;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public String getPlayerFirstName() {
        return playerFirstName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public TeamImageData getPlayerImages() {
        return playerImages;
    }

    public String getPlayerLastName() {
        return playerLastName;
    }

    public int getTeamId() {
        return teamId;
    }

    public TeamImageData getTeamImages() {
        return teamImages;
    }

    public String getTeamName() {
        return teamName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isNoFavoritePLayer() {
        return noFavoritePLayer;
    }

    public boolean isNoFavoriteTeam() {
        return noFavoriteTeam;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setNoFavoritePLayer(boolean noFavoritePLayer) {
        this.noFavoritePLayer = noFavoritePLayer;
    }

    public void setNoFavoriteTeam(boolean noFavoriteTeam) {
        this.noFavoriteTeam = noFavoriteTeam;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
