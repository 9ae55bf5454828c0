/*
 * Models one selectable player: Gson maps the JSON keys first_name, player_last_name, nick_name
 * and player_id onto camelCase fields, while images and team keep their own names. Only the
 * selection flag and the team have setters, so every other field keeps its parsed value.
 */
package com.torrilor.model.onboard;

import com.google.gson.annotations.SerializedName;

public class OnBoardPlayer {

    @SerializedName("first_name")
    private String firstName ;
    private PlayerImages images;
    /**
     * Starts false unless the parsed data sets it; setSelected changes it afterwards.
     */
    private boolean isSelected;
    @SerializedName("player_last_name")
    private String lastName;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("player_id")
    private int playerId;
    private OnBoardTeam team;

    public String getFirstName() {
        return firstName;
    }

    public PlayerImages getImages() {
        return images;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public OnBoardTeam getTeam() {
        return team;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTeam(OnBoardTeam team) {
        this.team = team;
    }
}
