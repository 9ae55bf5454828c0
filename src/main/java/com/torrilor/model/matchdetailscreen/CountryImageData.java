package com.torrilor.model.matchdetailscreen;

import com.google.gson.s.c_2;

import java.io.Serializable;

public class CountryImageData  implements Serializable {

    @c_2("default")
    private String defaultImage;
    private String thumbnail;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
