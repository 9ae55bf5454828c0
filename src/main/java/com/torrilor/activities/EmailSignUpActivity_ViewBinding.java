/*
 * Binds the sign-up screen's views into the fields of an EmailSignUpActivity and later clears
 * them. The constructor looks up each view in the given root by its resource id and stores it in
 * the matching field of the activity. unbind() sets every one of those fields back to null and can
 * run only once per binding.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class EmailSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private EmailSignUpActivity target;

  /**
   * Each lookup finds the view by id under source and casts it to the stated class. If the id is
   * absent or the view has the wrong type, it throws an exception that quotes the "field '...'"
   * description, so the activity never holds a half-checked view. All 22 lookups run in order, and
   * a failure stops at the first bad one, leaving earlier fields already assigned.
   */
  public EmailSignUpActivity_ViewBinding(EmailSignUpActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fbBtn = Utils.findRequiredViewAsType(source, R.id.facebook_btn, "field 'fbBtn'", RelativeLayout.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordET'", EditText.class);
    target.tosTV = Utils.findRequiredViewAsType(source, R.id.terms_of_service_text, "field 'tosTV'", TextView.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy_text, "field 'privacyPolicy'", TextView.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.rel_sign_up, "field 'signUpBtn'", RelativeLayout.class);
    target.skipTV = Utils.findRequiredViewAsType(source, R.id.skipTV, "field 'skipTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.alreadyUserLayout = Utils.findRequiredViewAsType(source, R.id.already_user_layout, "field 'alreadyUserLayout'", RelativeLayout.class);
    target.txtSignIn = Utils.findRequiredViewAsType(source, R.id.txt_signin, "field 'txtSignIn'", TextView.class);
    target.txtAlreadyUser = Utils.findRequiredViewAsType(source, R.id.txt_already_user, "field 'txtAlreadyUser'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", AppCompatImageView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'viewRoot'", RelativeLayout.class);
    target.viewUsername = Utils.findRequiredViewAsType(source, R.id.view_username, "field 'viewUsername'", RelativeLayout.class);
    target.viewEmail = Utils.findRequiredViewAsType(source, R.id.view_email, "field 'viewEmail'", RelativeLayout.class);
    target.viewPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'viewPassword'", RelativeLayout.class);
    target.txtYearCheck = Utils.findRequiredViewAsType(source, R.id.txt_year_check, "field 'txtYearCheck'", TextView.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    EmailSignUpActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so even if a later step failed, this binding
    // would still count as unbound.
    this.target = null;

    // Drops every view reference the constructor set, so the activity no longer points at its old
    // layout; each field must be null-checked before any use after this.
    target.imgBack = null;
    target.heading = null;
    target.toolbar = null;
    target.fbBtn = null;
    target.userNameET = null;
    target.emailET = null;
    target.passwordET = null;
    target.tosTV = null;
    target.privacyPolicy = null;
    target.signUpBtn = null;
    target.skipTV = null;
    target.progressBar = null;
    target.alreadyUserLayout = null;
    target.txtSignIn = null;
    target.txtAlreadyUser = null;
    target.imgCheck = null;
    target.viewRoot = null;
    target.viewUsername = null;
    target.viewEmail = null;
    target.viewPassword = null;
    target.txtYearCheck = null;
    target.viewDetail = null;
  }
}
