/*
 * Describes an opponent by id, name, short name, country, images and a deleted_at string;
 * BiggestWinLoss, HighestKpm and KpmVal reference it.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.Country;
import com.torrilor.model.matchdetailscreen.TeamImageData;

import java.io.Serializable;

/**
 * Java serialization of this object also writes its Country and TeamImageData fields, so those
 * types must be Serializable too.
 */
public class Against implements Serializable {
    private Country country;

    /**
     * Kept as a raw string with no date parsing; null when the key is absent.
     */
    @SerializedName("deleted_at")
    private String deletedAt;

    private int id;
    private TeamImageData images;
    private String name;

    @SerializedName("short_name")
    private String shortName;

    public Country getCountry() {
        return this.country;
    }

    public String getDeletedAt() {
        return this.deletedAt;
    }

    public int getId() {
        return this.id;
    }

    public TeamImageData getImages() {
        return this.images;
    }

    public String getName() {
        return this.name;
    }

    public String getShortName() {
        return this.shortName;
    }
}
