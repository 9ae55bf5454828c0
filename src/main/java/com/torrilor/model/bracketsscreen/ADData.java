/*
 * Holds one rule entry parsed by Gson from the substage_id and number keys. number is boxed, so it
 * reads null when absent, while substageId reads 0.
 */
package com.torrilor.model.bracketsscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ADData implements Serializable {
    @SerializedName("substage_id")
    private int substageId;
    private Integer number;

    public Integer getNumber() {
        return number;
    }

    public int getSubstageId() {
        return substageId;
    }
}
