/*
 * Sets and clears the one ButterKnife-bound view of HomeLiveMatchesViewHolder, and leaves the
 * pager to the holder itself.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

public class HomeLiveMatchesViewHolder_ViewBinding implements Unbinder {
  private HomeLiveMatchesViewHolder target;

  public HomeLiveMatchesViewHolder_ViewBinding(HomeLiveMatchesViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks R.id.tabDots or if the view there is not a TabLayout.
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeLiveMatchesViewHolder target = this.target;
    // A second unbind() call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDots = null;
  }
}
