/*
 * Maps one tournament entry from the "other" list of TournamentDatum onto fields that Gson fills
 * by reflection from the keys in each @SerializedName. It nests a Game and an Images object, which
 * Gson builds the same way when those keys are present and leaves null otherwise. Fields have no
 * setters, so an instance changes only through deserialization. It carries the same keys as Pinned
 * except "teams".
 */
package com.torrilor.model.TournementTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Other implements Serializable {

    @SerializedName("abios_game_id")
    @Expose
    private Integer abiosGameId;
    /**
     * "end", "start" and "next_series_start" are kept as the raw JSON strings and are not parsed
     * here.
     */
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("game")
    @Expose
    private Game game;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private Images images;
    /**
     * Every flag is a boxed Boolean: a key absent from the JSON leaves null rather than false, so
     * callers must test for null before unboxing.
     */
    @SerializedName("is_live")
    @Expose
    private Boolean isLive;
    @SerializedName("next_series_start")
    @Expose
    private String nextSeriesStart;
    @SerializedName("pinned")
    @Expose
    private Boolean pinned;
    /**
     * Held as a String, so the prize total comes back exactly as sent, with no numeric parsing.
     */
    @SerializedName("prize_total")
    @Expose
    private String prizeTotal;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * "tournament_id" is held apart from "id"; both are boxed Integers that stay null when their
     * keys are absent.
     */
    @SerializedName("tournament_id")
    @Expose
    private Integer tournamentId;
    @SerializedName("torrilor_tier")
    @Expose
    private Integer torrilorTier;
    @SerializedName("upl_enabled")
    @Expose
    private Boolean uplEnabled;
    /**
     * Named with an underscore because "default" is a Java keyword; Gson still binds it to the
     * "default" key.
     */
    @SerializedName("default")
    @Expose
    private Boolean _default;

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
     *     The end
     */
    public String getEnd() {
        return end;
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
     *     The id
     */
    public Integer getId() {
        return id;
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
     *     The isLive
     */
    public Boolean getLive() {
        // The getter drops the "is" prefix of the field, so callers reach "is_live" through
        // getLive().
        return isLive;
    }

    /**
     * 
     * @return
     *     The nextSeriesStart
     */
    public String getNextSeriesStart() {
        return nextSeriesStart;
    }

    /**
     * 
     * @return
     *     The pinned
     */
    public Boolean getPinned() {
        return pinned;
    }

    /**
     * 
     * @return
     *     The prizeTotal
     */
    public String getPrizeTotal() {
        return prizeTotal;
    }

    /**
     * 
     * @return
     *     The shortName
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * 
     * @return
     *     The start
     */
    public String getStart() {
        return start;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The tournamentId
     */
    public Integer getTournamentId() {
        return tournamentId;
    }

    /**
     * 
     * @return
     *     The torrilorTier
     */
    public Integer getTorrilorTier() {
        return torrilorTier;
    }

    /**
     * 
     * @return
     *     The uplEnabled
     */
    public Boolean getUplEnabled() {
        return uplEnabled;
    }

    /**
     * 
     * @return
     *     The _default
     */
    public Boolean get_default() {
        return _default;
    }

}
