/*
 * Pairs a type string with user info for a feed actor; setData lets callers swap in different user
 * info after parsing.
 */
package com.torrilor.model.feeds;

import com.torrilor.model.NewPostUserInfo;

public class Actor {
    private String type;
    private NewPostUserInfo data;

    public NewPostUserInfo getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(NewPostUserInfo data) {
        this.data = data;
    }
}
