/*
 * Fills and clears LatestNewsViewHolder's two annotated fields. The holder's constructor attaches
 * its click listener to rootLayout right after binding, so both views must exist in the inflated
 * row.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class LatestNewsViewHolder_ViewBinding implements Unbinder {
  private LatestNewsViewHolder target;

  public LatestNewsViewHolder_ViewBinding(LatestNewsViewHolder target, View source) {
    this.target = target;

    target.newsHeading = Utils.findRequiredViewAsType(source, R.id.newsHeading, "field 'newsHeading'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LatestNewsViewHolder target = this.target;
    // Guards against a second unbind(), since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsHeading = null;
    target.rootLayout = null;
  }
}
