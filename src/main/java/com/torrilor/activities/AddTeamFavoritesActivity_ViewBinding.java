/*
 * Connects AddTeamFavoritesActivity's twelve view fields to the views with matching ids under a
 * given root, and clears them again. The constructor fills every field; findRequiredViewAsType
 * throws if a view is missing or has another type, and the quoted field name goes into that error.
 * unbind clears target first and then nulls each field, so a second call finds target null and
 * throws IllegalStateException.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class AddTeamFavoritesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; unbind uses that null to detect a
   * repeated call.
   */
  private AddTeamFavoritesActivity target;

  /**
   * The views are looked up under source, the root view passed to the constructor.
   */
  public AddTeamFavoritesActivity_ViewBinding(AddTeamFavoritesActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDone = Utils.findRequiredViewAsType(source, R.id.txt_done, "field 'txtDone'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", AppCompatImageView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", EditText.class);
    target.imgCloseSearch = Utils.findRequiredViewAsType(source, R.id.close_search, "field 'imgCloseSearch'", AppCompatImageView.class);
    target.favoritesRV = Utils.findRequiredViewAsType(source, R.id.list_favorites, "field 'favoritesRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTeamFavoritesActivity target = this.target;
    // A second unbind ends here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.imgBack = null;
    target.txtTitle = null;
    target.txtDone = null;
    target.imgSearch = null;
    target.txtSearch = null;
    target.imgCloseSearch = null;
    target.favoritesRV = null;
    target.progressBar = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
  }
}
