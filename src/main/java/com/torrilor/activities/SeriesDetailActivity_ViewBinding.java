/*
 * Copies the views of SeriesDetailActivity's layout into its fields by id and releases them again
 * in unbind. Many ids here are snake_case and differ from the field names, and some pairs look
 * alike, so this id-to-field mapping is what to check when the layout changes. The one-argument
 * constructor roots the lookups at the window's decor view, so it must run after setContentView.
 * unbind may run only once per instance.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

/**
 * Fills SeriesDetailActivity's annotated view fields from the given root view and clears them
 * again in unbind; one instance serves one activity until unbind.
 */
public class SeriesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private SeriesDetailActivity target;

  public SeriesDetailActivity_ViewBinding(SeriesDetailActivity target) {
    // Searching from the decor view reaches any view in the window by id, including the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SeriesDetailActivity_ViewBinding(SeriesDetailActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, citing the quoted field, when source has no view
    // with the id or the view is not of the given class. Binding a layout that lacks any of these
    // ids therefore fails.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", AppCompatImageView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'commentLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.viewBottomChat = Utils.findRequiredViewAsType(source, R.id.view_bottom_chat, "field 'viewBottomChat'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", AppCompatImageView.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor, "field 'imgTorrilor'", AppCompatImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", CoordinatorLayout.class);
    target.commentPostedTime = Utils.findRequiredViewAsType(source, R.id.commentPostedTime, "field 'commentPostedTime'", TextView.class);
    target.commentCountTxt = Utils.findRequiredViewAsType(source, R.id.commentCountTxt, "field 'commentCountTxt'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", EditText.class);
    target.appbarTitle = Utils.findRequiredViewAsType(source, R.id.appbarTitle, "field 'appbarTitle'", TextView.class);
    // noInternetLayout (id noInternetLayout) and viewNoInternet (id view_no_internet_) are two
    // separate RelativeLayout fields.
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", RelativeLayout.class);
    target.postNewCommentTxt = Utils.findRequiredViewAsType(source, R.id.post_new_comment_txt, "field 'postNewCommentTxt'", TextView.class);
    // Two similar ids feed different fields: layout_post_comment, a RelativeLayout, goes to
    // layoutPostComment here, while layoutPostComment, a LinearLayout, goes to postCommentLayout
    // further down.
    target.layoutPostComment = Utils.findRequiredViewAsType(source, R.id.layout_post_comment, "field 'layoutPostComment'", RelativeLayout.class);
    target.txtViewComment = Utils.findRequiredViewAsType(source, R.id.txt_view_comment, "field 'txtViewComment'", TextView.class);
    target.liComment = Utils.findRequiredViewAsType(source, R.id.li_comment, "field 'liComment'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imagGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imagGif'", ImageView.class);
    target.gifFiles = Utils.findRequiredViewAsType(source, R.id.gifFiles, "field 'gifFiles'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", AppCompatImageView.class);
    target.commentSessionTxt = Utils.findRequiredViewAsType(source, R.id.commentSessionTxt, "field 'commentSessionTxt'", TextView.class);
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.profileImg, "field 'profileImg'", CircleImageView.class);
    target.userComment = Utils.findRequiredViewAsType(source, R.id.userComment, "field 'userComment'", TextView.class);
    target.galleryAndGifPickerFragmentRoot = Utils.findRequiredViewAsType(source, R.id.galleryAndGifPickerFragmentRoot, "field 'galleryAndGifPickerFragmentRoot'", RelativeLayout.class);
    // Field names follow the activity's declarations, not the ids: the id imgCompetetorOne is
    // bound to imagCompetetorOne.
    target.imagCompetetorOne = Utils.findRequiredViewAsType(source, R.id.imgCompetetorOne, "field 'imagCompetetorOne'", ImageView.class);
    target.imagCompetetorTwo = Utils.findRequiredViewAsType(source, R.id.imgCompetetorTwo, "field 'imagCompetetorTwo'", ImageView.class);
    target.teamOneScore = Utils.findRequiredViewAsType(source, R.id.teamOneScore, "field 'teamOneScore'", TextView.class);
    target.teamTwoTwoScore = Utils.findRequiredViewAsType(source, R.id.teamTwoTwoScore, "field 'teamTwoTwoScore'", TextView.class);
    // The id tabMenu is bound to a TableLayout field, tableMenu, which is separate from the
    // TabLayout bound from tab_layout below.
    target.tableMenu = Utils.findRequiredViewAsType(source, R.id.tabMenu, "field 'tableMenu'", TableLayout.class);
    // The ids txtOffline_ and view_no_internet_ end in an underscore, but their fields do not.
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txtOffline_, "field 'txtOffline'", TextView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet_, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.viewRetry, "field 'viewRetry'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.postCommentLayout = Utils.findRequiredViewAsType(source, R.id.layoutPostComment, "field 'postCommentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeriesDetailActivity target = this.target;
    // target is null after an earlier unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding gives up its activity reference before it clears the fields.
    this.target = null;

    // The fields nulled here must match the ones the constructor sets; any field left out stays
    // pointing at its view after unbind.
    target.backButton = null;
    target.notificationIcon = null;
    target.commentLayout = null;
    target.viewPager = null;
    target.progressBar = null;
    target.viewBottomChat = null;
    target.retryButton = null;
    target.shareButton = null;
    target.imgTorrilor = null;
    target.parentLayout = null;
    target.commentPostedTime = null;
    target.commentCountTxt = null;
    target.txtComment = null;
    target.appbarTitle = null;
    target.noInternetLayout = null;
    target.postNewCommentTxt = null;
    target.layoutPostComment = null;
    target.txtViewComment = null;
    target.liComment = null;
    target.imgClose = null;
    target.imagGif = null;
    target.gifFiles = null;
    target.btnSend = null;
    target.commentSessionTxt = null;
    target.profileImg = null;
    target.userComment = null;
    target.galleryAndGifPickerFragmentRoot = null;
    target.imagCompetetorOne = null;
    target.imagCompetetorTwo = null;
    target.teamOneScore = null;
    target.teamTwoTwoScore = null;
    target.tableMenu = null;
    target.txtOffline = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.tabLayout = null;
    target.postCommentLayout = null;
  }
}
