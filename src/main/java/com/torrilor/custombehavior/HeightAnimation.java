/*
 * Animation that resizes a view's layout height linearly from a start value to a target value,
 * writing the height into its layout params and requesting a layout on each frame.
 */
package com.torrilor.custombehavior;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
    View view;
    int startHeight;
    final int targetHeight;


    /**
     * Argument order is target height first, then start height.
     */
    public HeightAnimation(View view, int targetHeight, int startHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        // With start 100, target 300 and interpolated time 0.5: 100 + 200 × 0.5 = 200, truncated
        // to int.
        newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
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
