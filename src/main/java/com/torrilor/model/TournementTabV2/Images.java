/*
 * Maps one "images" JSON object onto read-only fields that Gson fills by reflection, each matched
 * to the key in its @SerializedName; Game, Other, Pinned and Teams each hold one of these. No
 * setters exist, so values come only from deserialization, and any key missing from the JSON
 * leaves its field null.
 */
package com.torrilor.model.TournementTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Images implements Serializable {

    /**
     * Image values are kept as the raw strings from the JSON; nothing here checks or builds them.
     */
    @SerializedName("banner")
    @Expose
    private String banner;
    /**
     * Boxed Boolean, so an absent "banner_fallback" yields null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("banner_fallback")
    @Expose
    private Boolean bannerFallback;
    /**
     * The Java name drops the size suffix that the JSON key carries; Gson still reads only
     * "banner_medium_360_120".
     */
    @SerializedName("banner_medium_360_120")
    @Expose
    private String bannerMedium;
    @SerializedName("circle")
    @Expose
    private String circle;
    @SerializedName("fallback")
    @Expose
    private Boolean fallback;
    @SerializedName("rectangle")
    @Expose
    private String rectangle;
    @SerializedName("square")
    @Expose
    private String square;
    @SerializedName("square_fallback")
    @Expose
    private Boolean squareFallback;
    @SerializedName("square_medium")
    @Expose
    private String squareMedium;
    @SerializedName("square_small")
    @Expose
    private String squareSmall;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * "default" is a Java keyword, so the field takes a leading underscore while the JSON key
     * stays "default".
     */
    @SerializedName("default")
    @Expose
    private String _default;

    /**
     * 
     * @return
     *     The banner
     */
    public String getBanner() {
        return banner;
    }

    /**
     * 
     * @return
     *     The bannerFallback
     */
    public Boolean getBannerFallback() {
        return bannerFallback;
    }

    /**
     * 
     * @return
     *     The bannerMedium
     */
    public String getBannerMedium() {
        return bannerMedium;
    }

    /**
     * 
     * @return
     *     The circle
     */
    public String getCircle() {
        return circle;
    }

    /**
     * 
     * @return
     *     The fallback
     */
    public Boolean getFallback() {
        return fallback;
    }

    /**
     * 
     * @return
     *     The rectangle
     */
    public String getRectangle() {
        return rectangle;
    }

    /**
     * 
     * @return
     *     The square
     */
    public String getSquare() {
        return square;
    }

    /**
     * 
     * @return
     *     The squareFallback
     */
    public Boolean getSquareFallback() {
        return squareFallback;
    }

    /**
     * 
     * @return
     *     The squareMedium
     */
    public String getSquareMedium() {
        return squareMedium;
    }

    /**
     * 
     * @return
     *     The squareSmall
     */
    public String getSquareSmall() {
        return squareSmall;
    }

    /**
     * 
     * @return
     *     The thumbnail
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * 
     * @return
     *     The _default
     */
    public String get_default() {
        return this._default;
    }

}
