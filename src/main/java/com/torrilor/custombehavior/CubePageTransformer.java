/*
 * Gives ViewPager pages a cube-like turn: a page within one page-width of centre stays opaque and
 * rotates about its edge nearest the centre, by up to 60 degrees, while pages further off are
 * hidden.
 */
package com.torrilor.custombehavior;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setAlpha(0);

        } else if (position <= 0) {
            page.setAlpha(1);

            page.setPivotX(page.getWidth());
            // At position -0.5 this gives -30 degrees about the right edge.
            page.setRotationY(-60 * Math.abs(position));

        } else if (position <= 1) {
            page.setAlpha(1);

            page.setPivotX(0);
            page.setRotationY(60 * Math.abs(position));
        } else {
            page.setAlpha(0);
        }
    }
}
