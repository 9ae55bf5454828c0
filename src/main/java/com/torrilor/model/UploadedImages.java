/*
 * Pairs an int id with its UploadImageVariants. Both are settable, and getImage returns the held
 * object itself, so changes made through it show up here.
 */
package com.torrilor.model;

public class UploadedImages {
    private int id;
    private UploadImageVariants image;

    public int getId() {
        return this.id;
    }

    public UploadImageVariants getImage() {
        return this.image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(UploadImageVariants image) {
        this.image = image;
    }
}
