/*
 * Connects ProfileFragment to its inflated layout using Butter Knife. The constructor looks up
 * each annotated field's id inside source, checks the view's type and stores it on the fragment.
 * unbind reverses this: it drops the fragment reference and nulls each of the same fields. Both
 * lists must stay in step with the @BindView fields in ProfileFragment. A field added there but
 * not here stays null, and a field removed there makes this class fail to compile.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same fragment can be cleared later; a null value means the binding
   * has been used up.
   */
  private ProfileFragment target;

  /**
   * source must already be inflated and must contain every id listed below. Lookups search only
   * source's hierarchy, so binding against a view from a different layout fails at the first id
   * that view lacks.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    // The target is stored before any lookup, so if a lookup throws, this object already
    // references the fragment even though binding did not finish.
    this.target = target;

    // Each call finds the id under source and checks it against the given class. Butter Knife
    // throws IllegalStateException naming the quoted field if the id is missing or the view has
    // another type. Assignments run top to bottom, so a failure at the fifth lookup leaves the
    // four fields above it set and all later fields untouched.
    target.reputationCountTV = Utils.findRequiredViewAsType(source, R.id.reputation_count, "field 'reputationCountTV'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // This reads the id pBar with an upper-case B. Resource names are case-sensitive, so a layout
    // that spells it pbar fails here.
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
    target.postCount = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
    target.profileTxt = Utils.findRequiredViewAsType(source, R.id.profile_txt, "field 'profileTxt'", TextView.class);
    // The quoted text names the field, not the id. Error messages therefore point at countryImage
    // even though the layout id is flagView.
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.flagView, "field 'countryImage'", FlagImageView.class);
    target.profileImageLayout = Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profileImageLayout'", RelativeLayout.class);
    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'signInBtn'", TextView.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'signUpBtn'", TextView.class);
    target.teamHeading = Utils.findRequiredViewAsType(source, R.id.teams_heading, "field 'teamHeading'", TextView.class);
    target.myTeamsRV = Utils.findRequiredViewAsType(source, R.id.my_teams_rv, "field 'myTeamsRV'", RecyclerView.class);
    target.publicUserBtnLayout = Utils.findRequiredViewAsType(source, R.id.public_user_btn_layout, "field 'publicUserBtnLayout'", LinearLayout.class);
    target.myPlayersRv = Utils.findRequiredViewAsType(source, R.id.my_players_rv, "field 'myPlayersRv'", RecyclerView.class);
    target.teamsLayout = Utils.findRequiredViewAsType(source, R.id.teams_layout, "field 'teamsLayout'", RelativeLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    target.gamesRV = Utils.findRequiredViewAsType(source, R.id.games_rv, "field 'gamesRV'", RecyclerView.class);
    target.gamesLayout = Utils.findRequiredViewAsType(source, R.id.games_layout, "field 'gamesLayout'", RelativeLayout.class);
    target.playerHeading = Utils.findRequiredViewAsType(source, R.id.players_heading, "field 'playerHeading'", TextView.class);
    target.gamesHeading = Utils.findRequiredViewAsType(source, R.id.games_heading, "field 'gamesHeading'", TextView.class);
    // The view must be a SwipeRefreshLayout or a subclass of it, the same type whose refresh
    // listener ProfileFragment implements.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.noFavTeamsTxt = Utils.findRequiredViewAsType(source, R.id.no_my_teams_txt, "field 'noFavTeamsTxt'", TextView.class);
    target.noFavPlayersTxt = Utils.findRequiredViewAsType(source, R.id.no_my_players_txt, "field 'noFavPlayersTxt'", TextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.reputationLayout = Utils.findRequiredViewAsType(source, R.id.reputation_layout, "field 'reputationLayout'", LinearLayout.class);
    target.myTeamsEditBtn = Utils.findRequiredViewAsType(source, R.id.my_teams_edit_btn, "field 'myTeamsEditBtn'", TextView.class);
    target.myPlayerEditBtn = Utils.findRequiredViewAsType(source, R.id.my_player_edit_btn, "field 'myPlayerEditBtn'", TextView.class);
    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settings_layout, "field 'settingsLayout'", RelativeLayout.class);
    target.settingsNavigationLayout = Utils.findRequiredViewAsType(source, R.id.settings_navigation_layout, "field 'settingsNavigationLayout'", RelativeLayout.class);
    // The type check is against SwitchCompat. android.widget.Switch is not a subclass of it, so a
    // plain Switch view in the layout fails here.
    target.hideResultsButton = Utils.findRequiredViewAsType(source, R.id.hide_results_button, "field 'hideResultsButton'", SwitchCompat.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.claimPointsButton = Utils.findRequiredViewAsType(source, R.id.claim_points_button, "field 'claimPointsButton'", TextView.class);
    target.dailyQuestCountDownTimer = Utils.findRequiredViewAsType(source, R.id.daily_quest_count_down_timer, "field 'dailyQuestCountDownTimer'", TextView.class);
    target.predictionLayout = Utils.findRequiredViewAsType(source, R.id.prediction_layout, "field 'predictionLayout'", RelativeLayout.class);
    // rootView here and rootLayout further down use separate ids, root_view and root_layout, and
    // each must be present in the layout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.predictionViewPager = Utils.findRequiredViewAsType(source, R.id.prediction_view_pager, "field 'predictionViewPager'", ViewPager.class);
    // circleIndiator keeps that spelling in both the assignment and the error text, matching the
    // field in ProfileFragment.
    target.circleIndiator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndiator'", CircleIndicator.class);
    // At runtime the view must be an AppCompatSpinner or a subclass of it, or this lookup throws.
    target.monthSpinner = Utils.findRequiredViewAsType(source, R.id.month_spinner, "field 'monthSpinner'", AppCompatSpinner.class);
    target.dailyQuestLayout = Utils.findRequiredViewAsType(source, R.id.daily_quest_layout, "field 'dailyQuestLayout'", RelativeLayout.class);
    target.predictionLeagueTitle = Utils.findRequiredViewAsType(source, R.id.prediction_league_title, "field 'predictionLeagueTitle'", TextView.class);
    target.deviceUserPredictionLayout = Utils.findRequiredViewAsType(source, R.id.device_user_prediction_layout, "field 'deviceUserPredictionLayout'", RelativeLayout.class);
    target.helpButton = Utils.findRequiredViewAsType(source, R.id.help_button, "field 'helpButton'", AppCompatImageView.class);
    target.howItWorksLayout = Utils.findRequiredViewAsType(source, R.id.how_it_works_layout, "field 'howItWorksLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // txtMemberFor is the last of the 47 lookups, so a failure at any earlier lookup leaves it
    // null.
    target.txtMemberFor = Utils.findRequiredViewAsType(source, R.id.txt_member_for, "field 'txtMemberFor'", TextView.class);
  }

  /**
   * Call this at most once per binding, when the fragment's views go away, so the fragment stops
   * referencing them.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Reading target into a local and then nulling the field makes a second call throw here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding lets go of the fragment while the
    // fields are cleared through the local copy.
    this.target = null;

    // Nulls the same 47 fields the constructor set. After this, any subclass code that touches
    // these views sees null, so such code must not run after unbind.
    target.reputationCountTV = null;
    target.editButton = null;
    target.profileImage = null;
    target.pBar = null;
    target.postCount = null;
    target.profileTxt = null;
    target.countryImage = null;
    target.profileImageLayout = null;
    target.signInBtn = null;
    target.signUpBtn = null;
    target.teamHeading = null;
    target.myTeamsRV = null;
    target.publicUserBtnLayout = null;
    target.myPlayersRv = null;
    target.teamsLayout = null;
    target.playerLayout = null;
    target.gamesRV = null;
    target.gamesLayout = null;
    target.playerHeading = null;
    target.gamesHeading = null;
    target.swipeRefresh = null;
    target.noFavTeamsTxt = null;
    target.noFavPlayersTxt = null;
    target.noInternetLayout = null;
    target.retryButton = null;
    target.contentLayout = null;
    target.reputationLayout = null;
    target.myTeamsEditBtn = null;
    target.myPlayerEditBtn = null;
    target.settingsLayout = null;
    target.settingsNavigationLayout = null;
    target.hideResultsButton = null;
    target.noInternetText = null;
    target.claimPointsButton = null;
    target.dailyQuestCountDownTimer = null;
    target.predictionLayout = null;
    target.rootView = null;
    target.predictionViewPager = null;
    target.circleIndiator = null;
    target.monthSpinner = null;
    target.dailyQuestLayout = null;
    target.predictionLeagueTitle = null;
    target.deviceUserPredictionLayout = null;
    target.helpButton = null;
    target.howItWorksLayout = null;
    target.rootLayout = null;
    target.txtMemberFor = null;
  }
}
