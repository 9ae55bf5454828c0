/*
 * Binds the edit-profile screen's views to fields of an EditProfileActivity and later clears them.
 * The constructor looks up each view in the given root by resource id and assigns it to the
 * activity, and unbind nulls the same fields. Unbind works once per binder: a second call finds
 * the stored target already cleared and throws.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity between binding and unbinding; a non-null target is also the marker that the
 * bindings are live.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * source is the view tree searched for every id, so it must already hold the full layout. All
   * nineteen lookups are required, and the first absent or mistyped view ends construction with an
   * exception.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the id is absent or the
    // view is not a RelativeLayout.
    target.actionbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_content_layout, "field 'actionbarLayout'", RelativeLayout.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'userNameET'", EditText.class);
    target.bioET = Utils.findRequiredViewAsType(source, R.id.bio_et, "field 'bioET'", EditText.class);
    target.profilePicOverlay = Utils.findRequiredViewAsType(source, R.id.profile_pic_overlay, "field 'profilePicOverlay'", CircleImageView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatImageView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'pBar'", ProgressBar.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.done_btn, "field 'doneBtn'", TextView.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", EditText.class);
    target.changePwdLayout = Utils.findRequiredViewAsType(source, R.id.change_pwd_layout, "field 'changePwdLayout'", RelativeLayout.class);
    target.profilePicEditBtn = Utils.findRequiredViewAsType(source, R.id.profile_pic_camera_btn, "field 'profilePicEditBtn'", AppCompatImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.currentPwdET = Utils.findRequiredViewAsType(source, R.id.current_pwd_et, "field 'currentPwdET'", EditText.class);
    target.newPwdET = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdET'", EditText.class);
    target.verifyPwdET = Utils.findRequiredViewAsType(source, R.id.verify_pwd_et, "field 'verifyPwdET'", EditText.class);
    target.imgCircleBg = Utils.findRequiredViewAsType(source, R.id.ic_circle, "field 'imgCircleBg'", CircleImageView.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imgCamera'", CircleImageView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'viewRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before touching any field means a repeated
    // unbind stops at the null check instead of writing to the activity again.
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so none of them may
    // be used after unbind.
    target.actionbarLayout = null;
    target.profilePic = null;
    target.userNameET = null;
    target.bioET = null;
    target.profilePicOverlay = null;
    target.cancelBtn = null;
    target.pBar = null;
    target.ccp = null;
    target.doneBtn = null;
    target.emailET = null;
    target.changePwdLayout = null;
    target.profilePicEditBtn = null;
    target.confirmBtn = null;
    target.currentPwdET = null;
    target.newPwdET = null;
    target.verifyPwdET = null;
    target.imgCircleBg = null;
    target.imgCamera = null;
    target.viewRoot = null;
  }
}
