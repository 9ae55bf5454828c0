/*
 * Animation that moves a view's layout height linearly from startHeight to endHeight, re-laying
 * out the view on each frame while its current height differs from the end value.
 */
package com.torrilor.custombehavior;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SmoothHeightAnimation extends Animation {
    View view;
    int startHeight;
    int endHeight;


    /**
     * Unlike HeightAnimation, the start height is the second argument and the end height is the
     * third.
     */
    public SmoothHeightAnimation(View view, int startHeight, int endHeight) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        // Frames are skipped once the view's current height equals endHeight, so no further layout
        // is requested; start 0 and end 400 at time 0.25 sets 100.
        if (view.getHeight() != endHeight) {
            int diff = (endHeight - startHeight);
            newHeight = (int) ((float) startHeight + ((float) diff) * interpolatedTime);
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
