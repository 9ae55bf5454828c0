/*
 * Maps one element of the "teams" array in Pinned onto fields Gson fills from the keys in each
 * @SerializedName, nesting a Game and an Images object that are null when their keys are absent.
 */
package com.torrilor.model.TournementTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Teams implements Serializable {

    @SerializedName("abios_game_id")
    @Expose
    private Integer abiosGameId;
    /**
     * Boxed Boolean, so a missing "favorite" key leaves null rather than false.
     */
    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("game")
    @Expose
    private Game game;
    @SerializedName("images")
    @Expose
    private Images images;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The team's key is "team_id", unlike the plain "id" of Game and Pinned; as a boxed Integer it
     * is null when missing.
     */
    @SerializedName("team_id")
    @Expose
    private Integer teamId;

    /**
     * 
     * @return
     *     The abiosGameId
     */
    public Integer getAbiosGameId() {
        return abiosGameId;
    }

    /**
     * 
     * @return
     *     The favorite
     */
    public Boolean getFavorite() {
        return favorite;
    }

    /**
     * 
     * @return
     *     The game
     */
    public Game getGame() {
        return game;
    }

    /**
     * 
     * @return
     *     The images
     */
    public Images getImages() {
        return images;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

}
