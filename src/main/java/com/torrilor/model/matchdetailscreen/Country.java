/*
 * Serializable country with a CountryImages holder, a name and a short name. The annotation maps
 * the short_name key onto the camelCase shortName field.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country  implements Serializable {

    private CountryImages images;
    private String name;
    @SerializedName("short_name")
    private String shortName;

    public CountryImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }
}
