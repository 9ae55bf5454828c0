/*
 * Serializable stream entry: a name, a url, a CompetitorCountryData country and a platform id, all
 * exposed through getters only.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.CompetitorCountryData;

import java.io.Serializable;

public class MiscStreamsData implements Serializable {
    private CompetitorCountryData country;
    private String name ;
    private String url ;

    public CompetitorCountryData getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public String getUrl() {
        return url;
    }


    /**
     * Applies to platformId despite the blank line in between. Because the field is a boxed
     * Integer, it stays null when platform_id is absent from the data.
     */
    @SerializedName("platform_id")

    private Integer platformId ;



}
