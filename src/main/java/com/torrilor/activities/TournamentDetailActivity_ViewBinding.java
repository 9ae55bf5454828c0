/*
 * Wires the detail activity's layout views into its package-visible fields and clears them again.
 * The constructor looks up each view by id in the given root view and assigns it to the matching
 * field of the target. unbind nulls every field and the target reference, so the binding can be
 * released only once.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentDetailActivity_ViewBinding implements Unbinder {
  private TournamentDetailActivity target;

  /**
   * findRequiredViewAsType fails when an id is missing or the view has the wrong type, and the
   * quoted field name goes into that error; source must already hold the inflated layout.
   */
  public TournamentDetailActivity_ViewBinding(TournamentDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'toolBar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.htab_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.htab_tabs, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.htab_appbar_2, "field 'appBarLayout'", AppBarLayout.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favIcon'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.htab_maincontent, "field 'rootLayout'", CoordinatorLayout.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notify_layout, "field 'notifyLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tmnt_title, "field 'title'", TextView.class);
    target.imgActionBarBg = Utils.findRequiredViewAsType(source, R.id.action_bar_bg, "field 'imgActionBarBg'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.pinIcon = Utils.findRequiredViewAsType(source, R.id.pin_ic, "field 'pinIcon'", AppCompatImageView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", CircleImageView.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  /**
   * Clearing the target first makes a second call throw IllegalStateException; nulling the fields
   * stops the activity from holding the views after release.
   */
  @Override
  public void unbind() {
    TournamentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.favIcon = null;
    target.rootLayout = null;
    target.notificationIcon = null;
    target.notifyLayout = null;
    target.title = null;
    target.imgActionBarBg = null;
    target.imgBack = null;
    target.progressBar = null;
    target.parentLayout = null;
    target.pinIcon = null;
    target.noInternetLayout = null;
    target.imgGame = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
  }
}
