/*
 * Scroller that scales the duration passed to its five-argument startScroll by a settable factor,
 * which is 1 by default.
 */
package com.torrilor.custombehavior;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private double durationFactor = 1;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationFactor(double scale) {
        durationFactor = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Factor 2.0 with 250 ms gives 500 ms; the int cast truncates, so 0.5 with 333 gives 166.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
