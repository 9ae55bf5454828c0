/*
 * Looks up the eleven views of OverwatchMatchesFragment's layout by id in a root view and assigns
 * them to the fragment's @BindView fields; unbind later resets each of them to null. Every lookup
 * throws if the id is absent or the view has another class, and unbind throws on a second call.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OverwatchMatchesFragment_ViewBinding implements Unbinder {
  private OverwatchMatchesFragment target;

  /**
   * Lookups run in the order shown; the quoted field name appears only in the error thrown by a
   * failed lookup.
   */
  public OverwatchMatchesFragment_ViewBinding(OverwatchMatchesFragment target, View source) {
    this.target = target;

    target.imgTeamOne = Utils.findRequiredViewAsType(source, R.id.img_team_one, "field 'imgTeamOne'", CircleImageView.class);
    target.teamOneRV = Utils.findRequiredViewAsType(source, R.id.list_team_one, "field 'teamOneRV'", RecyclerView.class);
    target.imgTeamTwo = Utils.findRequiredViewAsType(source, R.id.img_team_two, "field 'imgTeamTwo'", CircleImageView.class);
    target.teamTwoRV = Utils.findRequiredViewAsType(source, R.id.list_team_two, "field 'teamTwoRV'", RecyclerView.class);
    // The summary list and both summary logos are bound whatever the fragment's is_summary flag,
    // so the layout must always contain them.
    target.summaryRV = Utils.findRequiredViewAsType(source, R.id.summary_list, "field 'summaryRV'", RecyclerView.class);
    target.imgSummaryTeamOne = Utils.findRequiredViewAsType(source, R.id.img_summary_team_one, "field 'imgSummaryTeamOne'", CircleImageView.class);
    target.imgSummaryTeamTwo = Utils.findRequiredViewAsType(source, R.id.img_summary_team_two, "field 'imgSummaryTeamTwo'", CircleImageView.class);
    target.viewSummary = Utils.findRequiredViewAsType(source, R.id.view_summary, "field 'viewSummary'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'progressBar'", ProgressBar.class);
    target.viewTopTeamOne = Utils.findRequiredViewAsType(source, R.id.view_top_team_one, "field 'viewTopTeamOne'", RelativeLayout.class);
    target.viewTopTeamTwo = Utils.findRequiredViewAsType(source, R.id.top_view_team_two, "field 'viewTopTeamTwo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OverwatchMatchesFragment target = this.target;
    // this.target is nulled before the fields are cleared, so a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeamOne = null;
    target.teamOneRV = null;
    target.imgTeamTwo = null;
    target.teamTwoRV = null;
    target.summaryRV = null;
    target.imgSummaryTeamOne = null;
    target.imgSummaryTeamTwo = null;
    target.viewSummary = null;
    target.progressBar = null;
    target.viewTopTeamOne = null;
    target.viewTopTeamTwo = null;
  }
}
