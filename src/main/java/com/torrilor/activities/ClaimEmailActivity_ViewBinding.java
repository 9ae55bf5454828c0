/*
 * Fills the six view fields of a ClaimEmailActivity from its layout and clears them again on
 * unbind. Each lookup needs the id to exist in source with the named type, otherwise construction
 * throws an exception naming the field. Unbind must follow construction exactly once, because it
 * drops the stored activity first and a second call throws.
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

public class ClaimEmailActivity_ViewBinding implements Unbinder {
  private ClaimEmailActivity target;

  public ClaimEmailActivity_ViewBinding(ClaimEmailActivity target, View source) {
    this.target = target;

    target.textClaimEmail = Utils.findRequiredViewAsType(source, R.id.lbl_claim_email, "field 'textClaimEmail'", TextView.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", AppCompatEditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.signUpButton = Utils.findRequiredViewAsType(source, R.id.text_sign_up, "field 'signUpButton'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.rel_done, "field 'doneButton'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClaimEmailActivity target = this.target;
    // A null target here means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping its old views after unbind.
    target.textClaimEmail = null;
    target.emailET = null;
    target.progress = null;
    target.signUpButton = null;
    target.doneButton = null;
    target.imgBack = null;
  }
}
