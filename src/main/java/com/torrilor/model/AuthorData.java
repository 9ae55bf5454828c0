/*
 * Gson reads the author's id and name from the JSON keys of the same names. There are no setters,
 * and a missing id reads as 0.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Author of a news post.
 */
public class AuthorData implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
