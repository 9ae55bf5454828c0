/*
 * Holds a platform's colour, id, name and image set, and is visible only inside this package. It
 * has the same fields as the public stream platform type but uses CountryImages for its images.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

class Platform implements Serializable {
    private String color;
    private int id;
    private CountryImages images;
    private String name;

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public CountryImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
