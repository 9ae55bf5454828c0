/*
 * Looks up every view the Dota match fragment uses in an inflated layout, stores each one in a
 * field of that fragment, and clears those fields again on unbind. The constructor takes the
 * fragment and the root view and searches the root for each resource id. For typed fields it also
 * checks the view's class before assigning it. The stored target is the only state: the
 * constructor sets it, and the first unbind sets it to null and then nulls every field the
 * constructor filled. The constructor must run after the layout is inflated, and unbind may run
 * only once per instance.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one bind and one unbind, and keeps the fragment only so that unbind can
 * reach the same fields later.
 */
public class DotaMatchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as the sign of a
   * repeated call.
   */
  private DotaMatchFragment target;

  /**
   * The fragment's fields are assigned directly, so they must be reachable from this package.
   * source must be the view whose subtree holds every id below. A lookup that finds nothing, or
   * finds a view of the wrong class, throws IllegalStateException naming the quoted field, so a
   * layout missing any one id fails the whole bind instead of leaving a null field.
   */
  public DotaMatchFragment_ViewBinding(DotaMatchFragment target, View source) {
    this.target = target;

    // The left and right indicators for each stat are fetched as plain View with no type check, so
    // the layout may use any View subclass for them. Only the counts beside them are cast to
    // TextView, and this pattern repeats for gold, kills, xp, creep, tower, barracks and hero.
    target.goldLeftIndicator = Utils.findRequiredView(source, R.id.view_gold_left, "field 'goldLeftIndicator'");
    target.goldRightIndicator = Utils.findRequiredView(source, R.id.view_gold_right, "field 'goldRightIndicator'");
    target.teamOneGoldCount = Utils.findRequiredViewAsType(source, R.id.team_one_gold_count, "field 'teamOneGoldCount'", TextView.class);
    target.teamTwoGoldCount = Utils.findRequiredViewAsType(source, R.id.team_two_gold_count, "field 'teamTwoGoldCount'", TextView.class);
    target.teamOneKillsCount = Utils.findRequiredViewAsType(source, R.id.team_one_kills_count, "field 'teamOneKillsCount'", TextView.class);
    target.teamTwoKillsCount = Utils.findRequiredViewAsType(source, R.id.team_two_kills_count, "field 'teamTwoKillsCount'", TextView.class);
    target.killsLeftIndicator = Utils.findRequiredView(source, R.id.view_kills_left, "field 'killsLeftIndicator'");
    target.killsRightIndicator = Utils.findRequiredView(source, R.id.view_kills_right, "field 'killsRightIndicator'");
    target.teamOneXpCount = Utils.findRequiredViewAsType(source, R.id.team_one_xp_count, "field 'teamOneXpCount'", TextView.class);
    target.teamTwoXpCount = Utils.findRequiredViewAsType(source, R.id.team_two_xp_count, "field 'teamTwoXpCount'", TextView.class);
    target.xpLeftIndicator = Utils.findRequiredView(source, R.id.view_xp_left, "field 'xpLeftIndicator'");
    target.xpRightIndicator = Utils.findRequiredView(source, R.id.view_xp_right, "field 'xpRightIndicator'");
    target.teamOneCreepCount = Utils.findRequiredViewAsType(source, R.id.team_one_creep_count, "field 'teamOneCreepCount'", TextView.class);
    target.teamTwoCreepCount = Utils.findRequiredViewAsType(source, R.id.team_two_creep_count, "field 'teamTwoCreepCount'", TextView.class);
    target.creepLeftIndicator = Utils.findRequiredView(source, R.id.view_creep_left, "field 'creepLeftIndicator'");
    target.creepRightIndicator = Utils.findRequiredView(source, R.id.view_creep_right, "field 'creepRightIndicator'");
    target.teamOneTowerCount = Utils.findRequiredViewAsType(source, R.id.team_one_tower_count, "field 'teamOneTowerCount'", TextView.class);
    target.teamTwoTowerCount = Utils.findRequiredViewAsType(source, R.id.team_two_tower_count, "field 'teamTwoTowerCount'", TextView.class);
    target.towerLeftIndicator = Utils.findRequiredView(source, R.id.view_tower_left, "field 'towerLeftIndicator'");
    target.towerRightIndicator = Utils.findRequiredView(source, R.id.view_tower_right, "field 'towerRightIndicator'");
    target.teamOneBarracksCount = Utils.findRequiredViewAsType(source, R.id.team_one_barracks_count, "field 'teamOneBarracksCount'", TextView.class);
    target.teamTwoBarracksCount = Utils.findRequiredViewAsType(source, R.id.team_two_barracks_count, "field 'teamTwoBarracksCount'", TextView.class);
    target.barracksLeftIndicator = Utils.findRequiredView(source, R.id.view_barracks_left, "field 'barracksLeftIndicator'");
    target.barracksRightIndicator = Utils.findRequiredView(source, R.id.view_barracks_right, "field 'barracksRightIndicator'");
    target.teamOneHeroCount = Utils.findRequiredViewAsType(source, R.id.team_one_hero_count, "field 'teamOneHeroCount'", TextView.class);
    target.teamTwoHeroCount = Utils.findRequiredViewAsType(source, R.id.team_two_hero_count, "field 'teamTwoHeroCount'", TextView.class);
    target.heroLeftIndicator = Utils.findRequiredView(source, R.id.view_hero_left, "field 'heroLeftIndicator'");
    target.heroRightIndicator = Utils.findRequiredView(source, R.id.view_hero_right, "field 'heroRightIndicator'");
    // These lookups check against CircleImageView, so a plain ImageView at these ids makes the
    // bind throw.
    target.teamStatusTeamOneIV = Utils.findRequiredViewAsType(source, R.id.team_status_team_one_logo, "field 'teamStatusTeamOneIV'", CircleImageView.class);
    target.teamStatusTeamTwoIV = Utils.findRequiredViewAsType(source, R.id.team_status_team_two_logo, "field 'teamStatusTeamTwoIV'", CircleImageView.class);
    // Team two is bound before team one here, and the two ids are spelled differently
    // (picks_bans_team_two and pick_bans_team_one). Each field follows its own id, so a rename
    // must match each spelling as written.
    target.picksBanTeamTwoIV = Utils.findRequiredViewAsType(source, R.id.picks_bans_team_two, "field 'picksBanTeamTwoIV'", CircleImageView.class);
    target.picksBanTeamOneIV = Utils.findRequiredViewAsType(source, R.id.pick_bans_team_one, "field 'picksBanTeamOneIV'", CircleImageView.class);
    // The three lists are only located here; no adapter or layout manager is attached in this
    // class.
    target.scoreBoardRV = Utils.findRequiredViewAsType(source, R.id.scoreboardRV, "field 'scoreBoardRV'", RecyclerView.class);
    target.playerStatsHorizontalRV = Utils.findRequiredViewAsType(source, R.id.horizontal_rv, "field 'playerStatsHorizontalRV'", RecyclerView.class);
    target.playerStatsRV = Utils.findRequiredViewAsType(source, R.id.player_stats_rv, "field 'playerStatsRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'progressBar'", ProgressBar.class);
    target.kdaHeading = Utils.findRequiredViewAsType(source, R.id.kda_heading, "field 'kdaHeading'", TextView.class);
    // The id Kda_text is capitalised, unlike its neighbours, and the lookup is exact, so the
    // layout must use that same spelling.
    target.kdaTV = Utils.findRequiredViewAsType(source, R.id.Kda_text, "field 'kdaTV'", TextView.class);
    target.teamOneScore = Utils.findRequiredViewAsType(source, R.id.team_one_score, "field 'teamOneScore'", TextView.class);
    target.teamTwoScore = Utils.findRequiredViewAsType(source, R.id.team_two_score, "field 'teamTwoScore'", TextView.class);
    target.teamTwoStatus = Utils.findRequiredViewAsType(source, R.id.team_two_status, "field 'teamTwoStatus'", TextView.class);
    target.teamOneStatus = Utils.findRequiredViewAsType(source, R.id.team_one_status, "field 'teamOneStatus'", TextView.class);
    // Picks are bound from five down to one for each team. The field teamOnePicktwoIv keeps its
    // lower-case t, and the fragment must refer to it that way.
    target.teamOnePickFiveIv = Utils.findRequiredViewAsType(source, R.id.team_one_pick_five, "field 'teamOnePickFiveIv'", ImageView.class);
    target.teamOnePickFourIv = Utils.findRequiredViewAsType(source, R.id.team_one_pick_four, "field 'teamOnePickFourIv'", ImageView.class);
    target.teamOnePickThreeIv = Utils.findRequiredViewAsType(source, R.id.team_one_pick_three, "field 'teamOnePickThreeIv'", ImageView.class);
    target.teamOnePicktwoIv = Utils.findRequiredViewAsType(source, R.id.team_one_pick_two, "field 'teamOnePicktwoIv'", ImageView.class);
    target.teamOnePickOneIv = Utils.findRequiredViewAsType(source, R.id.team_one_pick_one, "field 'teamOnePickOneIv'", ImageView.class);
    target.teamTwoPickFiveIv = Utils.findRequiredViewAsType(source, R.id.team_two_pick_five, "field 'teamTwoPickFiveIv'", ImageView.class);
    target.teamTwoPickFourIv = Utils.findRequiredViewAsType(source, R.id.team_two_pick_four, "field 'teamTwoPickFourIv'", ImageView.class);
    target.teamTwoPickThreeIv = Utils.findRequiredViewAsType(source, R.id.team_two_pick_three, "field 'teamTwoPickThreeIv'", ImageView.class);
    target.teamTwoPickTwoIv = Utils.findRequiredViewAsType(source, R.id.team_two_pick_two, "field 'teamTwoPickTwoIv'", ImageView.class);
    target.teamTwoPickOneIv = Utils.findRequiredViewAsType(source, R.id.team_two_pick_one, "field 'teamTwoPickOneIv'", ImageView.class);
    // Each team gets five ban slots here; the sixth slot for each team is bound at the end of the
    // constructor.
    target.teamOneBansFiveIV = Utils.findRequiredViewAsType(source, R.id.team_one_bans_five, "field 'teamOneBansFiveIV'", ImageView.class);
    target.teamOneBansFourIV = Utils.findRequiredViewAsType(source, R.id.team_one_bans_four, "field 'teamOneBansFourIV'", ImageView.class);
    target.teamOneBansThreeIV = Utils.findRequiredViewAsType(source, R.id.team_one_bans_three, "field 'teamOneBansThreeIV'", ImageView.class);
    target.teamOneBansTwoIV = Utils.findRequiredViewAsType(source, R.id.team_one_bans_two, "field 'teamOneBansTwoIV'", ImageView.class);
    target.teamOneBansOneIV = Utils.findRequiredViewAsType(source, R.id.team_one_bans_one, "field 'teamOneBansOneIV'", ImageView.class);
    target.teamTwoBansFiveIV = Utils.findRequiredViewAsType(source, R.id.team_two_bans_five, "field 'teamTwoBansFiveIV'", ImageView.class);
    target.teamTwoBansFourIV = Utils.findRequiredViewAsType(source, R.id.team_two_bans_four, "field 'teamTwoBansFourIV'", ImageView.class);
    target.teamTwoBansThreeIV = Utils.findRequiredViewAsType(source, R.id.team_two_bans_three, "field 'teamTwoBansThreeIV'", ImageView.class);
    target.teamTwoBansTwoIV = Utils.findRequiredViewAsType(source, R.id.team_two_bans_two, "field 'teamTwoBansTwoIV'", ImageView.class);
    target.teamTwoBansOneIV = Utils.findRequiredViewAsType(source, R.id.team_two_bans_one, "field 'teamTwoBansOneIV'", ImageView.class);
    // parentLayout is cast to RelativeLayout, so any other layout class at root_layout makes the
    // bind throw.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'parentLayout'", RelativeLayout.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.durationTV, "field 'durationTV'", TextView.class);
    target.teamStatsTitle = Utils.findRequiredViewAsType(source, R.id.team_stats_title, "field 'teamStatsTitle'", TextView.class);
    target.scoreboardHeader = Utils.findRequiredViewAsType(source, R.id.scoreboard_header, "field 'scoreboardHeader'", TextView.class);
    target.playerStatsTitle = Utils.findRequiredViewAsType(source, R.id.player_stats_title, "field 'playerStatsTitle'", TextView.class);
    // noDataTV and fakeMatchTV are required like every other view, so the layout must contain both
    // ids.
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTV'", TextView.class);
    target.fakeMatchTV = Utils.findRequiredViewAsType(source, R.id.fake_match, "field 'fakeMatchTV'", TextView.class);
    // These are the sixth ban slots. TeamOneBansSix starts with a capital letter while
    // teamTwoBansSix does not, and both spellings must match the fragment's fields exactly.
    target.teamTwoBansSix = Utils.findRequiredViewAsType(source, R.id.team_two_bans_six, "field 'teamTwoBansSix'", ImageView.class);
    target.TeamOneBansSix = Utils.findRequiredViewAsType(source, R.id.team_one_bans_six, "field 'TeamOneBansSix'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the stored reference is cleared, so the nulling below
    // still reaches the fragment while any later call sees null.
    DotaMatchFragment target = this.target;
    // A second call on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment no longer holds
    // its old views. A binding added to the constructor without a matching line here would keep
    // that view referenced after unbind.
    target.goldLeftIndicator = null;
    target.goldRightIndicator = null;
    target.teamOneGoldCount = null;
    target.teamTwoGoldCount = null;
    target.teamOneKillsCount = null;
    target.teamTwoKillsCount = null;
    target.killsLeftIndicator = null;
    target.killsRightIndicator = null;
    target.teamOneXpCount = null;
    target.teamTwoXpCount = null;
    target.xpLeftIndicator = null;
    target.xpRightIndicator = null;
    target.teamOneCreepCount = null;
    target.teamTwoCreepCount = null;
    target.creepLeftIndicator = null;
    target.creepRightIndicator = null;
    target.teamOneTowerCount = null;
    target.teamTwoTowerCount = null;
    target.towerLeftIndicator = null;
    target.towerRightIndicator = null;
    target.teamOneBarracksCount = null;
    target.teamTwoBarracksCount = null;
    target.barracksLeftIndicator = null;
    target.barracksRightIndicator = null;
    target.teamOneHeroCount = null;
    target.teamTwoHeroCount = null;
    target.heroLeftIndicator = null;
    target.heroRightIndicator = null;
    target.teamStatusTeamOneIV = null;
    target.teamStatusTeamTwoIV = null;
    target.picksBanTeamTwoIV = null;
    target.picksBanTeamOneIV = null;
    target.scoreBoardRV = null;
    target.playerStatsHorizontalRV = null;
    target.playerStatsRV = null;
    target.progressBar = null;
    target.kdaHeading = null;
    target.kdaTV = null;
    target.teamOneScore = null;
    target.teamTwoScore = null;
    target.teamTwoStatus = null;
    target.teamOneStatus = null;
    target.teamOnePickFiveIv = null;
    target.teamOnePickFourIv = null;
    target.teamOnePickThreeIv = null;
    target.teamOnePicktwoIv = null;
    target.teamOnePickOneIv = null;
    target.teamTwoPickFiveIv = null;
    target.teamTwoPickFourIv = null;
    target.teamTwoPickThreeIv = null;
    target.teamTwoPickTwoIv = null;
    target.teamTwoPickOneIv = null;
    target.teamOneBansFiveIV = null;
    target.teamOneBansFourIV = null;
    target.teamOneBansThreeIV = null;
    target.teamOneBansTwoIV = null;
    target.teamOneBansOneIV = null;
    target.teamTwoBansFiveIV = null;
    target.teamTwoBansFourIV = null;
    target.teamTwoBansThreeIV = null;
    target.teamTwoBansTwoIV = null;
    target.teamTwoBansOneIV = null;
    target.parentLayout = null;
    target.durationTV = null;
    target.teamStatsTitle = null;
    target.scoreboardHeader = null;
    target.playerStatsTitle = null;
    target.noDataTV = null;
    target.fakeMatchTV = null;
    target.teamTwoBansSix = null;
    target.TeamOneBansSix = null;
  }
}
