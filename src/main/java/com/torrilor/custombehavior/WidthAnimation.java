/*
 * Animation that widens or narrows a view linearly from the width it had when the animation was
 * built to a target width, updating its layout params and requesting a layout on each frame.
 */
package com.torrilor.custombehavior;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation {

    private View view;
    private int targetWidth;
    private int startWidth;

    public WidthAnimation(View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
        // The start width is captured here, not when the animation starts, so a view that has not
        // been laid out yet starts from 0.
        if (view != null) {
            startWidth = view.getWidth();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // From 100 to 250 at time 0.4: 100 + (int)(150 × 0.4) = 160.
        int newWidth = startWidth + (int) ((this.targetWidth - startWidth) * interpolatedTime);
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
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
