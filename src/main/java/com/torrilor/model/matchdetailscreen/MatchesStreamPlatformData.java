/*
 * Names the platform a stream runs on, with colour, id, images and name taken from the same-named
 * JSON keys. Its images reuse the stream images type, and toString lists all four fields for
 * logging, delegating to the images' own toString.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class MatchesStreamPlatformData implements Serializable {
    private String color;
    private int id;
    private MatchesStreamPlatformImagesData images;
    private String name;

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public MatchesStreamPlatformImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "MatchesStreamPlatformData{" +
                "images=" + images +
                ", color='" + color + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
