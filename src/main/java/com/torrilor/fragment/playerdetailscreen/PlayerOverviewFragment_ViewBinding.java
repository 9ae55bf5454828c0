/*
 * Sets and clears the three @BindView fields of PlayerOverviewFragment for ButterKnife: the
 * constructor looks up each view in the inflated layout by id and casts it, and unbind sets the
 * fields and the stored fragment to null.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PlayerOverviewFragment_ViewBinding implements Unbinder {
  private PlayerOverviewFragment playerOverviewFragment;

  public PlayerOverviewFragment_ViewBinding(PlayerOverviewFragment playerOverviewFragment, View view) {
    this.playerOverviewFragment = playerOverviewFragment;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    playerOverviewFragment.overviewRV = Utils.findRequiredViewAsType(view, R.id.overview_rv, "field 'overviewRV'", RecyclerView.class);
    playerOverviewFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    playerOverviewFragment.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayerOverviewFragment playerOverviewFragment = this.playerOverviewFragment;
    // A second unbind finds the fragment reference already cleared and throws.
    if (playerOverviewFragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.playerOverviewFragment = null;
    playerOverviewFragment.overviewRV = null;
    playerOverviewFragment.progressBar = null;
    playerOverviewFragment.rootLayout = null;
  }
}
