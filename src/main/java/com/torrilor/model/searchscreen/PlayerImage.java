/*
 * Holds the image URLs of a search hit as Gson parses them for the images field of
 * SearchResultData: one string per variant plus a fallback flag, all public and also settable.
 */
package com.torrilor.model.searchscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerImage implements Serializable {
    public String banner;

    public boolean fallback;

    /**
     * Java cannot name a field default, a reserved word, so the JSON key default is bound to image
     * here and read through getImage.
     */
    @SerializedName("default")
    public String image;

    public String square;
    public String thumbnail;

    public String getBanner() {
        return banner;
    }

    public String getImage() {
        return image;
    }

    public String getSquare() {
        return square;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
