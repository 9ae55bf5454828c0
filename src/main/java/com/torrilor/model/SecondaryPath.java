/*
 * Read-only holder for three Path values taken from the path, rune_1 and rune_2 keys. With no
 * setters or constructor, only reflective filling such as Gson sets them. The Expose marks matter
 * only when Gson excludes unexposed fields.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecondaryPath {
    @Expose
    @SerializedName("path")
    private Path path;
    @Expose
    @SerializedName("rune_1")
    private Path runeOne;
    @Expose
    @SerializedName("rune_2")
    private Path runeTwo;

    public Path getPath() {
        return this.path;
    }

    public Path getRuneOne() {
        return this.runeOne;
    }

    public Path getRuneTwo() {
        return this.runeTwo;
    }
}
