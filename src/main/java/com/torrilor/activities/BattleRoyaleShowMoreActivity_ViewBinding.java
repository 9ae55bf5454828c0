/*
 * Connects the activity's annotated view fields to views found under a given root view, and later
 * clears them. The constructor fills all four fields by id, each lookup checked against the
 * expected type. unbind nulls those same fields and can succeed only once.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class BattleRoyaleShowMoreActivity_ViewBinding implements Unbinder {
  private BattleRoyaleShowMoreActivity target;

  public BattleRoyaleShowMoreActivity_ViewBinding(BattleRoyaleShowMoreActivity target,
      View source) {
    this.target = target;

    target.listTeamsPlayers = Utils.findRequiredViewAsType(source, R.id.list_show_more_teams_players, "field 'listTeamsPlayers'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.txtTeamPlayers = Utils.findRequiredViewAsType(source, R.id.txt_teams_players, "field 'txtTeamPlayers'", TextView.class);
    target.viewHeadMatchResults = Utils.findRequiredViewAsType(source, R.id.head_match_results, "field 'viewHeadMatchResults'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BattleRoyaleShowMoreActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTeamsPlayers = null;
    target.imgBack = null;
    target.txtTeamPlayers = null;
    target.viewHeadMatchResults = null;
  }
}
