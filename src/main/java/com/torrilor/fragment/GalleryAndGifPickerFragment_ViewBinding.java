/*
 * Binds tabs and mViewPager to their layout views for GalleryAndGifPickerFragment, failing at bind
 * time if either id is missing or has another type; unbind clears both, and a second call throws
 * because target is already null.
 */
package com.torrilor.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

public class GalleryAndGifPickerFragment_ViewBinding implements Unbinder {
  private GalleryAndGifPickerFragment target;

  public GalleryAndGifPickerFragment_ViewBinding(GalleryAndGifPickerFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryAndGifPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.mViewPager = null;
  }
}
