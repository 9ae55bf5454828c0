/*
 * Connects the eleven view fields of an OB1Fragment to views found by id under the inflated root,
 * and clears them on unbind. The binding must run before OB1Fragment reads any of these fields,
 * and ButterKnife.bind in onCreateView runs it before anything else touches them.
 */
package com.torrilor.fragment.onboarding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class OB1Fragment_ViewBinding implements Unbinder {
  private OB1Fragment target;

  public OB1Fragment_ViewBinding(OB1Fragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent from the
    // layout or the view has another type, so layout edits must keep these ids and types.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextHeading = Utils.findRequiredViewAsType(source, R.id.text_heading, "field 'mTextHeading'", TextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", RelativeLayout.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    OB1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so a second unbind throws; the fields are then nulled, and any
    // later use of them by the fragment throws NullPointerException.
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mTextHeading = null;
    target.noInternetLayout = null;
    target.noInternetText = null;
    target.retryButton = null;
    target.viewBottom = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
  }
}
