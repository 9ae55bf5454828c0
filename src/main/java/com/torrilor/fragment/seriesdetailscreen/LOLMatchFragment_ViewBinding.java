/*
 * Finds each view that LOLMatchFragment uses inside an inflated layout, assigns it to the
 * fragment's fields, and clears those fields on unbind. The constructor searches the root view
 * once per resource id and casts wherever a concrete type is asked for. The stored target records
 * whether unbind has run: the first unbind nulls every bound field, and any later call throws.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

/**
 * One instance binds one fragment once, and keeps the fragment only so unbind can clear the same
 * fields.
 */
public class LOLMatchFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads it to refuse a second call.
   */
  private LOLMatchFragment target;

  /**
   * source must already contain all these ids. A missing id, or a view of an unexpected class,
   * throws IllegalStateException naming the quoted field, so if the constructor returns, every
   * field below is non-null.
   */
  public LOLMatchFragment_ViewBinding(LOLMatchFragment target, View source) {
    this.target = target;

    target.teamTwoIcon = Utils.findRequiredViewAsType(source, R.id.teamTwoIcon, "field 'teamTwoIcon'", ImageView.class);
    target.teamOneIcon = Utils.findRequiredViewAsType(source, R.id.teamOneIcon, "field 'teamOneIcon'", ImageView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.teamOneScore = Utils.findRequiredViewAsType(source, R.id.teamOneScore, "field 'teamOneScore'", TextView.class);
    target.teamTwoScore = Utils.findRequiredViewAsType(source, R.id.teamTwoScore, "field 'teamTwoScore'", TextView.class);
    target.goldImageOne = Utils.findRequiredViewAsType(source, R.id.goldImageOne, "field 'goldImageOne'", ImageView.class);
    target.teamOneGold = Utils.findRequiredViewAsType(source, R.id.teamOneGold, "field 'teamOneGold'", TextView.class);
    target.goldImageTwo = Utils.findRequiredViewAsType(source, R.id.goldImageTwo, "field 'goldImageTwo'", ImageView.class);
    target.teamTwoGold = Utils.findRequiredViewAsType(source, R.id.teamTwoGold, "field 'teamTwoGold'", TextView.class);
    // Several ConstraintLayout containers are bound (summary, other stats, root, player status,
    // other status). Each id must hold a ConstraintLayout or a subclass, or the cast check throws.
    target.summaryRootView = Utils.findRequiredViewAsType(source, R.id.summaryRootView, "field 'summaryRootView'", ConstraintLayout.class);
    // The field viewLeftOtherStat reads the id viewLeftOtherStat2, while its right-hand partner
    // has the 2 in both names, so trace these two views by id, not by field name. Both are plain
    // Views with no type check.
    target.viewLeftOtherStat = Utils.findRequiredView(source, R.id.viewLeftOtherStat2, "field 'viewLeftOtherStat'");
    target.csDiff = Utils.findRequiredViewAsType(source, R.id.csDiff, "field 'csDiff'", TextView.class);
    target.goldDiff = Utils.findRequiredViewAsType(source, R.id.goldDiff, "field 'goldDiff'", TextView.class);
    target.towers = Utils.findRequiredViewAsType(source, R.id.towers, "field 'towers'", TextView.class);
    target.drakes = Utils.findRequiredViewAsType(source, R.id.drakes, "field 'drakes'", TextView.class);
    target.barons = Utils.findRequiredViewAsType(source, R.id.barons, "field 'barons'", TextView.class);
    target.wards = Utils.findRequiredViewAsType(source, R.id.wards, "field 'wards'", TextView.class);
    target.picks = Utils.findRequiredViewAsType(source, R.id.picks, "field 'picks'", TextView.class);
    target.bans = Utils.findRequiredViewAsType(source, R.id.bans, "field 'bans'", TextView.class);
    target.viewRightOtherStat2 = Utils.findRequiredView(source, R.id.viewRightOtherStat2, "field 'viewRightOtherStat2'");
    target.csDiffPlayerOne = Utils.findRequiredViewAsType(source, R.id.csDiffPlayerOne, "field 'csDiffPlayerOne'", TextView.class);
    target.csDiffPlayerTwo = Utils.findRequiredViewAsType(source, R.id.csDiffPlayerTwo, "field 'csDiffPlayerTwo'", TextView.class);
    // Field and id names differ here (goldDiffPlayerOne reads goldDiffOne, and towersPlayerOne
    // below reads towersOne), so a layout rename must follow the id, not the field.
    target.goldDiffPlayerOne = Utils.findRequiredViewAsType(source, R.id.goldDiffOne, "field 'goldDiffPlayerOne'", TextView.class);
    target.goldDiffPlayerTwo = Utils.findRequiredViewAsType(source, R.id.goldDiffTwo, "field 'goldDiffPlayerTwo'", TextView.class);
    target.baronsPlayerOne = Utils.findRequiredViewAsType(source, R.id.baronsPlayerOne, "field 'baronsPlayerOne'", TextView.class);
    target.baronsPlayerTwo = Utils.findRequiredViewAsType(source, R.id.baronsPlayerTwo, "field 'baronsPlayerTwo'", TextView.class);
    target.wardsPlayerOne = Utils.findRequiredViewAsType(source, R.id.wardsPlayerOne, "field 'wardsPlayerOne'", TextView.class);
    target.wardsPlayerTwo = Utils.findRequiredViewAsType(source, R.id.wardsPlayerTwo, "field 'wardsPlayerTwo'", TextView.class);
    // The spinner sits at the id spinner2; only the Spinner itself is found here, with no adapter
    // or listener attached.
    target.statsSelector = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'statsSelector'", Spinner.class);
    target.lolRecyclerView = Utils.findRequiredViewAsType(source, R.id.lolRecyclerView, "field 'lolRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.towersPlayerOne = Utils.findRequiredViewAsType(source, R.id.towersOne, "field 'towersPlayerOne'", TextView.class);
    target.towersPlayerTwo = Utils.findRequiredViewAsType(source, R.id.towersTwo, "field 'towersPlayerTwo'", TextView.class);
    // Picks, bans and drakes for each team are FlexboxLayout containers rather than fixed image
    // slots, so this binding does not fix how many children they hold.
    target.picksPlayerOneFlex = Utils.findRequiredViewAsType(source, R.id.picksPlayerOneFlex, "field 'picksPlayerOneFlex'", FlexboxLayout.class);
    target.picksPlayerTwoFlex = Utils.findRequiredViewAsType(source, R.id.picksPlayerTwoFlex, "field 'picksPlayerTwoFlex'", FlexboxLayout.class);
    target.bansPlayerOneFlex = Utils.findRequiredViewAsType(source, R.id.bansPlayerOneFlex, "field 'bansPlayerOneFlex'", FlexboxLayout.class);
    target.bansPlayerTwoFlex = Utils.findRequiredViewAsType(source, R.id.bansPlayerTwoFlex, "field 'bansPlayerTwoFlex'", FlexboxLayout.class);
    // The draks fields are bound to ids spelled darks, and they are separate from txtDrakesOne and
    // txtDrakesTwo, which are bound further down.
    target.draksPlayerOneFlex = Utils.findRequiredViewAsType(source, R.id.darksPlayerOneFlex, "field 'draksPlayerOneFlex'", FlexboxLayout.class);
    target.draksPlayerTwoFlex = Utils.findRequiredViewAsType(source, R.id.darksPlayerTwoFlex, "field 'draksPlayerTwoFlex'", FlexboxLayout.class);
    // The TabLayout is found at the id tabs; no tabs are added here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.teamTwoStats = Utils.findRequiredViewAsType(source, R.id.teamTwoStats, "field 'teamTwoStats'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.viewRight, "field 'viewRight'");
    target.viewLeft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewLeft'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.teamOneStats = Utils.findRequiredViewAsType(source, R.id.teamOneStats, "field 'teamOneStats'", TextView.class);
    // score_tab_container and the txt_drakes ids use snake_case while the rest are camelCase. The
    // lookups are exact, so each id must keep its own spelling.
    target.scoreTabContainer = Utils.findRequiredViewAsType(source, R.id.score_tab_container, "field 'scoreTabContainer'", FrameLayout.class);
    target.otherStatsRootView = Utils.findRequiredViewAsType(source, R.id.otherStatsRootView, "field 'otherStatsRootView'", ConstraintLayout.class);
    target.otherStatsLabel = Utils.findRequiredViewAsType(source, R.id.otherStatsLabel, "field 'otherStatsLabel'", TextView.class);
    target.playerStatsLabel = Utils.findRequiredViewAsType(source, R.id.playerStatsLabel, "field 'playerStatsLabel'", TextView.class);
    target.lolRootLayout = Utils.findRequiredViewAsType(source, R.id.lolRootLayout, "field 'lolRootLayout'", ConstraintLayout.class);
    target.txtDrakesOne = Utils.findRequiredViewAsType(source, R.id.txt_drakes_one, "field 'txtDrakesOne'", TextView.class);
    target.txtDrakesTwo = Utils.findRequiredViewAsType(source, R.id.txt_drakes_two, "field 'txtDrakesTwo'", TextView.class);
    target.playerStatusRootLayout = Utils.findRequiredViewAsType(source, R.id.playerStatusRootLayout, "field 'playerStatusRootLayout'", ConstraintLayout.class);
    target.otherStatusRootLayout = Utils.findRequiredViewAsType(source, R.id.otherStatusRootLayout, "field 'otherStatusRootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target goes into a local first so the fields can still be nulled after the stored
    // reference is cleared.
    LOLMatchFragment target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled here. A binding added above without a matching line
    // here would leave that view referenced by the fragment after unbind.
    target.teamTwoIcon = null;
    target.teamOneIcon = null;
    target.timer = null;
    target.teamOneScore = null;
    target.teamTwoScore = null;
    target.goldImageOne = null;
    target.teamOneGold = null;
    target.goldImageTwo = null;
    target.teamTwoGold = null;
    target.summaryRootView = null;
    target.viewLeftOtherStat = null;
    target.csDiff = null;
    target.goldDiff = null;
    target.towers = null;
    target.drakes = null;
    target.barons = null;
    target.wards = null;
    target.picks = null;
    target.bans = null;
    target.viewRightOtherStat2 = null;
    target.csDiffPlayerOne = null;
    target.csDiffPlayerTwo = null;
    target.goldDiffPlayerOne = null;
    target.goldDiffPlayerTwo = null;
    target.baronsPlayerOne = null;
    target.baronsPlayerTwo = null;
    target.wardsPlayerOne = null;
    target.wardsPlayerTwo = null;
    target.statsSelector = null;
    target.lolRecyclerView = null;
    target.progressBar = null;
    target.towersPlayerOne = null;
    target.towersPlayerTwo = null;
    target.picksPlayerOneFlex = null;
    target.picksPlayerTwoFlex = null;
    target.bansPlayerOneFlex = null;
    target.bansPlayerTwoFlex = null;
    target.draksPlayerOneFlex = null;
    target.draksPlayerTwoFlex = null;
    target.tabLayout = null;
    target.teamTwoStats = null;
    target.viewRight = null;
    target.viewLeft = null;
    target.constraintLayout = null;
    target.teamOneStats = null;
    target.scoreTabContainer = null;
    target.otherStatsRootView = null;
    target.otherStatsLabel = null;
    target.playerStatsLabel = null;
    target.lolRootLayout = null;
    target.txtDrakesOne = null;
    target.txtDrakesTwo = null;
    target.playerStatusRootLayout = null;
    target.otherStatusRootLayout = null;
  }
}
