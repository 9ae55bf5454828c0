package com.torrilor.model;

import com.google.gson.s.a;
import com.google.gson.s.c_2;

/**
 * Read-only holder: it has no setters, so values only come in from outside, and any of the three
 * may be null.
 */
public class SecondaryPath {
    @a
    @c_2("path")
    private Path path;
    @a
    @c_2("rune_1")
    private Path runeOne;
    @a
    @c_2("rune_2")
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
