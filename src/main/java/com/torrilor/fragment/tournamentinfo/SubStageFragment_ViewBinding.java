/*
 * Binds SubStageFragment's single ViewPager field by id from the layout root and clears it in
 * unbind(). A second unbind() throws because the target reference is nulled on the first.
 */
package com.torrilor.fragment.tournamentinfo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class SubStageFragment_ViewBinding implements Unbinder {
  private SubStageFragment target;

  public SubStageFragment_ViewBinding(SubStageFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SubStageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
