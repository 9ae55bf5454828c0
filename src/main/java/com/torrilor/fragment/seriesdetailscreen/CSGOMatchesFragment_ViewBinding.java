/*
 * Binds the views of one layout to the fields of a CSGOMatchesFragment and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id in
 * the source view and assigns it to a field of the target fragment. Most lookups also check the
 * view's class, while a few take the view as a plain View. unbind() sets the same fields to null
 * and drops the reference to the fragment. It can succeed only once per binding, because after the
 * first call the stored target is null and a later call throws.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Stores the fragment it bound so that unbind() can later clear the same fields. The constructor
 * and unbind() name the same set of fields, so adding, removing or renaming a bound field means
 * changing both lists.
 */
public class CSGOMatchesFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by the first unbind(), which uses a null value to
   * detect a repeated call.
   */
  private CSGOMatchesFragment target;

  /**
   * The lookups run in the order written, and the first missing or wrongly typed view stops the
   * constructor with an IllegalStateException from ButterKnife's Utils. The fields set before that
   * point stay set, and no binding object is returned.
   */
  public CSGOMatchesFragment_ViewBinding(CSGOMatchesFragment target, View source) {
    this.target = target;

    // The field progressBar takes the view with id pBar, so the field name and the layout id
    // differ here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'progressBar'", ProgressBar.class);
    target.scoreBoardRV = Utils.findRequiredViewAsType(source, R.id.scoreboardRV, "field 'scoreBoardRV'", RecyclerView.class);
    // findRequiredView does only the lookup, with no class check. The kills, damage, KDR and
    // first-kills indicator fields therefore accept any View the layout puts at these ids, and a
    // missing view still throws.
    target.killsLeftIndicator = Utils.findRequiredView(source, R.id.view_kills_left, "field 'killsLeftIndicator'");
    target.killsRightIndicator = Utils.findRequiredView(source, R.id.view_kills_right, "field 'killsRightIndicator'");
    target.teamOnekillsCount = Utils.findRequiredViewAsType(source, R.id.team_one_kills_count, "field 'teamOnekillsCount'", TextView.class);
    target.teamTwokillsCount = Utils.findRequiredViewAsType(source, R.id.team_two_kills_count, "field 'teamTwokillsCount'", TextView.class);
    target.teamOneDamageDoneCount = Utils.findRequiredViewAsType(source, R.id.team_one_damage_done_count, "field 'teamOneDamageDoneCount'", TextView.class);
    target.teamTwoDamageDoneCount = Utils.findRequiredViewAsType(source, R.id.team_two_damage_done_count, "field 'teamTwoDamageDoneCount'", TextView.class);
    target.damageDoneLeftIndicator = Utils.findRequiredView(source, R.id.view_damage_done_left, "field 'damageDoneLeftIndicator'");
    target.damageDoneRightIndicator = Utils.findRequiredView(source, R.id.view_damage_done_right, "field 'damageDoneRightIndicator'");
    target.teamOneKDRCount = Utils.findRequiredViewAsType(source, R.id.team_one_kdr_count, "field 'teamOneKDRCount'", TextView.class);
    target.teamTwoKDRCount = Utils.findRequiredViewAsType(source, R.id.team_two_kdr_count, "field 'teamTwoKDRCount'", TextView.class);
    target.KDRLeftIndicator = Utils.findRequiredView(source, R.id.view_kdr_left, "field 'KDRLeftIndicator'");
    target.KDRRightIndicator = Utils.findRequiredView(source, R.id.view_kdr_right, "field 'KDRRightIndicator'");
    target.teamOneFirstKillsCount = Utils.findRequiredViewAsType(source, R.id.team_one_first_kills_count, "field 'teamOneFirstKillsCount'", TextView.class);
    target.teamTwoFirstKillsCount = Utils.findRequiredViewAsType(source, R.id.team_two_first_kills_count, "field 'teamTwoFirstKillsCount'", TextView.class);
    target.firstKillsLeftIndicator = Utils.findRequiredView(source, R.id.view_first_kills_left, "field 'firstKillsLeftIndicator'");
    target.firstKillsRightIndicator = Utils.findRequiredView(source, R.id.view_first_kills_right, "field 'firstKillsRightIndicator'");
    // The accuracy and headshot "indicator" views are looked up as TextView, unlike the kills,
    // damage, KDR and first-kills indicators above, which are taken as plain View. The layout must
    // hold a TextView at these four ids, or the cast fails.
    target.accuracyLeftIndicator = Utils.findRequiredViewAsType(source, R.id.view_accuracy_left, "field 'accuracyLeftIndicator'", TextView.class);
    target.accuracyRightIndicator = Utils.findRequiredViewAsType(source, R.id.view_accuracy_right, "field 'accuracyRightIndicator'", TextView.class);
    target.headShotLeftIndicator = Utils.findRequiredViewAsType(source, R.id.view_headshot_left, "field 'headShotLeftIndicator'", TextView.class);
    target.headShotRightIndicator = Utils.findRequiredViewAsType(source, R.id.view_headshot_right, "field 'headShotRightIndicator'", TextView.class);
    // The rounds section is bound as two parallel sets, first half and second half. Each set has a
    // RecyclerView, two roster icons and two roster-type labels; fragmentLayout is bound between
    // them.
    target.roundsFirstHalfRV = Utils.findRequiredViewAsType(source, R.id.first_half_RV, "field 'roundsFirstHalfRV'", RecyclerView.class);
    target.roundsRosterOneIV = Utils.findRequiredViewAsType(source, R.id.icon_one, "field 'roundsRosterOneIV'", ImageView.class);
    target.roundsRosterTwoIV = Utils.findRequiredViewAsType(source, R.id.icon_two, "field 'roundsRosterTwoIV'", ImageView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", RelativeLayout.class);
    target.secondHalfRosterOneIV = Utils.findRequiredViewAsType(source, R.id.second_half_icon_one, "field 'secondHalfRosterOneIV'", ImageView.class);
    target.secondHalfRosterTwoIV = Utils.findRequiredViewAsType(source, R.id.second_half_icon_two, "field 'secondHalfRosterTwoIV'", ImageView.class);
    target.roundsSecondHalfRV = Utils.findRequiredViewAsType(source, R.id.second_half_RV, "field 'roundsSecondHalfRV'", RecyclerView.class);
    target.roundsRosterOneType = Utils.findRequiredViewAsType(source, R.id.roster_one_type, "field 'roundsRosterOneType'", TextView.class);
    target.roundsRosterTwoType = Utils.findRequiredViewAsType(source, R.id.roster_two_type, "field 'roundsRosterTwoType'", TextView.class);
    target.roundsSecondHalfRosterTwoType = Utils.findRequiredViewAsType(source, R.id.second_half_roster_two_type, "field 'roundsSecondHalfRosterTwoType'", TextView.class);
    target.roundsSecondHalfRosterOneType = Utils.findRequiredViewAsType(source, R.id.second_half_roster_one_type, "field 'roundsSecondHalfRosterOneType'", TextView.class);
    // The two map-team images are CircleImageView from the hdodenhof library, so the layout views
    // at these ids must be of that class and not a plain ImageView.
    target.mapsTeamOneIV = Utils.findRequiredViewAsType(source, R.id.maps_team_one_IV, "field 'mapsTeamOneIV'", CircleImageView.class);
    target.mapsTeamsTwoIV = Utils.findRequiredViewAsType(source, R.id.maps_team_two_IV, "field 'mapsTeamsTwoIV'", CircleImageView.class);
    target.mapsLayout = Utils.findRequiredViewAsType(source, R.id.maps_layout, "field 'mapsLayout'", RelativeLayout.class);
    target.roundsLayout = Utils.findRequiredViewAsType(source, R.id.rounds_layout, "field 'roundsLayout'", RelativeLayout.class);
    target.scoreBoardLayout = Utils.findRequiredViewAsType(source, R.id.scoreboard_layout, "field 'scoreBoardLayout'", RelativeLayout.class);
    target.playerStatsLayout = Utils.findRequiredViewAsType(source, R.id.player_stats_layout, "field 'playerStatsLayout'", RelativeLayout.class);
    target.teamStatsLayout = Utils.findRequiredViewAsType(source, R.id.team_stats_layout, "field 'teamStatsLayout'", RelativeLayout.class);
    target.mapsTeamOneScore = Utils.findRequiredViewAsType(source, R.id.maps_team_one_score, "field 'mapsTeamOneScore'", TextView.class);
    target.mapsTeamTwoScore = Utils.findRequiredViewAsType(source, R.id.maps_team_two_score, "field 'mapsTeamTwoScore'", TextView.class);
    target.firstHalfHeader = Utils.findRequiredViewAsType(source, R.id.first_half_header, "field 'firstHalfHeader'", TextView.class);
    target.secondHalfheader = Utils.findRequiredViewAsType(source, R.id.second_half_header, "field 'secondHalfheader'", TextView.class);
    target.roundsTitle = Utils.findRequiredViewAsType(source, R.id.rounds_title, "field 'roundsTitle'", TextView.class);
    // The field scoreboardTitle takes the view with id scoreboard_header, and the field name and
    // the id differ.
    target.scoreboardTitle = Utils.findRequiredViewAsType(source, R.id.scoreboard_header, "field 'scoreboardTitle'", TextView.class);
    target.teamStatsTitle = Utils.findRequiredViewAsType(source, R.id.team_stats_title, "field 'teamStatsTitle'", TextView.class);
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTV'", TextView.class);
    target.fakeMatch = Utils.findRequiredViewAsType(source, R.id.fake_match, "field 'fakeMatch'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // imgBackground must be an AppCompatImageView in the layout; a plain ImageView at
    // background_img would fail the cast check.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'imgBackground'", AppCompatImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtMapLevel = Utils.findRequiredViewAsType(source, R.id.txt_map_level, "field 'txtMapLevel'", TextView.class);
    target.firstHalfTeamOneScore = Utils.findRequiredViewAsType(source, R.id.first_half_team_one_score, "field 'firstHalfTeamOneScore'", TextView.class);
    target.secondHalfTeamOneScore = Utils.findRequiredViewAsType(source, R.id.second_half_team_one_score, "field 'secondHalfTeamOneScore'", TextView.class);
    target.firstHalfTeamTwoScore = Utils.findRequiredViewAsType(source, R.id.first_half_team_two_score, "field 'firstHalfTeamTwoScore'", TextView.class);
    target.secondHalfTeamTwoScore = Utils.findRequiredViewAsType(source, R.id.second_half_team_two_score, "field 'secondHalfTeamTwoScore'", TextView.class);
    target.imgTeamOne = Utils.findRequiredViewAsType(source, R.id.img_team_one, "field 'imgTeamOne'", CircleImageView.class);
    target.imgTeamTwo = Utils.findRequiredViewAsType(source, R.id.img_team_two, "field 'imgTeamTwo'", CircleImageView.class);
    target.teamOneRV = Utils.findRequiredViewAsType(source, R.id.team_one_RV, "field 'teamOneRV'", RecyclerView.class);
    target.teamTwoRV = Utils.findRequiredViewAsType(source, R.id.team_two_RV, "field 'teamTwoRV'", RecyclerView.class);
    target.viewTopTeamOne = Utils.findRequiredViewAsType(source, R.id.view_top_team_one, "field 'viewTopTeamOne'", RelativeLayout.class);
    target.viewTopTeamTwo = Utils.findRequiredViewAsType(source, R.id.view_top_team_two, "field 'viewTopTeamTwo'", RelativeLayout.class);
    target.txtMap = Utils.findRequiredViewAsType(source, R.id.txt_map, "field 'txtMap'", TextView.class);
    target.viewSpoiler = Utils.findRequiredViewAsType(source, R.id.view_spoiler, "field 'viewSpoiler'", RelativeLayout.class);
    target.scoreRoot = Utils.findRequiredViewAsType(source, R.id.scoreRoot, "field 'scoreRoot'", RelativeLayout.class);
  }

  /**
   * Releases all view references taken in the constructor, so the fragment does not keep views
   * from its layout after this point.
   */
  @Override
  public void unbind() {
    // Reads the target into a local, since the field is cleared before the fragment's view fields
    // are nulled.
    CSGOMatchesFragment target = this.target;
    // A second call, or a call on a binding whose target was already released, fails here with the
    // stated message instead of touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means that the check above catches any later call.
    this.target = null;

    // Every field bound in the constructor is nulled here, including those that took a plain View.
    // Fragment code running after unbind() sees null in all of them.
    target.progressBar = null;
    target.scoreBoardRV = null;
    target.killsLeftIndicator = null;
    target.killsRightIndicator = null;
    target.teamOnekillsCount = null;
    target.teamTwokillsCount = null;
    target.teamOneDamageDoneCount = null;
    target.teamTwoDamageDoneCount = null;
    target.damageDoneLeftIndicator = null;
    target.damageDoneRightIndicator = null;
    target.teamOneKDRCount = null;
    target.teamTwoKDRCount = null;
    target.KDRLeftIndicator = null;
    target.KDRRightIndicator = null;
    target.teamOneFirstKillsCount = null;
    target.teamTwoFirstKillsCount = null;
    target.firstKillsLeftIndicator = null;
    target.firstKillsRightIndicator = null;
    target.accuracyLeftIndicator = null;
    target.accuracyRightIndicator = null;
    target.headShotLeftIndicator = null;
    target.headShotRightIndicator = null;
    target.roundsFirstHalfRV = null;
    target.roundsRosterOneIV = null;
    target.roundsRosterTwoIV = null;
    target.fragmentLayout = null;
    target.secondHalfRosterOneIV = null;
    target.secondHalfRosterTwoIV = null;
    target.roundsSecondHalfRV = null;
    target.roundsRosterOneType = null;
    target.roundsRosterTwoType = null;
    target.roundsSecondHalfRosterTwoType = null;
    target.roundsSecondHalfRosterOneType = null;
    target.mapsTeamOneIV = null;
    target.mapsTeamsTwoIV = null;
    target.mapsLayout = null;
    target.roundsLayout = null;
    target.scoreBoardLayout = null;
    target.playerStatsLayout = null;
    target.teamStatsLayout = null;
    target.mapsTeamOneScore = null;
    target.mapsTeamTwoScore = null;
    target.firstHalfHeader = null;
    target.secondHalfheader = null;
    target.roundsTitle = null;
    target.scoreboardTitle = null;
    target.teamStatsTitle = null;
    target.noDataTV = null;
    target.fakeMatch = null;
    target.rootLayout = null;
    target.imgBackground = null;
    target.txtTime = null;
    target.txtMapLevel = null;
    target.firstHalfTeamOneScore = null;
    target.secondHalfTeamOneScore = null;
    target.firstHalfTeamTwoScore = null;
    target.secondHalfTeamTwoScore = null;
    target.imgTeamOne = null;
    target.imgTeamTwo = null;
    target.teamOneRV = null;
    target.teamTwoRV = null;
    target.viewTopTeamOne = null;
    target.viewTopTeamTwo = null;
    target.txtMap = null;
    target.viewSpoiler = null;
    // scoreRoot is the last field, matching the last lookup in the constructor; both lists end
    // with the same field.
    target.scoreRoot = null;
  }
}
