/*
 * Connects HatShelfFragment's list field to the hatShelf view in an inflated layout for
 * ButterKnife, and clears it on unbind.
 */
package com.torrilor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class HatShelfFragment_ViewBinding implements Unbinder {
  private HatShelfFragment target;

  public HatShelfFragment_ViewBinding(HatShelfFragment target, View source) {
    this.target = target;

    // This fails if the layout has no RecyclerView with this id.
    target.hatShelf = Utils.findRequiredViewAsType(source, R.id.hatShelf, "field 'hatShelf'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HatShelfFragment target = this.target;
    // Only one unbind is allowed, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hatShelf = null;
  }
}
