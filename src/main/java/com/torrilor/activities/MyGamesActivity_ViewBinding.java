/*
 * Wires four views of a MyGamesActivity into its fields and clears them again. The constructor
 * looks each view up by id in the given root view and casts it to the expected type, and
 * ButterKnife's Utils throws if a required view is absent. unbind nulls the same fields and can
 * succeed only once.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class MyGamesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is what marks the bindings
   * as already cleared.
   */
  private MyGamesActivity target;

  public MyGamesActivity_ViewBinding(MyGamesActivity target, View source) {
    this.target = target;

    // The description string is only used in the error ButterKnife raises when the id is missing
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textHeading = Utils.findRequiredViewAsType(source, R.id.text_heading, "field 'textHeading'", TextView.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyGamesActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released even while the activity object is
    // still referenced.
    target.toolbar = null;
    target.textHeading = null;
    target.textComment = null;
    target.imgBack = null;
  }
}
