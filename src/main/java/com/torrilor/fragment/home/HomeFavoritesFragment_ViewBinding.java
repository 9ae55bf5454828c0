/*
 * Fills the view fields of HomeFavoritesFragment from its inflated layout when ButterKnife.bind
 * runs in onCreateView, and nulls them in unbind. This must happen before setupTabs, which uses
 * viewPager, tabLayout and retryButton. A binder instance supports only one unbind.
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

public class HomeFavoritesFragment_ViewBinding implements Unbinder {
  private HomeFavoritesFragment target;

  public HomeFavoritesFragment_ViewBinding(HomeFavoritesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view type does not match, with
    // the field name in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.favorites_vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind throw the exception above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.noInternetLayout = null;
    target.noInternetText = null;
    target.retryButton = null;
    target.contentLayout = null;
  }
}
