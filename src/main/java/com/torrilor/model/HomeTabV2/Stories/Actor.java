/*
 * Holds one actor entry from a Gson-parsed story meta block: a type string plus the user-info
 * payload read from the "data" key.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.NewPostUserInfo;

public class Actor {

    @SerializedName("data")
    @Expose
    private NewPostUserInfo data;
    @SerializedName("type")
    @Expose
    private String type;

    public NewPostUserInfo getData() {
        return data;
    }

    public String getType() {
        return type;
    }

}
