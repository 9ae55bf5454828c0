/*
 * Fills the six view fields of a ClaimUserActivity from its layout by id and clears them on
 * unbind. A missing id, or a view of another class, makes the constructor throw with the quoted
 * field name. After unbind the stored activity is null, so a second call to unbind throws instead
 * of clearing twice.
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

public class ClaimUserActivity_ViewBinding implements Unbinder {
  private ClaimUserActivity target;

  public ClaimUserActivity_ViewBinding(ClaimUserActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.textSignUp = Utils.findRequiredViewAsType(source, R.id.text_sign_up, "field 'textSignUp'", TextView.class);
    target.textClaimUserName = Utils.findRequiredViewAsType(source, R.id.lbl_claim_user, "field 'textClaimUserName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userName'", AppCompatEditText.class);
    target.relDone = Utils.findRequiredViewAsType(source, R.id.rel_done, "field 'relDone'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ClaimUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity release its views once the bindings are cleared.
    target.imgBack = null;
    target.textSignUp = null;
    target.textClaimUserName = null;
    target.userName = null;
    target.relDone = null;
    target.progress = null;
  }
}
