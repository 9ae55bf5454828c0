package com.torrilor.model;

import com.google.gson.s.c_2;

/**
 * Holds one image string. It may be null.
 */
public class TorrilorImageData {
    @c_2("default")
    private String defaultImage;

    public String getDefaultImage() {
        return this.defaultImage;
    }
}
