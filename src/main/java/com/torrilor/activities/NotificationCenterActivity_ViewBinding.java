/*
 * Wires the twelve views that NotificationCenterActivity uses into its package-visible fields, and
 * clears them in unbind. The constructor resolves each view by id from the root view and checks
 * its type through ButterKnife's Utils, which throws if a required view is missing. The activity's
 * listeners, receivers and render code all rely on these fields being set, so binding must happen
 * before setupListeners or any load. unbind nulls every field once, and any later call throws.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class NotificationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. A null value means the bindings are
   * already cleared.
   */
  private NotificationCenterActivity target;

  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target, View source) {
    this.target = target;

    // The RecyclerView that setupRecycler later fills with the notification adapter.
    target.listNotifications = Utils.findRequiredViewAsType(source, R.id.list_notifications, "field 'listNotifications'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_notification, "field 'imgBack'", AppCompatImageView.class);
    target.txtNoNotification = Utils.findRequiredViewAsType(source, R.id.txt_no_notification, "field 'txtNoNotification'", TextView.class);
    // The progress bar is bound under p_bar. The activity tints it and toggles it on every load.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.viewNoNotification = Utils.findRequiredViewAsType(source, R.id.view_no_notification, "field 'viewNoNotification'", RelativeLayout.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    // The offline panel, its large image and txtOffline together form the offline state that
    // showOffline and hideOffline toggle.
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    // The mark-all control is a TextView, and renderNotifications shows or hides it based on the
    // unread count.
    target.markAllAsReadButton = Utils.findRequiredViewAsType(source, R.id.markAllAsRead, "field 'markAllAsReadButton'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationCenterActivity target = this.target;
    // Rejects a second unbind so the fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order it was bound, so no view stays reachable through the
    // activity after unbind.
    target.listNotifications = null;
    target.imgBack = null;
    target.txtNoNotification = null;
    target.progressBar = null;
    target.swipeRefresh = null;
    target.rootLayout = null;
    target.viewNoNotification = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
    target.markAllAsReadButton = null;
  }
}
