/*
 * Connects HomeFragment to its layout. The constructor assigns the pager view found under
 * R.id.home_vp to homeVP, and unbind clears it. A second unbind throws IllegalStateException,
 * because the host reference is nulled on the first.
 */
package com.torrilor.fragment.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment host;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.host = target;
        // Throws if R.id.home_vp is missing from source or is not a ViewPager.
        target.homeVP = Utils.findRequiredViewAsType(source, R.id.home_vp, "field \'homeVP\'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.host;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing host first is what makes a repeated unbind reach the exception above.
            this.host = null;
            target.homeVP = null;
        }
    }
}
