/*
 * Media for a post: a color, a GIF, a main video and a thumbnail as strings, plus an
 * ImageThumbnails object. Only the ImageThumbnails object has a setter, so it alone can be
 * replaced after construction.
 */
package com.torrilor.model.feeds;

import com.torrilor.model.ImageThumbnails;

public class PostDetailsMedia {

    private String color;
    private String gif;
    private String main_video;
    private String thumbnail;
    private ImageThumbnails thumbnails;

    public String getColor() {
        return color;
    }

    public String getGif() {
        return gif;
    }

    public String getMainVideo() {
        return main_video;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public ImageThumbnails getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(ImageThumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }
}
