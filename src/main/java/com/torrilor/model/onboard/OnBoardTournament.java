/*
 * Models one tournament entry with a title, images and a favorite flag; Gson reads its id from the
 * tournament_id key into tmntId.
 */
package com.torrilor.model.onboard;

import com.google.gson.annotations.SerializedName;

public class OnBoardTournament {
    private boolean favorite;
    private TournamentImages images;
    private String title;
    @SerializedName("tournament_id")
    private int tmntId;
    /**
     * Selection starts false, and it is the only field with a setter.
     */
    private boolean isSelected = false;

    public TournamentImages getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public int getTournamentId() {
        return tmntId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
