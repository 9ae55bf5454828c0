/*
 * Looks up views of NewProfileFragment's layout by resource id inside a root view and stores each
 * one in the matching field of the fragment. unbind later sets all of those fields back to null.
 * The constructor does every lookup up front, so the layout must hold each id with a view of the
 * stated class. unbind may be called only once, because it marks itself cleared by nulling its own
 * target.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewProfileFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private NewProfileFragment target;

  /**
   * Each Utils.findRequiredViewAsType call searches source for the id and throws
   * IllegalStateException when the view is missing or is not of the given class; the quoted field
   * name only goes into that error message. Lookups run in order, so a failure stops the
   * constructor and leaves the later fields unset.
   */
  public NewProfileFragment_ViewBinding(NewProfileFragment target, View source) {
    this.target = target;

    // Assigning straight into the fragment's fields means none of these fields can be private in
    // NewProfileFragment.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.htab_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.htab_viewpager, "field 'viewPager'", ViewPager.class);
    target.profileImageLayout = Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profileImageLayout'", RelativeLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // countryImage and userCountryFlag are both FlagImageView fields but come from different ids,
    // flagView and userCountryFlag, so each needs its own view in the layout.
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.flagView, "field 'countryImage'", FlagImageView.class);
    target.profileTxt = Utils.findRequiredViewAsType(source, R.id.profile_txt, "field 'profileTxt'", TextView.class);
    target.txtMemberFor = Utils.findRequiredViewAsType(source, R.id.txt_member_for, "field 'txtMemberFor'", TextView.class);
    target.reputationLayout = Utils.findRequiredViewAsType(source, R.id.reputation_layout, "field 'reputationLayout'", LinearLayout.class);
    target.reputationCountTV = Utils.findRequiredViewAsType(source, R.id.reputation_count, "field 'reputationCountTV'", TextView.class);
    target.postCount = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
    // editButton is typed as TextView, unlike editProfile below, which is an AppCompatImageView;
    // changing either view's class in the layout must be matched here.
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", TextView.class);
    target.publicUserBtnLayout = Utils.findRequiredViewAsType(source, R.id.public_user_btn_layout, "field 'publicUserBtnLayout'", LinearLayout.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'signUpBtn'", TextView.class);
    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'signInBtn'", TextView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'pBar'", ProgressBar.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.htab_collapse_toolbar, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.viewtopProfile = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'viewtopProfile'", RelativeLayout.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    target.profileInfo = Utils.findRequiredViewAsType(source, R.id.profile_info_layout, "field 'profileInfo'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top, "field 'topBar'", ConstraintLayout.class);
    target.currentUserName = Utils.findRequiredViewAsType(source, R.id.currentUserName, "field 'currentUserName'", TextView.class);
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.edit_profile, "field 'editProfile'", AppCompatImageView.class);
    target.naviDrawer = Utils.findRequiredViewAsType(source, R.id.naviDrawer, "field 'naviDrawer'", ImageView.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", ImageView.class);
    target.userCountryFlag = Utils.findRequiredViewAsType(source, R.id.userCountryFlag, "field 'userCountryFlag'", FlagImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and this.target is nulled before any field is cleared, so a
    // second unbind throws instead of clearing the fragment twice.
    NewProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled by the constructor is reset here, so fragment code that reads a view
    // after unbind gets null rather than a view from the old hierarchy.
    target.tabLayout = null;
    target.viewPager = null;
    target.profileImageLayout = null;
    target.profileImage = null;
    target.countryImage = null;
    target.profileTxt = null;
    target.txtMemberFor = null;
    target.reputationLayout = null;
    target.reputationCountTV = null;
    target.postCount = null;
    target.editButton = null;
    target.publicUserBtnLayout = null;
    target.signUpBtn = null;
    target.signInBtn = null;
    target.pBar = null;
    target.retryButton = null;
    target.noInternetText = null;
    target.noInternetLayout = null;
    target.toolbarLayout = null;
    target.viewtopProfile = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
    target.profileInfo = null;
    target.topBar = null;
    target.currentUserName = null;
    target.editProfile = null;
    target.naviDrawer = null;
    target.notification = null;
    target.userCountryFlag = null;
  }
}
