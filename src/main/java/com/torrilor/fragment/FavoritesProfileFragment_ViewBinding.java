/*
 * Connects each view field of FavoritesProfileFragment to its view in the inflated layout, and
 * clears those fields again. The constructor looks up every id under source and casts it to the
 * field's type. A layout that lacks one of these ids, or uses another view type for it, therefore
 * fails when binding rather than later. unbind nulls the same fields and may run only once,
 * because a second call finds target already cleared and throws.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class FavoritesProfileFragment_ViewBinding implements Unbinder {
  private FavoritesProfileFragment target;

  /**
   * Runs from ButterKnife.bind(this, view) in onCreateView. The quoted field names are used in the
   * error message when a required view is not found.
   */
  public FavoritesProfileFragment_ViewBinding(FavoritesProfileFragment target, View source) {
    this.target = target;

    target.myTeamsRV = Utils.findRequiredViewAsType(source, R.id.my_teams_rv, "field 'myTeamsRV'", RecyclerView.class);
    target.myPlayersRv = Utils.findRequiredViewAsType(source, R.id.my_players_rv, "field 'myPlayersRv'", RecyclerView.class);
    target.teamHeading = Utils.findRequiredViewAsType(source, R.id.teams_heading, "field 'teamHeading'", TextView.class);
    target.teamsLayout = Utils.findRequiredViewAsType(source, R.id.teams_layout, "field 'teamsLayout'", RelativeLayout.class);
    target.noFavTeamsTxt = Utils.findRequiredViewAsType(source, R.id.no_my_teams_txt, "field 'noFavTeamsTxt'", TextView.class);
    target.playerHeading = Utils.findRequiredViewAsType(source, R.id.players_heading, "field 'playerHeading'", TextView.class);
    target.noFavPlayersTxt = Utils.findRequiredViewAsType(source, R.id.no_my_players_txt, "field 'noFavPlayersTxt'", TextView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    target.gamesRV = Utils.findRequiredViewAsType(source, R.id.games_rv, "field 'gamesRV'", RecyclerView.class);
    target.gamesHeading = Utils.findRequiredViewAsType(source, R.id.games_heading, "field 'gamesHeading'", TextView.class);
    target.gamesLayout = Utils.findRequiredViewAsType(source, R.id.games_layout, "field 'gamesLayout'", RelativeLayout.class);
    target.myTeamsEditBtn = Utils.findRequiredViewAsType(source, R.id.my_teams_edit_btn, "field 'myTeamsEditBtn'", TextView.class);
    target.myPlayerEditBtn = Utils.findRequiredViewAsType(source, R.id.my_player_edit_btn, "field 'myPlayerEditBtn'", TextView.class);
    target.myGameEditBtn = Utils.findRequiredViewAsType(source, R.id.my_game_edit_btn, "field 'myGameEditBtn'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.addGames = Utils.findRequiredViewAsType(source, R.id.addGames, "field 'addGames'", ImageView.class);
    target.addTeam = Utils.findRequiredViewAsType(source, R.id.addTeam, "field 'addTeam'", ImageView.class);
    target.addPlayers = Utils.findRequiredViewAsType(source, R.id.addPlayers, "field 'addPlayers'", ImageView.class);
    target.addPlayersBtn = Utils.findRequiredViewAsType(source, R.id.addPlayersBtn, "field 'addPlayersBtn'", Button.class);
    target.addTeamsBtn = Utils.findRequiredViewAsType(source, R.id.addTeamsBtn, "field 'addTeamsBtn'", Button.class);
  }

  /**
   * Nulls every bound field so the fragment no longer holds references to the old view tree.
   */
  @Override
  public void unbind() {
    FavoritesProfileFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the fragment afterwards.
    this.target = null;

    target.myTeamsRV = null;
    target.myPlayersRv = null;
    target.teamHeading = null;
    target.teamsLayout = null;
    target.noFavTeamsTxt = null;
    target.playerHeading = null;
    target.noFavPlayersTxt = null;
    target.playerLayout = null;
    target.gamesRV = null;
    target.gamesHeading = null;
    target.gamesLayout = null;
    target.myTeamsEditBtn = null;
    target.myPlayerEditBtn = null;
    target.myGameEditBtn = null;
    target.swipeRefresh = null;
    target.addGames = null;
    target.addTeam = null;
    target.addPlayers = null;
    target.addPlayersBtn = null;
    target.addTeamsBtn = null;
  }
}
