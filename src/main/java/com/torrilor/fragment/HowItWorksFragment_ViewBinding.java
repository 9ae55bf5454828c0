/*
 * Connects HowItWorksFragment's five view fields to views in an inflated layout, and clears them
 * again. The constructor assigns each field from source, and unbind nulls every field; unbind may
 * run only once per binding object.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class HowItWorksFragment_ViewBinding implements Unbinder {
  private HowItWorksFragment target;

  public HowItWorksFragment_ViewBinding(HowItWorksFragment target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, or the view is not of the given
    // class, ButterKnife throws IllegalStateException naming the quoted field.
    target.htmlText = Utils.findRequiredViewAsType(source, R.id.text, "field 'htmlText'", TextView.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    HowItWorksFragment target = this.target;
    // target doubles as a one-shot flag, so a second unbind fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htmlText = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
  }
}
