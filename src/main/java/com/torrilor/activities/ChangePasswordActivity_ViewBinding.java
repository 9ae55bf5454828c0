/*
 * Connects the password screen's annotated fields to views under a root view and later clears
 * them. The constructor looks up each of the six views by id and checks its type. unbind nulls
 * those six fields, and after that the setup listeners in the activity would see nulls.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelBtn'", AppCompatImageView.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.done_btn, "field 'doneBtn'", TextView.class);
    target.currentPwdET = Utils.findRequiredViewAsType(source, R.id.current_pwd_et, "field 'currentPwdET'", EditText.class);
    target.newPwdET = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdET'", EditText.class);
    target.verifyPwdET = Utils.findRequiredViewAsType(source, R.id.verify_pwd_et, "field 'verifyPwdET'", EditText.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // unbind works once, and a repeated call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.doneBtn = null;
    target.currentPwdET = null;
    target.newPwdET = null;
    target.verifyPwdET = null;
    target.pBar = null;
  }
}
