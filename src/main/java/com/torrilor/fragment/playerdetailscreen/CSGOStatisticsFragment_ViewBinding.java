/*
 * Connects the target fragment's view fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each of sixteen views by resource ID inside source and assigns it
 * straight to the matching target field, which works only because those fields are reachable from
 * this package; unbind then nulls the same fields. One instance serves one bind followed by one
 * unbind, with the target reference as its only state.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class CSGOStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards is the marker that the bindings were
   * cleared.
   */
  private CSGOStatisticsFragment target;

  /**
   * source is the root view searched; each ID must be present there with the expected view type or
   * the lookup throws, and the quoted text names the field in that error.
   */
  public CSGOStatisticsFragment_ViewBinding(CSGOStatisticsFragment target, View source) {
    this.target = target;

    target.playerStatsRV = Utils.findRequiredViewAsType(source, R.id.player_stats_RV, "field 'playerStatsRV'", RecyclerView.class);
    target.mapPerformanceRV = Utils.findRequiredViewAsType(source, R.id.map_performance_RV, "field 'mapPerformanceRV'", RecyclerView.class);
    target.mapNameLegend = Utils.findRequiredViewAsType(source, R.id.map_name_legend, "field 'mapNameLegend'", TextView.class);
    target.roundsLegend = Utils.findRequiredViewAsType(source, R.id.rounds_legend, "field 'roundsLegend'", TextView.class);
    target.kdrLegend = Utils.findRequiredViewAsType(source, R.id.kdr_legend, "field 'kdrLegend'", TextView.class);
    target.weaponNameLegend = Utils.findRequiredViewAsType(source, R.id.weapon_name_legend, "field 'weaponNameLegend'", TextView.class);
    target.weaponUsedLgnd = Utils.findRequiredViewAsType(source, R.id.weapon_used_legend, "field 'weaponUsedLgnd'", TextView.class);
    target.weaponAccLegend = Utils.findRequiredViewAsType(source, R.id.weapon_acc_legend, "field 'weaponAccLegend'", TextView.class);
    target.weaponAdrLegend = Utils.findRequiredViewAsType(source, R.id.weapon_adr_legend, "field 'weaponAdrLegend'", TextView.class);
    target.playerStatsHead = Utils.findRequiredViewAsType(source, R.id.player_stats_heading, "field 'playerStatsHead'", TextView.class);
    target.mapPerformanceHead = Utils.findRequiredViewAsType(source, R.id.map_performace_heading, "field 'mapPerformanceHead'", TextView.class);
    target.playerStats3MBtn = Utils.findRequiredViewAsType(source, R.id.player_stats_btn_3M, "field 'playerStats3MBtn'", RadioButton.class);
    target.playerStats1yrBtn = Utils.findRequiredViewAsType(source, R.id.player_stats_btn_1yr, "field 'playerStats1yrBtn'", RadioButton.class);
    target.mapPerform3mBtn = Utils.findRequiredViewAsType(source, R.id.map_performance_btn_3M, "field 'mapPerform3mBtn'", RadioButton.class);
    target.mapPerform1yrBtn = Utils.findRequiredViewAsType(source, R.id.map_performance_btn_1yr, "field 'mapPerform1yrBtn'", RadioButton.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CSGOStatisticsFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on every later call.
    this.target = null;

    // Nulling each field means the fragment keeps no views from a layout it no longer shows.
    target.playerStatsRV = null;
    target.mapPerformanceRV = null;
    target.mapNameLegend = null;
    target.roundsLegend = null;
    target.kdrLegend = null;
    target.weaponNameLegend = null;
    target.weaponUsedLgnd = null;
    target.weaponAccLegend = null;
    target.weaponAdrLegend = null;
    target.playerStatsHead = null;
    target.mapPerformanceHead = null;
    target.playerStats3MBtn = null;
    target.playerStats1yrBtn = null;
    target.mapPerform3mBtn = null;
    target.mapPerform1yrBtn = null;
    target.pBar = null;
  }
}
