/*
 * Binds the six views that a FeedsTabFragment reads to its fields by resource id, and clears them
 * again in unbind. The constructor must run on the inflated layout before those fields are used.
 * Each instance can be unbound once, because unbind drops the stored target.
 */
package com.torrilor.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

public class FeedsTabFragment_ViewBinding implements Unbinder {
  private FeedsTabFragment target;

  /**
   * Each lookup throws if the id is missing from source or the found view has another type. The
   * quoted field name appears in that error.
   */
  public FeedsTabFragment_ViewBinding(FeedsTabFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.favorites_vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a second unbind call fail the check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.noInternetLayout = null;
    target.noInternetText = null;
    target.retryButton = null;
    target.contentLayout = null;
  }
}
