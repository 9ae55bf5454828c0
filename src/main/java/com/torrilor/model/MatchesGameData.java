/*
 * Serializable description of a game: acronym, title, long title, name, a numeric id, a separate
 * abios_game_id, and a MatchesGameImagesData holding its image strings. Only acronym has a setter,
 * so the other values come from parsed data.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchesGameData implements Serializable {
    private String acronym ;
    private String title ;

    /**
     * Gson maps long_title here, and getLongTitle() reads it.
     */
    @SerializedName("long_title")
    private String longTitle ;
    private long id ;
    private String name;

    /**
     * Gson fills this from abios_game_id. It is separate from id above, and the 0 initializer is
     * what getAbiosGameId() returns when the key is absent.
     */
    @SerializedName("abios_game_id")
    private int abiosGameId = 0;

    private MatchesGameImagesData images ;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public String getAcronym() {
        return acronym;
    }

    public long getId() {
        return id;
    }

    public MatchesGameImagesData getImages() {
        return images;
    }

    public String getLongTitle() {
        return longTitle;
    }


    public String getName() {
        return name;
    }


    public String getTitle() {
        return title;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    @Override
    public String toString() {
        // Prints images, longTitle, id and title, but leaves out acronym, name and abiosGameId.
        return "MatchesGameData{" +
                "images=" + images +
                ", longTitle='" + longTitle + '\'' +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
