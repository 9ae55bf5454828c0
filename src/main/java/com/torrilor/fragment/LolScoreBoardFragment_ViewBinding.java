/*
 * Binds LolScoreBoardFragment's single RecyclerView field to R.id.scoreBoard in the given view,
 * and nulls it on unbind, which may be called only once.
 */
package com.torrilor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class LolScoreBoardFragment_ViewBinding implements Unbinder {
  private LolScoreBoardFragment target;

  public LolScoreBoardFragment_ViewBinding(LolScoreBoardFragment target, View source) {
    this.target = target;

    // Throws if R.id.scoreBoard is missing from source or is not a RecyclerView.
    target.scoreBoard = Utils.findRequiredViewAsType(source, R.id.scoreBoard, "field 'scoreBoard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LolScoreBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreBoard = null;
  }
}
