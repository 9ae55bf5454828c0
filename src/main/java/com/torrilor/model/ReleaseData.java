/*
 * Holds release date text, a note and a released flag from the JSON. It has no getters, so these
 * values are visible only through toString, which Product.toString uses for its releasedDate
 * field.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class ReleaseData {

    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("release_date_note")
    private String releaseDateNote;
    @SerializedName("released")
    private boolean isReleased;

    @Override
    public String toString() {
        return "ReleaseData{" +
                "releaseDate='" + releaseDate + '\'' +
                ", releaseDateNote='" + releaseDateNote + '\'' +
                ", isReleased=" + isReleased +
                '}';
    }
}
