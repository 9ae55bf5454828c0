/*
 * Describes a product or game as Gson reads it from JSON, with several fields renamed from
 * snake_case keys. A few fields, such as showProductDescription, isSeparator and bitmapLoaded,
 * have no renamed key and stay false unless the JSON has keys with those exact names. Only name,
 * image, thumbnail, description, following and upcoming can be changed after parsing; the other
 * fields are read-only or, lacking getters, visible only in toString.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    private String name;
    private String brand;
    @SerializedName("default_image")
    private String image;
    private boolean following;
    @SerializedName("release")
    private ReleaseData releasedDate;
    /**
     * Either product_id or game_id fills this field; if both appear, Gson keeps whichever comes
     * later in the JSON. Because it is an Integer, it stays null when neither key is present.
     */
    @SerializedName(value = "product_id", alternate = "game_id")
    private Integer productId;
    @SerializedName("default_thumbnail")
    private String thumbnail;
    private String description;
    @SerializedName("is_rumoured")
    private boolean isRumoured;
    @SerializedName("staff_pick")
    private boolean isStafPicked;
    @SerializedName("release_date_note")
    private String releaseDateNote;
    /**
     * Read as a list of strings, so a JSON array is expected under this key; a bare string there
     * would make parsing fail.
     */
    @SerializedName("first_release_date")
    private List<String> firstReleaseDate;
    private boolean showProductDescription;
    @SerializedName("promo_video_url")
    private String promoVideoURL;
    /**
     * A primitive int, so a missing hype_score reads as 0 rather than as absent.
     */
    @SerializedName("hype_score")
    private int hypeScore;
    @SerializedName("purchase_info")
    private PurchaseInfoData purchaseInfoData;
    private String slug;
    @SerializedName("followers_count")
    private int followersCount;
    private boolean isSeparator;
    private boolean bitmapLoaded;
    private boolean upcoming;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    /**
     * Prints all fields, including those without a getter; the nested releasedDate and
     * purchaseInfoData use their own toString.
     */
    @Override
    public String toString() {
        return "Product{" +
                "name='" + name + '\'' +
                ", brand='" + brand + '\'' +
                ", image='" + image + '\'' +
                ", following=" + following +
                ", releasedDate=" + releasedDate +
                ", productId=" + productId +
                ", thumbnail='" + thumbnail + '\'' +
                ", description='" + description + '\'' +
                ", isRumoured=" + isRumoured +
                ", isStafPicked=" + isStafPicked +
                ", releaseDateNote='" + releaseDateNote + '\'' +
                ", firstReleaseDate=" + firstReleaseDate +
                ", showProductDescription=" + showProductDescription +
                ", promoVideoURL='" + promoVideoURL + '\'' +
                ", hypeScore=" + hypeScore +
                ", purchaseInfoData=" + purchaseInfoData +
                ", slug='" + slug + '\'' +
                ", followersCount=" + followersCount +
                ", isSeparator=" + isSeparator +
                ", bitmapLoaded=" + bitmapLoaded +
                ", upcoming=" + upcoming +
                '}';
    }
}
