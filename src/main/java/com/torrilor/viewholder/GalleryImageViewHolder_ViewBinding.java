/*
 * ButterKnife.bind constructs this binding for GalleryImageViewHolder. It looks up R.id.galleryIV
 * and fails if that view is missing or is not an ImageView; unbind clears the field.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class GalleryImageViewHolder_ViewBinding implements Unbinder {
  private GalleryImageViewHolder target;

  public GalleryImageViewHolder_ViewBinding(GalleryImageViewHolder target, View source) {
    this.target = target;

    target.galleryImageView = Utils.findRequiredViewAsType(source, R.id.galleryIV, "field 'galleryImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryImageViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImageView = null;
  }
}
