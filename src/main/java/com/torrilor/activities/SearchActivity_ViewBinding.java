/*
 * Wires the activity's bound view fields: the constructor looks up each view by its ID under the
 * given root view and assigns it to the matching field, and unbind clears them all. ButterKnife's
 * findRequiredViewAsType throws if a view with that ID is missing or has the wrong type, naming
 * the field in its message.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each of the twelve fields the activity declares with @BindView is assigned here, all looked
    // up under the same source view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'progressBar'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.searchRV = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'searchRV'", RecyclerView.class);
    target.viewNoSearchItem = Utils.findRequiredViewAsType(source, R.id.view_no_search_item, "field 'viewNoSearchItem'", RelativeLayout.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txtFeedback'", TextView.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.toolbar = null;
    target.searchView = null;
    target.progressBar = null;
    target.imgBack = null;
    target.searchRV = null;
    target.viewNoSearchItem = null;
    target.txtFeedback = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
    target.closeButton = null;
  }
}
