/*
 * Holds only the full-size dimensions object, read from the key full.
 */
package com.torrilor.model;

public class FeedsImageSize {

    private FeedsImageHeightWidth full;

    public FeedsImageHeightWidth getFull() {
        return full;
    }
}
