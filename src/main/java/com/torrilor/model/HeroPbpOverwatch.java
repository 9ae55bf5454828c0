/*
 * Serializable, mutable record of an id, a name and an ImagesData set, mapped from the keys id,
 * name and images.
 */
package com.torrilor.model;

import java.io.Serializable;

public class HeroPbpOverwatch implements Serializable {

    private int id;
    private String name;
    private ImagesData images;

    public int getId() {
        return id;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ImagesData images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
