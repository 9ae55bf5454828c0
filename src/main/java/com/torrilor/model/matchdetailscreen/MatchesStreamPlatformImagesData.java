/*
 * Holds up to three image links that are shared by both stream types and the platform type. The
 * setters let a caller replace a link after Gson has filled the object.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchesStreamPlatformImagesData implements Serializable {
    /**
     * Read from the user_logo key, not from a key named after the field.
     */
    @SerializedName("user_logo")
    private String defaultImage;

    /**
     * Read from the default key, because default is a Java keyword and cannot be a field name.
     */
    @SerializedName("default")
    private String defaultPlatfromImage;

    @SerializedName("preview")
    private String previewImage;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDefaultPlatfromImage() {
        return defaultPlatfromImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setDefaultPlatfromImage(String defaultPlatfromImage) {
        this.defaultPlatfromImage = defaultPlatfromImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    /**
     * Leaves out defaultPlatfromImage, so that link never shows in logged output.
     */
    @Override
    public String toString() {
        return "MatchesStreamPlatformImagesData{" +
                "defaultImage='" + defaultImage + '\'' +
                ", previewImage=" + previewImage +
                '\'' +
                '}';
    }
}
