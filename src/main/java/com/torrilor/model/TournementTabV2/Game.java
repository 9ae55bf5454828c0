package com.torrilor.model.TournementTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Game implements Serializable {

    /**
     * Boxed types stay null when the key is absent from the JSON, so callers must null-check
     * before unboxing.
     */
    @SerializedName("abios_game_id")
    @Expose
    private Integer abiosGameId;
    @SerializedName("acronym")
    @Expose
    private String acronym;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private Images images;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Holds the game's images under "torrilor_images", kept apart from the generic "images" object.
     */
    @SerializedName("torrilor_images")
    @Expose
    private TorrilorImages torrilorImages;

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
     *     The acronym
     */
    public String getAcronym() {
        return acronym;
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
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The torrilorImages
     */
    public TorrilorImages getTorrilorImages() {
        return torrilorImages;
    }

}
