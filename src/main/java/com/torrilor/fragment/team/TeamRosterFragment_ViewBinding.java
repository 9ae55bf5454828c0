/*
 * Looks up the roster recycler view by id in the inflated view and assigns it to the fragment's
 * field; unbind nulls that field and throws if called a second time.
 */
package com.torrilor.fragment.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TeamRosterFragment_ViewBinding implements Unbinder {
  private TeamRosterFragment target;

  public TeamRosterFragment_ViewBinding(TeamRosterFragment target, View source) {
    this.target = target;

    target.rosterRV = Utils.findRequiredViewAsType(source, R.id.roster_rv, "field 'rosterRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamRosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rosterRV = null;
  }
}
