/*
 * Fills the RecyclerView and message TextView fields of a BracketsViewPagerItemFragment from its
 * layout and clears them on unbind. A missing id or a wrong view type throws at lookup. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.torrilor.fragment.bracketsscreen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class BracketsViewPagerItemFragment_ViewBinding implements Unbinder {
  private BracketsViewPagerItemFragment target;

  public BracketsViewPagerItemFragment_ViewBinding(BracketsViewPagerItemFragment target,
      View source) {
    this.target = target;

    target.bracketsRV = Utils.findRequiredViewAsType(source, R.id.rv_score_board, "field 'bracketsRV'", RecyclerView.class);
    target.noContentTV = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BracketsViewPagerItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bracketsRV = null;
    target.noContentTV = null;
  }
}
