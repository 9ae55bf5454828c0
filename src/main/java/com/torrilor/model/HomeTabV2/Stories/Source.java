/*
 * Gson model of a story's source: a name string and a thumbnail typed as Object, so its runtime
 * class follows the JSON shape.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Source {

    @SerializedName("thumbnail")
    @Expose
    private Object thumbnail;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
    public Object getThumbnail() {
        return thumbnail;
    }

}
