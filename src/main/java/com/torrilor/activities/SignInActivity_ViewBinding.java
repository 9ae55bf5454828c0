/*
 * Attaches the sign-in screen's views to the matching fields of a SignInActivity, and later
 * detaches them. The constructor looks up each view in the given root by resource id and stores it
 * in the activity. unbind clears the same fields again. It may run only once per binding, because
 * the stored target is what marks the bindings as still live.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep one object and release every bound view
 * through it.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which activity to clear; it is null once unbind has run.
   */
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from source, or the view has a different type,
    // ButterKnife raises an error that names the field through the quoted description. The layout
    // ids and the field types must therefore stay in step.
    target.heading = Utils.findRequiredViewAsType(source, R.id.text_sign_in, "field 'heading'", TextView.class);
    target.fbBtn = Utils.findRequiredViewAsType(source, R.id.facebook_btn, "field 'fbBtn'", RelativeLayout.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.user_name_or_email_et, "field 'userNameET'", AppCompatEditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordET'", AppCompatEditText.class);
    target.forgotPasswordTxt = Utils.findRequiredViewAsType(source, R.id.forgot_pass_txt, "field 'forgotPasswordTxt'", TextView.class);
    target.textSignUp = Utils.findRequiredViewAsType(source, R.id.text_sign_up, "field 'textSignUp'", TextView.class);
    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn_include_layout, "field 'signInBtn'", RelativeLayout.class);
    target.relSignUp = Utils.findRequiredViewAsType(source, R.id.rel_sign_up, "field 'relSignUp'", RelativeLayout.class);
    target.dontHaveAccTxt = Utils.findRequiredViewAsType(source, R.id.dont_have_acc_txt, "field 'dontHaveAccTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.dontHaveAccTxtLayout = Utils.findRequiredViewAsType(source, R.id.dont_have_acc_txt_layout, "field 'dontHaveAccTxtLayout'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtSignup = Utils.findRequiredViewAsType(source, R.id.txt_signup, "field 'txtSignup'", TextView.class);
    target.txtDontHaveAccount = Utils.findRequiredViewAsType(source, R.id.txt_dont_have_account, "field 'txtDontHaveAccount'", TextView.class);
    target.viewBottomSignup = Utils.findRequiredViewAsType(source, R.id.view_bottom_signup, "field 'viewBottomSignup'", RelativeLayout.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'viewRoot'", RelativeLayout.class);
    target.viewUsername = Utils.findRequiredViewAsType(source, R.id.view_username, "field 'viewUsername'", RelativeLayout.class);
    target.viewPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'viewPassword'", RelativeLayout.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local and the field cleared before the views are touched, so a second
    // call finds null and throws instead of quietly running again.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views of the old layout, so they are
    // not held past unbind.
    target.heading = null;
    target.fbBtn = null;
    target.userNameET = null;
    target.passwordET = null;
    target.forgotPasswordTxt = null;
    target.textSignUp = null;
    target.signInBtn = null;
    target.relSignUp = null;
    target.dontHaveAccTxt = null;
    target.progressBar = null;
    target.dontHaveAccTxtLayout = null;
    target.imgBack = null;
    target.txtSignup = null;
    target.txtDontHaveAccount = null;
    target.viewBottomSignup = null;
    target.viewRoot = null;
    target.viewUsername = null;
    target.viewPassword = null;
    target.viewContent = null;
  }
}
