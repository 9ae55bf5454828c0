/*
 * Binds the feedback screen's six views into the fields of a FeedbackActivity and clears them on
 * unbind.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Each view is required: a missing id or wrong type throws an exception whose message quotes the
   * "field '...'" description. The lookup order differs from the field order in the activity,
   * which has no effect on the result.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_field, "field 'emailET'", EditText.class);
    target.gPlusLink = Utils.findRequiredViewAsType(source, R.id.google_plus_community_tv, "field 'gPlusLink'", TextView.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.done, "field 'doneBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backBtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local before clearing, so the six fields can still be nulled.
    FeedbackActivity target = this.target;
    // Calling unbind() twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackText = null;
    target.emailET = null;
    target.gPlusLink = null;
    target.doneBtn = null;
    target.backBtn = null;
    target.progressBar = null;
  }
}
