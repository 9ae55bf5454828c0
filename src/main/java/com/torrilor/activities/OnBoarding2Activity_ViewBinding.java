/*
 * Wires the toolbar, Let's Go button, progress bar and e-sports grid of OnBoarding2Activity into
 * its fields, and clears them in unbind. Each view is found by id and type in the given root view,
 * and ButterKnife's Utils throws if one is missing. unbind can run once only.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class OnBoarding2Activity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null until the first unbind.
   */
  private OnBoarding2Activity target;

  public OnBoarding2Activity_ViewBinding(OnBoarding2Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.letsGoBtn = Utils.findRequiredViewAsType(source, R.id.lets_go, "field 'letsGoBtn'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The grid RecyclerView, which setupGrid gives a two-column GridLayoutManager after binding.
    target.eSportsRV = Utils.findRequiredViewAsType(source, R.id.e_sports_rv, "field 'eSportsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnBoarding2Activity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.letsGoBtn = null;
    target.progressBar = null;
    target.eSportsRV = null;
  }
}
