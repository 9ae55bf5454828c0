/*
 * Wires two views of a NewFavoritesActivity, the favorites container and the back button, into its
 * fields, and clears them in unbind. Each lookup fails fast through ButterKnife's Utils when the
 * id is absent or the view has the wrong type. unbind works once and then throws.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class NewFavoritesActivity_ViewBinding implements Unbinder {
  private NewFavoritesActivity target;

  public NewFavoritesActivity_ViewBinding(NewFavoritesActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.favorites_container, "field 'container'", FrameLayout.class);
    // The back button is looked up under back_button, while the field is named imgBack.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'imgBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NewFavoritesActivity target = this.target;
    // The target reference doubles as the bound flag, so repeated unbind calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imgBack = null;
  }
}
