package com.torrilor.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSnapScroller extends LinearSmoothScroller {

    public CenterSnapScroller(Context context) {
        super(context);
    }

    /**
     * Ignores snapPreference and always returns the offset that centers the view. Example: box
     * 0..1000 has center 500 and view 100..300 has center 200, so it returns 300. Integer division
     * can leave the result one pixel off for odd widths.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart,
                                int boxEnd, int snapPreference) {
        /*
         * Distance from the center of the view to the center of the box,
         * so the view ends up centered.
         */
        return (boxStart + (boxEnd - boxStart) / 2)
                - (viewStart + (viewEnd - viewStart) / 2);
    }
}
