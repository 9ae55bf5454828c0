/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it moves sideways, so horizontal
 * swipes reach its children instead of starting a pull-to-refresh.
 */
package com.torrilor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private int touchSlop;
    private float downX;
    private boolean isDragging;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(ev).getX();
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float xDiff = Math.abs(ev.getX() - downX);
                // Once horizontal travel passes touchSlop, isDragging keeps returning false until
                // the next ACTION_DOWN, even if the finger moves back. For example, with a 16 px
                // slop a 20 px sideways move hands the gesture to the children.
                if (isDragging || xDiff > touchSlop) {
                    isDragging = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }
}
