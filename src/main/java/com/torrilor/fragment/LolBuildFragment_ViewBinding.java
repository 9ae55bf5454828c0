/*
 * Assigns LolBuildFragment's RecyclerView and ConstraintLayout fields from the inflated view, and
 * nulls them on unbind. Both ids must be present in the view passed as source, or the constructor
 * throws.
 */
package com.torrilor.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class LolBuildFragment_ViewBinding implements Unbinder {
  private LolBuildFragment target;

  public LolBuildFragment_ViewBinding(LolBuildFragment target, View source) {
    this.target = target;

    target.buildRecyclerView = Utils.findRequiredViewAsType(source, R.id.buildRecyclerView, "field 'buildRecyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LolBuildFragment target = this.target;
    // unbind works once; a repeated call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildRecyclerView = null;
    target.rootLayout = null;
  }
}
