/*
 * Describes a game attached to a feed item by id, name, slug, acronym and a thumbnail URL. Through
 * @SerializedName, Gson fills the thumbnail from the JSON key image_thumbnail, while the other
 * fields match keys spelled like their own names. id stays 0 when its key is absent.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

public class FeedGame {

    private String acronym;
    @SerializedName("image_thumbnail")
    private String imageThumbnail;
    private int id;
    private String name;
    private String slug;

    public String getAcronym() {
        return acronym;
    }

    public int getId() {
        return id;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, and id is quoted like the
        // strings, so an id of 7 shows as id='7'.
        return "game{" +
                "acronym=" + acronym +
                ", slug='" + slug + '\'' +
                ", imageThumbnail='" + imageThumbnail + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
