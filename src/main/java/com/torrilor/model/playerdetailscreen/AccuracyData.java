/*
 * Carries two accuracy figures as floats: the overall one from the key general and the headshot
 * one from the key head_shot.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccuracyData implements Serializable {

    private float general;
    @SerializedName("head_shot")
    private float headShot;

    public float getGeneral() {
        return general;
    }

    public float getHeadShot() {
        return headShot;
    }
}
