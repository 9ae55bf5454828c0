/*
 * Connects an AchievementsFragment to the views of its layout. The constructor looks up each
 * listed id in the given root view, checks it against the stated class and writes it into the
 * matching fragment field. unbind later sets every one of those fields back to null. The
 * fragment's fields hold real views only between construction and unbind, and unbind may be called
 * only once.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.haipq.android.flagkit.FlagImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import me.relex.circleindicator.CircleIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

/**
 * Binds AchievementsFragment's annotated view fields from its root view, and clears them again on
 * unbind.
 */
public class AchievementsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. It is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private AchievementsFragment target;

  /**
   * source should be the fragment's root view. Ids are looked up below it, so a view outside that
   * tree is not found and fails the binding.
   */
  public AchievementsFragment_ViewBinding(AchievementsFragment target, View source) {
    this.target = target;

    // Each lookup is required. If an id is absent, or its view is not of the given class,
    // construction throws with the quoted field name, and no field after that one gets assigned.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.dailyQuestCountDownTimer = Utils.findRequiredViewAsType(source, R.id.daily_quest_count_down_timer, "field 'dailyQuestCountDownTimer'", TextView.class);
    target.txtMemberFor = Utils.findRequiredViewAsType(source, R.id.txt_member_for, "field 'txtMemberFor'", TextView.class);
    target.predictionLeagueTitle = Utils.findRequiredViewAsType(source, R.id.prediction_league_title, "field 'predictionLeagueTitle'", TextView.class);
    target.dailyQuestLayout = Utils.findRequiredViewAsType(source, R.id.daily_quest_layout, "field 'dailyQuestLayout'", RelativeLayout.class);
    target.profileTxt = Utils.findRequiredViewAsType(source, R.id.profile_txt, "field 'profileTxt'", TextView.class);
    target.reputationCountTV = Utils.findRequiredViewAsType(source, R.id.reputation_count_tv, "field 'reputationCountTV'", TextView.class);
    target.postCount = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
    target.myTeamsEditBtn = Utils.findRequiredViewAsType(source, R.id.my_teams_edit_btn, "field 'myTeamsEditBtn'", TextView.class);
    target.myPlayerEditBtn = Utils.findRequiredViewAsType(source, R.id.my_player_edit_btn, "field 'myPlayerEditBtn'", TextView.class);
    target.noFavTeamsTxt = Utils.findRequiredViewAsType(source, R.id.no_fav_teams_txt, "field 'noFavTeamsTxt'", TextView.class);
    target.myTeamsRV = Utils.findRequiredViewAsType(source, R.id.my_teams_rv, "field 'myTeamsRV'", RecyclerView.class);
    target.favFragmentRoot = Utils.findRequiredViewAsType(source, R.id.fav_fragment_root, "field 'favFragmentRoot'", LinearLayout.class);
    target.noFavPlayersTxt = Utils.findRequiredViewAsType(source, R.id.no_fav_players_txt, "field 'noFavPlayersTxt'", TextView.class);
    target.myPlayersRv = Utils.findRequiredViewAsType(source, R.id.my_players_rv, "field 'myPlayersRv'", RecyclerView.class);
    target.gamesRV = Utils.findRequiredViewAsType(source, R.id.games_rv, "field 'gamesRV'", RecyclerView.class);
    target.playerHeading = Utils.findRequiredViewAsType(source, R.id.player_heading, "field 'playerHeading'", TextView.class);
    target.gamesHeading = Utils.findRequiredViewAsType(source, R.id.games_heading, "field 'gamesHeading'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", TextView.class);
    target.helpButton = Utils.findRequiredViewAsType(source, R.id.help_button, "field 'helpButton'", AppCompatImageView.class);
    // Two similar names hold different views. predictionViewPager is the ViewPager itself, while
    // predectionViewPager is the RelativeLayout with id predection_view_pager_layout. Swapping
    // their ids would fail the class check at runtime.
    target.predictionViewPager = Utils.findRequiredViewAsType(source, R.id.predection_view_pager, "field 'predictionViewPager'", ViewPager.class);
    target.predectionViewPager = Utils.findRequiredViewAsType(source, R.id.predection_view_pager_layout, "field 'predectionViewPager'", RelativeLayout.class);
    // circleIndicator is only looked up here; nothing in this binding links it to the pager.
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    // Several fields and ids differ in name. monthSpinner uses the id spinner, swipeRefresh uses
    // freshLayout and publicUserBtnLayout uses support_helper_btn. When editing the layout, search
    // by id, not by field name.
    target.monthSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'monthSpinner'", AppCompatSpinner.class);
    target.predictionLayout = Utils.findRequiredViewAsType(source, R.id.prediction_layout, "field 'predictionLayout'", RelativeLayout.class);
    // hideResultsButton is bound as a SwitchCompat, so its checked state can be read, not just its
    // clicks.
    target.hideResultsButton = Utils.findRequiredViewAsType(source, R.id.hide_results_button, "field 'hideResultsButton'", SwitchCompat.class);
    target.settingsNavigationLayout = Utils.findRequiredViewAsType(source, R.id.settings_navigation_layout, "field 'settingsNavigationLayout'", RelativeLayout.class);
    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settings_layout, "field 'settingsLayout'", RelativeLayout.class);
    // teamHeading reads from teams_heading, a plural id, while the other headings use singular
    // ids.
    target.teamHeading = Utils.findRequiredViewAsType(source, R.id.teams_heading, "field 'teamHeading'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", ImageView.class);
    target.claimPointsButton = Utils.findRequiredViewAsType(source, R.id.claim_points, "field 'claimPointsButton'", TextView.class);
    // countryImage must be a FlagImageView in the layout; a plain ImageView at this id would fail
    // the class check.
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.country_image, "field 'countryImage'", FlagImageView.class);
    target.viewTopProfile = Utils.findRequiredViewAsType(source, R.id.view_top_profile, "field 'viewTopProfile'", RelativeLayout.class);
    // signIn and signUp are RelativeLayout rows, while star between them is an ImageView.
    // signInBtn and signUpBtn further down are separate TextViews with their own ids.
    target.signIn = Utils.findRequiredViewAsType(source, R.id.rel_sign_in, "field 'signIn'", RelativeLayout.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.rel_star, "field 'star'", ImageView.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.rel_sign_up, "field 'signUp'", RelativeLayout.class);
    target.createAccountLayout = Utils.findRequiredViewAsType(source, R.id.create_account_layout, "field 'createAccountLayout'", RelativeLayout.class);
    target.profileImageLayout = Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profileImageLayout'", RelativeLayout.class);
    target.predectionHeading = Utils.findRequiredViewAsType(source, R.id.predection_heading, "field 'predectionHeading'", RelativeLayout.class);
    // publicUserBtnLayout is checked as a LinearLayout, even though its id ends in btn.
    target.publicUserBtnLayout = Utils.findRequiredViewAsType(source, R.id.support_helper_btn, "field 'publicUserBtnLayout'", LinearLayout.class);
    target.reputationLayout = Utils.findRequiredViewAsType(source, R.id.reputation_layout, "field 'reputationLayout'", LinearLayout.class);
    target.gamesLayout = Utils.findRequiredViewAsType(source, R.id.games_sub_heading_layout, "field 'gamesLayout'", RelativeLayout.class);
    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'signInBtn'", TextView.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'signUpBtn'", TextView.class);
    // swipeRefresh and nestedScroll are looked up like any other view. Nothing here connects the
    // refresh gesture or the scroll position.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_sub_heading_layout, "field 'playerLayout'", RelativeLayout.class);
    target.teamsLayout = Utils.findRequiredViewAsType(source, R.id.team_sub_heading_layout, "field 'teamsLayout'", RelativeLayout.class);
    // This is the last lookup. A new field added to the fragment needs a line here and a matching
    // null in unbind.
    target.deviceUserPredictionLayout = Utils.findRequiredViewAsType(source, R.id.device_user_prediction_layout, "field 'deviceUserPredictionLayout'", RelativeLayout.class);
  }

  /**
   * After this returns, every field listed in the constructor reads null, so later code in the
   * fragment must not use them.
   */
  @Override
  public void unbind() {
    AchievementsFragment target = this.target;
    // Throws on a second call, because the first one cleared the stored reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree. This list must match
    // the constructor's, or a field left out would keep pointing at the old views.
    target.profileImage = null;
    target.dailyQuestCountDownTimer = null;
    target.txtMemberFor = null;
    target.predictionLeagueTitle = null;
    target.dailyQuestLayout = null;
    target.profileTxt = null;
    target.reputationCountTV = null;
    target.postCount = null;
    target.myTeamsEditBtn = null;
    target.myPlayerEditBtn = null;
    target.noFavTeamsTxt = null;
    target.myTeamsRV = null;
    target.favFragmentRoot = null;
    target.noFavPlayersTxt = null;
    target.myPlayersRv = null;
    target.gamesRV = null;
    target.playerHeading = null;
    target.gamesHeading = null;
    target.editButton = null;
    target.helpButton = null;
    target.predictionViewPager = null;
    target.predectionViewPager = null;
    target.circleIndicator = null;
    target.monthSpinner = null;
    target.predictionLayout = null;
    target.hideResultsButton = null;
    target.settingsNavigationLayout = null;
    target.settingsLayout = null;
    target.teamHeading = null;
    target.badge = null;
    target.claimPointsButton = null;
    target.countryImage = null;
    target.viewTopProfile = null;
    target.signIn = null;
    target.star = null;
    target.signUp = null;
    target.createAccountLayout = null;
    target.profileImageLayout = null;
    target.predectionHeading = null;
    target.publicUserBtnLayout = null;
    target.reputationLayout = null;
    target.gamesLayout = null;
    target.signInBtn = null;
    target.signUpBtn = null;
    target.swipeRefresh = null;
    target.nestedScroll = null;
    target.playerLayout = null;
    target.teamsLayout = null;
    target.deviceUserPredictionLayout = null;
  }
}
