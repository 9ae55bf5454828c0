/*
 * Gson model of a stream's two image strings, a preview and the user's logo; either one is null
 * when its key is missing.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamImages {

    @SerializedName("preview")
    @Expose
    private String preview;
    @SerializedName("user_logo")
    @Expose
    private String userLogo;

    public String getPreview() {
        return preview;
    }

    public String getUserLogo() {
        return userLogo;
    }

}
