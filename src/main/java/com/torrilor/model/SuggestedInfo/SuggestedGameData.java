/*
 * Holds a game's name and images; without SerializedName, Gson reads the keys "name" and "images"
 * by field name, and the setters allow building it in code too.
 */
package com.torrilor.model.SuggestedInfo;

import com.torrilor.model.MatchesGameImagesData;

public class SuggestedGameData {
    private String name;
    private MatchesGameImagesData images;

    public MatchesGameImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public void setImages(MatchesGameImagesData images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
