/*
 * Binds the follower screen's back button, list, progress bar and title into the fields of a
 * FollowerActivity and clears them on unbind.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class FollowerActivity_ViewBinding implements Unbinder {
  private FollowerActivity target;

  /**
   * Each of the four views is required: a missing id or a view of another type throws an exception
   * whose message names the field, so onCreate never continues with an unset view.
   */
  public FollowerActivity_ViewBinding(FollowerActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
    target.followRV = Utils.findRequiredViewAsType(source, R.id.follow_RV, "field 'followRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title_appbar, "field 'pageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowerActivity target = this.target;
    // unbind() works once per binding; a second call finds target cleared and throws, instead of
    // nulling fields on an activity that may be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.followRV = null;
    target.progressBar = null;
    target.pageTitle = null;
  }
}
