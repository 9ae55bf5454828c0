/*
 * Connects a TeamStatisticsFragment to its inflated layout. The constructor looks up each
 * annotated view by id under the given root and stores it in the matching fragment field, and
 * unbind() releases all of them. Each call is meant to happen once, in that order: unbind() drops
 * the fragment reference, so a second unbind() throws. Clearing the fields lets the view hierarchy
 * be collected while the fragment object lives on, and any later access to them sees null.
 */
package com.torrilor.fragment.team;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TeamStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields this instance filled. The constructor sets it and unbind()
   * nulls it, which is how a repeated unbind is detected.
   */
  private TeamStatisticsFragment target;

  /**
   * source is the root view to search, normally the fragment's inflated layout, and every id below
   * must be present in it.
   */
  public TeamStatisticsFragment_ViewBinding(TeamStatisticsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType finds the view by id and casts it to the given class.
    // If the view is absent or of another type, it throws an exception that quotes the field
    // description, so a layout lacking any of these ids fails here at bind time rather than later
    // through a null field.
    target.playerStatsRV = Utils.findRequiredViewAsType(source, R.id.player_stats_RV, "field 'playerStatsRV'", RecyclerView.class);
    target.mostPickedRV = Utils.findRequiredViewAsType(source, R.id.most_picked_RV, "field 'mostPickedRV'", RecyclerView.class);
    target.mostBannedRV = Utils.findRequiredViewAsType(source, R.id.most_banned_RV, "field 'mostBannedRV'", RecyclerView.class);
    target.mostBannedCardView = Utils.findRequiredViewAsType(source, R.id.most_banned_card_view, "field 'mostBannedCardView'", CardView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.playerStatsHead = Utils.findRequiredViewAsType(source, R.id.player_stats_heading, "field 'playerStatsHead'", TextView.class);
    target.mostPickedHead = Utils.findRequiredViewAsType(source, R.id.most_picked_heading, "field 'mostPickedHead'", TextView.class);
    target.mapStats3MBtn = Utils.findRequiredViewAsType(source, R.id.maps_3m_btn, "field 'mapStats3MBtn'", RadioButton.class);
    target.mapStats1YBtn = Utils.findRequiredViewAsType(source, R.id.maps_1yr_btn, "field 'mapStats1YBtn'", RadioButton.class);
    target.playerStats3MBtn = Utils.findRequiredViewAsType(source, R.id.player_stats_btn_3M, "field 'playerStats3MBtn'", RadioButton.class);
    target.playerStats1YrBtn = Utils.findRequiredViewAsType(source, R.id.player_stats_btn_1yr, "field 'playerStats1YrBtn'", RadioButton.class);
    target.mostPicked3Mbtn = Utils.findRequiredViewAsType(source, R.id.most_picked_3m_btn, "field 'mostPicked3Mbtn'", RadioButton.class);
    target.mostPicked1yrBtn = Utils.findRequiredViewAsType(source, R.id.most_picked_1yr_btn, "field 'mostPicked1yrBtn'", RadioButton.class);
    target.mostBarned3MBtn = Utils.findRequiredViewAsType(source, R.id.most_banned_3m_btn, "field 'mostBarned3MBtn'", RadioButton.class);
    target.mostBarned1yrBtn = Utils.findRequiredViewAsType(source, R.id.most_banned_1yr_btn, "field 'mostBarned1yrBtn'", RadioButton.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pBar'", ProgressBar.class);
    target.cardMaps = Utils.findRequiredViewAsType(source, R.id.maps_card_view, "field 'cardMaps'", CardView.class);
    target.mapList = Utils.findRequiredViewAsType(source, R.id.list_map, "field 'mapList'", RecyclerView.class);
    target.relMostWinTeam = Utils.findRequiredViewAsType(source, R.id.rel_most_win_team, "field 'relMostWinTeam'", RelativeLayout.class);
    target.textMostWinHeading = Utils.findRequiredViewAsType(source, R.id.most_win_heading, "field 'textMostWinHeading'", TextView.class);
    target.imgMostWinLogo = Utils.findRequiredViewAsType(source, R.id.most_win_game_logo, "field 'imgMostWinLogo'", AppCompatImageView.class);
    target.textMostWinGame = Utils.findRequiredViewAsType(source, R.id.text_most_win_game, "field 'textMostWinGame'", TextView.class);
    target.textMostWinGameTime = Utils.findRequiredViewAsType(source, R.id.text_most_win_game_time, "field 'textMostWinGameTime'", TextView.class);
    target.relMostLostTeam = Utils.findRequiredViewAsType(source, R.id.rel_most_lost_team, "field 'relMostLostTeam'", RelativeLayout.class);
    target.imgMostLostLogo = Utils.findRequiredViewAsType(source, R.id.most_lost_logo, "field 'imgMostLostLogo'", AppCompatImageView.class);
    target.textMostLostGame = Utils.findRequiredViewAsType(source, R.id.text_most_lost_game, "field 'textMostLostGame'", TextView.class);
    target.textMostLostGameTime = Utils.findRequiredViewAsType(source, R.id.text_most_lost_game_time, "field 'textMostLostGameTime'", TextView.class);
    // The player-stats card is looked up under the generic card_view id, so renaming that id in
    // the layout breaks this line.
    target.playerStatsCard = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'playerStatsCard'", CardView.class);
    target.mostPickedCardView = Utils.findRequiredViewAsType(source, R.id.most_picked_card_view, "field 'mostPickedCardView'", CardView.class);
    target.memorableMatchesCardView = Utils.findRequiredViewAsType(source, R.id.memorable_matches_card_view, "field 'memorableMatchesCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local so the field can be cleared before the fragment's fields
    // are reset.
    TeamStatisticsFragment target = this.target;
    // A second call is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order. A field added to the constructor
    // without a matching line here would keep its view reachable after unbind.
    target.playerStatsRV = null;
    target.mostPickedRV = null;
    target.mostBannedRV = null;
    target.mostBannedCardView = null;
    target.rootLayout = null;
    target.playerStatsHead = null;
    target.mostPickedHead = null;
    target.mapStats3MBtn = null;
    target.mapStats1YBtn = null;
    target.playerStats3MBtn = null;
    target.playerStats1YrBtn = null;
    target.mostPicked3Mbtn = null;
    target.mostPicked1yrBtn = null;
    target.mostBarned3MBtn = null;
    target.mostBarned1yrBtn = null;
    target.pBar = null;
    target.cardMaps = null;
    target.mapList = null;
    target.relMostWinTeam = null;
    target.textMostWinHeading = null;
    target.imgMostWinLogo = null;
    target.textMostWinGame = null;
    target.textMostWinGameTime = null;
    target.relMostLostTeam = null;
    target.imgMostLostLogo = null;
    target.textMostLostGame = null;
    target.textMostLostGameTime = null;
    target.playerStatsCard = null;
    target.mostPickedCardView = null;
    target.memorableMatchesCardView = null;
  }
}
