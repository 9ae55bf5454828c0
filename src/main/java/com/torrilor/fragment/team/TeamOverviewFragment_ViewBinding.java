/*
 * Looks up the fragment's recycler view and progress bar by id in the inflated view and stores
 * them in its fields; unbind clears both fields and throws if called a second time.
 */
package com.torrilor.fragment.team;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TeamOverviewFragment_ViewBinding implements Unbinder {
  private TeamOverviewFragment target;

  public TeamOverviewFragment_ViewBinding(TeamOverviewFragment target, View source) {
    this.target = target;

    // The string names the field for the error raised when the id is missing from the layout.
    target.overviewRV = Utils.findRequiredViewAsType(source, R.id.overview_rv, "field 'overviewRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TeamOverviewFragment target = this.target;
    // target is nulled just below, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overviewRV = null;
    target.progressBar = null;
  }
}
