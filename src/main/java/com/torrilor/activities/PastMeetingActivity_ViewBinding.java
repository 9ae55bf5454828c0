/*
 * Wires the past meetings RecyclerView and back button of PastMeetingActivity into its fields, and
 * clears them in unbind. Lookups go through ButterKnife's Utils, which throws on a missing or
 * mistyped view, and unbind can succeed only once.
 */
package com.torrilor.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PastMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is nulled by the first unbind to mark the bindings as cleared.
   */
  private PastMeetingActivity target;

  public PastMeetingActivity_ViewBinding(PastMeetingActivity target, View source) {
    this.target = target;

    target.pastMeetingsRV = Utils.findRequiredViewAsType(source, R.id.past_meetings_rv, "field 'pastMeetingsRV'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PastMeetingActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pastMeetingsRV = null;
    target.backButton = null;
  }
}
