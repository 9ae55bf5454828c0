/*
 * Sets FeedsHomeFragment's single view field from the layout by id, and clears it in unbind, which
 * may only run once.
 */
package com.torrilor.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class FeedsHomeFragment_ViewBinding implements Unbinder {
  private FeedsHomeFragment target;

  public FeedsHomeFragment_ViewBinding(FeedsHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the layout has no view with this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    FeedsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
