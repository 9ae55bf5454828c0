/*
 * Binds the adapter's playerLevel field to the view with that id inside a source view, and clears
 * it on unbind. A second unbind throws, because the target reference was already cleared.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class LolPlayerStatsRecyclerAdapter_ViewBinding implements Unbinder {
  private LolPlayerStatsRecyclerAdapter target;

  @UiThread
  public LolPlayerStatsRecyclerAdapter_ViewBinding(LolPlayerStatsRecyclerAdapter target,
      View source) {
    this.target = target;

    // Fails with an exception if source holds no view with that id or the view is not a TextView.
    target.playerLevel = Utils.findRequiredViewAsType(source, R.id.playerLevel, "field 'playerLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LolPlayerStatsRecyclerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerLevel = null;
  }
}
