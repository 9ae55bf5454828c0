package com.torrilor.model.TournementTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for the "torrilor_images" object, which holds a single "default" image string.
 */
public class TorrilorImages implements Serializable {

    @SerializedName("default")
    @Expose
    private String _default;

    /**
     * 
     * @return
     *     The _default
     */
    public String get_default() {
        return _default;
    }

}
