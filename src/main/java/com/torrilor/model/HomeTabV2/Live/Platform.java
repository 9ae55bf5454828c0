/*
 * Gson model for the platform a stream runs on, holding its id, name, color and images. The images
 * reuse the CountryImages type from the match-detail package. Streams points to this class through
 * its platform field.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.CountryImages;

public class Platform {

    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private CountryImages images;
    @SerializedName("name")
    @Expose
    private String name;

    public String getColor() {
        return color;
    }

    public Integer getId() {
        return id;
    }

    public CountryImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

}
