/*
 * Links UPLDetailsActivity's six annotated view fields (progress bar, header, back icon, tabs,
 * pager and title) to the views with matching ids under source. Each lookup fails at once, naming
 * the field, when its view is missing or of another type. unbind nulls all six fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

public class UPLDetailsActivity_ViewBinding implements Unbinder {
    private UPLDetailsActivity target;

    public UPLDetailsActivity_ViewBinding(UPLDetailsActivity target, View source) {
        // The target is kept only so that unbind can clear its fields later.
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
        target.viewHeadUpl = Utils.findRequiredViewAsType(source, R.id.head_upl, "field 'viewHeadUpl'", RelativeLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.upl_vp, "field 'pager'", ViewPager.class);
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UPLDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.viewHeadUpl = null;
        target.imgBack = null;
        target.tabs = null;
        target.pager = null;
        target.pageTitle = null;
    }
}
