/*
 * Describes a game in search results by id, name, images and an abios_game_id, filled from JSON or
 * through the setters. Both ids are primitive ints, so a missing key reads as 0.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchGameData implements Serializable {

    private int id;
    private String name;

    @SerializedName("abios_game_id")
    private int abiosGameId;
    /**
     * An object reference, so it is null when the images key is absent.
     */
    private MatchesGameImagesData images;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public int getId() {
        return id;
    }

    public MatchesGameImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public void setAbiosGameId(int abiosGameId) {
        this.abiosGameId = abiosGameId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(MatchesGameImagesData images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
