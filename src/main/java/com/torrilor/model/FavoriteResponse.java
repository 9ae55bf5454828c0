/*
 * Wraps a FavoriteData under the JSON key data; there is no setter.
 */
package com.torrilor.model;

import java.io.Serializable;

public class FavoriteResponse implements Serializable {

    private FavoriteData  data;

    public FavoriteData getData() {
        return data;
    }
}
