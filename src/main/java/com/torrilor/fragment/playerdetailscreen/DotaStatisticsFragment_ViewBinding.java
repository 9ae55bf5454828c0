/*
 * Fills the sixteen @BindView fields of DotaStatisticsFragment from an inflated layout and clears
 * them again. The constructor resolves each annotated ID within source and writes the view into
 * the package-private field of the same name; unbind nulls those fields. The IDs and types here
 * match the fragment's annotations one for one, so changing a @BindView ID or field type there
 * means changing the matching line here.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.torrilor.R;

public class DotaStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind knows the bindings are
   * already gone.
   */
  private DotaStatisticsFragment target;

  /**
   * An ID absent from source, or bound to a view of another type, makes the lookup throw with the
   * quoted field text in its message; fields assigned before that point keep their views.
   */
  public DotaStatisticsFragment_ViewBinding(DotaStatisticsFragment target, View source) {
    this.target = target;

    target.playerStatsRV = Utils.findRequiredViewAsType(source, R.id.player_stats_RV, "field 'playerStatsRV'", RecyclerView.class);
    target.mostPickedRV = Utils.findRequiredViewAsType(source, R.id.most_picked_RV, "field 'mostPickedRV'", RecyclerView.class);
    target.mostPickedCardView = Utils.findRequiredViewAsType(source, R.id.most_picked_card_view, "field 'mostPickedCardView'", CardView.class);
    // These are the chart that showPlayerStats fills and the root layout inside which the
    // most-picked row transitions run.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.playerStatsHead = Utils.findRequiredViewAsType(source, R.id.player_stats_heading, "field 'playerStatsHead'", TextView.class);
    target.mostPickedHead = Utils.findRequiredViewAsType(source, R.id.most_picked_heading, "field 'mostPickedHead'", TextView.class);
    target.heroPreferenceHead = Utils.findRequiredViewAsType(source, R.id.hero_preference_heading, "field 'heroPreferenceHead'", TextView.class);
    target.playerStats3MBtn = Utils.findRequiredViewAsType(source, R.id.player_stats_btn_3M, "field 'playerStats3MBtn'", RadioButton.class);
    target.playerStats1YrBtn = Utils.findRequiredViewAsType(source, R.id.player_stats_btn_1yr, "field 'playerStats1YrBtn'", RadioButton.class);
    target.mostPicked3Mbtn = Utils.findRequiredViewAsType(source, R.id.most_picked_3m_btn, "field 'mostPicked3Mbtn'", RadioButton.class);
    target.mostPicked1yrBtn = Utils.findRequiredViewAsType(source, R.id.most_picked_1yr_btn, "field 'mostPicked1yrBtn'", RadioButton.class);
    target.pieChart3MBtn = Utils.findRequiredViewAsType(source, R.id.pie_chart_btn_3M, "field 'pieChart3MBtn'", RadioButton.class);
    target.pieChart1yrBtn = Utils.findRequiredViewAsType(source, R.id.pie_chart_btn_1yr, "field 'pieChart1yrBtn'", RadioButton.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pBar'", ProgressBar.class);
    target.pieChartCardview = Utils.findRequiredViewAsType(source, R.id.pie_chart_card_view, "field 'pieChartCardview'", CardView.class);
  }

  @Override
  public void unbind() {
    DotaStatisticsFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the check above trips on every later call.
    this.target = null;

    // Afterwards the fragment holds no views from a layout it no longer shows; any use of these
    // fields before a new bind meets null.
    target.playerStatsRV = null;
    target.mostPickedRV = null;
    target.mostPickedCardView = null;
    target.pieChart = null;
    target.rootLayout = null;
    target.playerStatsHead = null;
    target.mostPickedHead = null;
    target.heroPreferenceHead = null;
    target.playerStats3MBtn = null;
    target.playerStats1YrBtn = null;
    target.mostPicked3Mbtn = null;
    target.mostPicked1yrBtn = null;
    target.pieChart3MBtn = null;
    target.pieChart1yrBtn = null;
    target.pBar = null;
    target.pieChartCardview = null;
  }
}
