/*
 * Read-only game summary on a post detail: acronym, color, id, name, slug, and an ImageThumbnail
 * with circle, rectangle and square variants held in image_thumbnail.
 */
package com.torrilor.model.feeds;

public class PostDetailsGame {

    private String acronym;
    private String color;
    private int id;
    private ImageThumbnail image_thumbnail;
    private String name;
    private String slug;

    public String getAcronym() {
        return acronym;
    }

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public ImageThumbnail getImageThumbnail() {
        return image_thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

}
