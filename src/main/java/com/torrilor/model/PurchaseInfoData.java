/*
 * Holds purchase display text and an opt-out URL, read from display_text and optout_url and
 * replaceable through the setters.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseInfoData implements Serializable {

    @SerializedName("display_text")
    private String displayText;
    @SerializedName("optout_url")
    private String optOutUrl;

    public String getDisplayText() {
        return displayText;
    }

    public String getOptOutUrl() {
        return optOutUrl;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setOptOutUrl(String optOutUrl) {
        this.optOutUrl = optOutUrl;
    }

    /**
     * Product.toString calls this to print the nested purchase info; fields missing from the JSON
     * print as null.
     */
    @Override
    public String toString() {
        return "PurchaseInfoData{" +
                "displayText='" + displayText + '\'' +
                ", optOutUrl='" + optOutUrl + '\'' +
                '}';
    }
}
