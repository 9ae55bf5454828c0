/*
 * Binds feedSettingsRV and progressBar to their layout views for FeedSettingFragment, failing at
 * bind time if either id is missing or has another type; unbind clears both, and a second call
 * throws because target is already null.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class FeedSettingFragment_ViewBinding implements Unbinder {
  private FeedSettingFragment target;

  public FeedSettingFragment_ViewBinding(FeedSettingFragment target, View source) {
    this.target = target;

    target.feedSettingsRV = Utils.findRequiredViewAsType(source, R.id.feed_setting_rv, "field 'feedSettingsRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeedSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedSettingsRV = null;
    target.progressBar = null;
  }
}
