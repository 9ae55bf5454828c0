/*
 * Connects GalleryPickerFragment's grid and button fields to views in an inflated layout for
 * ButterKnife, and sets them back to null on unbind.
 */
package com.torrilor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrilor.R;

public class GalleryPickerFragment_ViewBinding implements Unbinder {
  private GalleryPickerFragment target;

  public GalleryPickerFragment_ViewBinding(GalleryPickerFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks a view with that id or of that type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.galleryFab = Utils.findRequiredViewAsType(source, R.id.galleryFab, "field 'galleryFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    GalleryPickerFragment target = this.target;
    // unbind works only once, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.galleryFab = null;
  }
}
