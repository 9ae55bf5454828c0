/*
 * Groups the primary rune choices (a path, a keystone and three runes), each a Path read from its
 * own JSON key such as rune_1. A key missing from the JSON leaves its field null, so callers must
 * check each getter's result before use.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimaryPath {

    @Expose
    @SerializedName("keystone")
    private Path keystone;
    @Expose
    @SerializedName("path")
    private Path path;
    @Expose
    @SerializedName("rune_1")
    private Path rune1;
    @Expose
    @SerializedName("rune_2")
    private Path rune2;
    @Expose
    @SerializedName("rune_3")
    private Path rune3;

    public Path getKeystone() {
        return keystone;
    }

    public Path getPath() {
        return path;
    }

    public Path getRune1() {
        return rune1;
    }

    public Path getRune2() {
        return rune2;
    }

    public Path getRune3() {
        return rune3;
    }
}
