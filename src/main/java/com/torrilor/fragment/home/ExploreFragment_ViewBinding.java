/*
 * Fills ExploreFragment's bound view fields from an inflated layout and clears them again in
 * unbind. The constructor looks up each view by id with Utils.findRequiredViewAsType, which throws
 * when a view is missing or of the wrong type, so every field is set once it returns. unbind works
 * once; a second call throws because target has been cleared.
 */
package com.torrilor.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  /**
   * Called by ButterKnife.bind; the target fields are package-private, which lets this class in
   * the same package assign them.
   */
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    target.recommendedRV = Utils.findRequiredViewAsType(source, R.id.recommended_rv, "field 'recommendedRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each of the grouped fields in ExploreFragment gets its view from its own id here.
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    // Guards against a second unbind once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment lives
    // on.
    target.recommendedRV = null;
    target.swipeRefreshLayout = null;
    target.noInternetLayout = null;
    target.retryButton = null;
    target.noInternetText = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
  }
}
