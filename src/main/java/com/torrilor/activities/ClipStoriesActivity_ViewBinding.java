/*
 * Binds the activity's clip_view_pager to its clipViewPager field, throwing if that view is
 * missing or of another class, and nulls the field again on unbind; a second unbind throws.
 */
package com.torrilor.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;
import com.torrilor.custombehavior.ViewPagerCustomDuration;

public class ClipStoriesActivity_ViewBinding implements Unbinder {
  private ClipStoriesActivity target;

  public ClipStoriesActivity_ViewBinding(ClipStoriesActivity target, View source) {
    this.target = target;

    target.clipViewPager = Utils.findRequiredViewAsType(source, R.id.clip_view_pager, "field 'clipViewPager'", ViewPagerCustomDuration.class);
  }

  @Override
  public void unbind() {
    ClipStoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipViewPager = null;
  }
}
