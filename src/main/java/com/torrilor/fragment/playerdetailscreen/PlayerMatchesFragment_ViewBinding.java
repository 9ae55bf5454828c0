/*
 * Binds the single RecyclerView of PlayerMatchesFragment by its overview_rv id and clears it on
 * unbind. A missing or wrongly typed view throws during construction, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PlayerMatchesFragment_ViewBinding implements Unbinder {
  private PlayerMatchesFragment target;

  public PlayerMatchesFragment_ViewBinding(PlayerMatchesFragment target, View source) {
    this.target = target;

    target.matchesRV = Utils.findRequiredViewAsType(source, R.id.overview_rv, "field 'matchesRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchesRV = null;
  }
}
