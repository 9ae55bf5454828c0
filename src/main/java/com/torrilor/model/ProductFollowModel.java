package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of following or unfollowing a feed product: the request tag ("followProductTag" or
 * "unfollowProductTag") and the product's name.
 */
public class ProductFollowModel {
    @SerializedName("tag")
    private String tag;
    /**
     * Bound to the JSON key "product_name", so renaming the field does not change what is parsed.
     */
    @SerializedName("product_name")
    private String productName;

    public String getTag() {
        return tag;
    }

    public String getProductName() {
        return productName;
    }
}
