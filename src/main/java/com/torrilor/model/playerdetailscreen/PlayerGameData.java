/*
 * Describes a game with titles, a name, a colour and an image set. Only abios_game_id uses an
 * annotation, so long_title maps from the key of the same name and is exposed by getLongTitle.
 * setAbiosGameId is the only setter, which lets code overwrite the parsed id.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerGameData implements Serializable {

    private String title;
    private int id;
    private String long_title;
    private String name;
    @SerializedName("abios_game_id")
    private int abiosGameId;

    public void setAbiosGameId(int abiosGameId) {
        this.abiosGameId = abiosGameId;
    }

    private String color;
    private PlayerGameImageData images;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public PlayerGameImageData getImages() {
        return images;
    }

    public String getLongTitle() {
        return long_title;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
