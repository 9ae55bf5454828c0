/*
 * Wraps a list of UploadedImages. The getter and setter pass the same list reference, without
 * copying it.
 */
package com.torrilor.model;

import java.util.ArrayList;

public class UploadedMedia {
    private ArrayList<UploadedImages> images;

    public ArrayList<UploadedImages> getImages() {
        return this.images;
    }

    public void setImages(ArrayList<UploadedImages> images) {
        this.images = images;
    }
}
