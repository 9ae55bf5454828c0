/*
 * Links a GlobalLeaderboardFragment to its views. The constructor looks up eleven views by id
 * under the given root and stores them in the fragment's fields, and unbind sets each field back
 * to null, so the binding can be cleared only once.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GlobalLeaderboardFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private GlobalLeaderboardFragment target;

  public GlobalLeaderboardFragment_ViewBinding(GlobalLeaderboardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // field name appears in that error.
    target.gameSpinner = Utils.findRequiredViewAsType(source, com.torrilor.R.id.spinner_one, "field 'gameSpinner'", Spinner.class);
    target.monthSpinner = Utils.findRequiredViewAsType(source, com.torrilor.R.id.spinner_month, "field 'monthSpinner'", Spinner.class);
    target.globalLeaderBoardRV = Utils.findRequiredViewAsType(source, com.torrilor.R.id.predictions_rv, "field 'globalLeaderBoardRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.torrilor.R.id.pbar, "field 'progressBar'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, com.torrilor.R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, com.torrilor.R.id.head_my_predictions, "field 'header'", RelativeLayout.class);
    target.viewNoResult = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_no_result, "field 'viewNoResult'", RelativeLayout.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, com.torrilor.R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, com.torrilor.R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalLeaderboardFragment target = this.target;
    // A second call to unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind sees
    // no views.
    target.gameSpinner = null;
    target.monthSpinner = null;
    target.globalLeaderBoardRV = null;
    target.progressBar = null;
    target.imgBack = null;
    target.header = null;
    target.viewNoResult = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
  }
}
