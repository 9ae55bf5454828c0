/*
 * Fills seven view fields of a TournamentsHomeActivity by id from a root view and clears them
 * again on unbind. These are the toolbar, back and search buttons, tabs, pager and a spinner row.
 * The constructor must run before unbind, and unbind may run only once.
 */
package com.torrilor.activities.explorescreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

/**
 * Binds the seven @BindView fields of TournamentsHomeActivity from tab_tournaments.
 */
public class TournamentsHomeActivity_ViewBinding implements Unbinder {
    private TournamentsHomeActivity target;

    /**
     * source is the view tree searched for each id, and the activity only receives the results.
     * The layout inside source must therefore hold all seven ids, or the lookup for the first
     * missing one throws.
     */
    public TournamentsHomeActivity_ViewBinding(TournamentsHomeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backBtn'", AppCompatImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", AppCompatImageView.class);
        target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
        target.spinnerText = Utils.findRequiredViewAsType(source, R.id.spinner_text, "field 'spinnerText'", TextView.class);
    }

    @Override
    public void unbind() {
        TournamentsHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields are nulled, so a repeated call throws
        // at the check above instead of touching the activity a second time.
        this.target = null;

        target.toolbar = null;
        target.backBtn = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.searchBtn = null;
        target.spinnerLayout = null;
        target.spinnerText = null;
    }
}
