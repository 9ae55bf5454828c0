/*
 * Looks up four views of a SettingsActivity by id in a given root view and stores them in the
 * activity's fields, then on unbind sets those fields back to null. A binding can be unbound only
 * once.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

/**
 * Binds the four offline-state views of SettingsActivity by id.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Every lookup is required. A missing id, or a view of another class, stops construction with an
   * exception that names the quoted field.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor, "field 'imgTorrilor'", AppCompatImageView.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.text_offline, "field 'txtOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here, because the first one cleared the stored reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNoInternet = null;
    target.viewRetry = null;
    target.imgTorrilor = null;
    target.txtOffline = null;
  }
}
