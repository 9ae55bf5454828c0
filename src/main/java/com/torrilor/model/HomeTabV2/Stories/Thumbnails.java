/*
 * Keeps one string per crop or size key found in a JSON thumbnails object and exposes each through
 * a getter. Gson matches each field to the key in its SerializedName, so the Java names can be
 * renamed freely while the annotation strings decide what is read. Every field is a String with no
 * default, so any key the response omits reads back as null and callers must check before use.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails {

    @SerializedName("crop_1200")
    @Expose
    private String crop1200;
    @SerializedName("crop_1080")
    @Expose
    private String crop1080;
    @SerializedName("crop_940")
    @Expose
    private String crop940;
    @SerializedName("crop_780")
    @Expose
    private String crop780;
    @SerializedName("crop_700")
    @Expose
    private String crop700;
    @SerializedName("crop_600")
    @Expose
    private String crop600;
    @SerializedName("crop_460")
    @Expose
    private String crop460;
    /**
     * The two-dimension keys lose their inner underscore in Java: "crop_320_192" fills crop320192
     * and "crop_320_128" fills crop320128, so getCrop320192 and getCrop320128 are easy to mix up.
     */
    @SerializedName("crop_320_192")
    @Expose
    private String crop320192;
    @SerializedName("crop_320_128")
    @Expose
    private String crop320128;
    @SerializedName("crop_250")
    @Expose
    private String crop250;
    @SerializedName("crop_200")
    @Expose
    private String crop200;
    @SerializedName("crop_150")
    @Expose
    private String crop150;
    @SerializedName("crop_large")
    @Expose
    private String cropLarge;
    @SerializedName("crop_medium")
    @Expose
    private String cropMedium;
    @SerializedName("crop_sq_small")
    @Expose
    private String cropSqSmall;
    @SerializedName("crop_sq_medium")
    @Expose
    private String cropSqMedium;
    @SerializedName("full")
    @Expose
    private String full;
    @SerializedName("thumbnail_large")
    @Expose
    private String thumbnailLarge;
    @SerializedName("thumbnail_medium")
    @Expose
    private String thumbnailMedium;
    @SerializedName("thumbnail_small")
    @Expose
    private String thumbnailSmall;

    /**
     * Getters are sorted by name as strings rather than in field order, which is why getCrop1080
     * comes before getCrop1200 and getCrop150.
     */
    public String getCrop1080() {
        return crop1080;
    }

    public String getCrop1200() {
        return crop1200;
    }

    public String getCrop150() {
        return crop150;
    }

    public String getCrop200() {
        return crop200;
    }

    public String getCrop250() {
        return crop250;
    }

    public String getCrop320128() {
        return crop320128;
    }

    public String getCrop320192() {
        return crop320192;
    }

    public String getCrop460() {
        return crop460;
    }

    public String getCrop600() {
        return crop600;
    }

    public String getCrop700() {
        return crop700;
    }

    public String getCrop780() {
        return crop780;
    }

    public String getCrop940() {
        return crop940;
    }

    public String getCropLarge() {
        return cropLarge;
    }

    public String getCropMedium() {
        return cropMedium;
    }

    public String getCropSqMedium() {
        return cropSqMedium;
    }

    public String getCropSqSmall() {
        return cropSqSmall;
    }

    public String getFull() {
        return full;
    }

    public String getThumbnailLarge() {
        return thumbnailLarge;
    }

    public String getThumbnailMedium() {
        return thumbnailMedium;
    }

    public String getThumbnailSmall() {
        return thumbnailSmall;
    }
}
