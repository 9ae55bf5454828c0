package com.torrilor.fragment.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

public class MatchesHomeTab_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private MatchesHomeTab target;

    public MatchesHomeTab_ViewBinding(MatchesHomeTab target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType finds the view and casts it to the given class; the field name string is used in
        // the error report if a view is missing or of the wrong type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.date_vp, "field \'viewPager\'", ViewPager.class);
        // Each lookup below follows the same rule: a missing id or a different view type throws,
        // so the constructor either binds all seven views or fails.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field \'tabLayout\'", TabLayout.class);
        target.pBar =
            Utils.findRequiredViewAsType(source, R.id.progress_bar, "field \'pBar\'", ProgressBar.class);
        target.noInternetLayout =
            Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field \'noInternetLayout\'",
                RelativeLayout.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field \'retryButton\'",
            TextView.class);
        target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field \'noInternetText\'",
            TextView.class);
        target.contentLayout =
            Utils.findRequiredViewAsType(source, R.id.content_layout, "field \'contentLayout\'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the views can still be cleared after the field is nulled.
        MatchesHomeTab target = this.target;
        // A second unbind finds null here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled before the views, so a repeated call fails even if clearing were interrupted.
            this.target = null;
            target.viewPager = null;
            target.tabLayout = null;
            target.pBar = null;
            target.noInternetLayout = null;
            target.retryButton = null;
            target.noInternetText = null;
            target.contentLayout = null;
        }
    }
}
