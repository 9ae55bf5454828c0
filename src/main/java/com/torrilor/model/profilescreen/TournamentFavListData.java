/*
 * A favorited tournament entry: title, start and end, prize total, id, game, images and favorite
 * flag. None of the fields has an initializer, so missing string keys give null and a missing
 * tournament_id gives 0.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;
import com.torrilor.model.searchscreen.GameNameData;

import java.io.Serializable;

public class TournamentFavListData implements Serializable {
    /**
     * Start and end are raw strings from the JSON and are not parsed into dates here.
     */
    private String end;
    private boolean favorite;
    private GameNameData game;
    private ImagesData images;
    private String start;
    /**
     * The prize total is a string, so it is passed on exactly as the server formats it, with no
     * numeric conversion.
     */
    @SerializedName("prize_total")
    private String totalPrize;
    @SerializedName("tournament_id")
    private int tournamentId;
    private String title;

    public String getEnd() {
        return end;
    }

    public GameNameData getGame() {
        return game;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrize() {
        return totalPrize;
    }

    public int getTournamentId() {
        return tournamentId;
    }
    public boolean isFavorite(){return favorite;}
}
