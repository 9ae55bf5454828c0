/*
 * ViewPager whose page-change scroll duration can be scaled: right after construction it swaps the
 * pager's internal scroller for a DurationScroller using the pager's own interpolator, and
 * setScrollDurationFactor forwards the factor to that scroller.
 */
package com.torrilor.custombehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends ViewPager {

    private DurationScroller scroller = null;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    // Replaces the ViewPager's private scroller and reuses its private interpolator via reflection
    private void postInitViewPager() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // The interpolator field is static, hence get(null). If any lookup or the assignment
            // throws, the exception is swallowed, the pager keeps its own scroller, and
            // this.scroller stays null.
            scrollerField.set(this, scroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null)));
        } catch (Exception e) {
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setDurationFactor(scrollFactor);
    }
}
