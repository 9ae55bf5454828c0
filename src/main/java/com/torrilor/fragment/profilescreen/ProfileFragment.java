/*
 * Declares the profile screen's views as package-private fields that ProfileFragment_ViewBinding
 * assigns from one inflated layout. They cover profile details, team, player and game lists,
 * sign-in buttons, a no-connection state, settings and a prediction section. The class is abstract
 * and defines no methods, so a concrete subclass must supply every click, refresh, page-change and
 * request callback the class declares.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.RequestListener;

import me.relex.circleindicator.CircleIndicator;

/**
 * Because the class itself is each listener type, a subclass can pass this as the listener to its
 * buttons, to swipeRefresh and to predictionViewPager.
 */
public abstract class ProfileFragment extends Fragment implements RequestListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        ViewPager.OnPageChangeListener {

    /**
     * Every field is package-private and non-final because the binding class writes them from
     * outside the class and unbind sets them back to null. They are therefore null before binding
     * and after unbind.
     */
    @BindView(R.id.edit_button) TextView editButton;
    @BindView(R.id.no_my_teams_txt) TextView noFavTeamsTxt;
    @BindView(R.id.no_my_players_txt) TextView noFavPlayersTxt;
    @BindView(R.id.profile_image) CircleImageView profileImage;
    @BindView(R.id.post_count) TextView postCount;
    @BindView(R.id.reputation_count) TextView reputationCountTV;
    @BindView(R.id.profile_txt) TextView profileTxt;
    @BindView(R.id.profile_image_layout) RelativeLayout profileImageLayout;
    @BindView(R.id.my_teams_rv) RecyclerView myTeamsRV;
    @BindView(R.id.my_players_rv) RecyclerView myPlayersRv;
    @BindView(R.id.player_layout) RelativeLayout playerLayout;
    @BindView(R.id.games_layout) RelativeLayout gamesLayout;
    @BindView(R.id.teams_layout) RelativeLayout teamsLayout;
    @BindView(R.id.games_rv) RecyclerView gamesRV;
    @BindView(R.id.teams_heading) TextView teamHeading;
    @BindView(R.id.games_heading) TextView gamesHeading;
    @BindView(R.id.players_heading) TextView playerHeading;
    @BindView(R.id.sign_in_btn) TextView signInBtn;
    @BindView(R.id.sign_up_btn) TextView signUpBtn;
    @BindView(R.id.public_user_btn_layout) LinearLayout publicUserBtnLayout;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_internet_layout) RelativeLayout noInternetLayout;
    @BindView(R.id.no_internet_txt) TextView noInternetText;
    @BindView(R.id.retry_button) TextView retryButton;
    @BindView(R.id.pBar) ProgressBar pBar;
    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.flagView) FlagImageView countryImage;
    @BindView(R.id.reputation_layout) LinearLayout reputationLayout;
    @BindView(R.id.my_teams_edit_btn) TextView myTeamsEditBtn;
    @BindView(R.id.my_player_edit_btn) TextView myPlayerEditBtn;
    @BindView(R.id.settings_layout) RelativeLayout settingsLayout;
    @BindView(R.id.settings_navigation_layout) RelativeLayout settingsNavigationLayout;
    /**
     * hideResultsButton is a SwitchCompat, so its state is read as checked or unchecked rather
     * than from text.
     */
    @BindView(R.id.hide_results_button) SwitchCompat hideResultsButton;
    @BindView(R.id.help_button) AppCompatImageView helpButton;
    //prediction layout
    @BindView(R.id.claim_points_button) TextView claimPointsButton;
    @BindView(R.id.daily_quest_count_down_timer) TextView dailyQuestCountDownTimer;
    @BindView(R.id.prediction_layout) RelativeLayout predictionLayout;
    @BindView(R.id.root_view) RelativeLayout rootView;
    /**
     * predictionViewPager is paired with circleIndiator. That field name is spelled this way here
     * and in the binding class, so a rename must change both files.
     */
    @BindView(R.id.prediction_view_pager) ViewPager predictionViewPager;
    @BindView(R.id.circle_indicator) CircleIndicator circleIndiator;
    @BindView(R.id.month_spinner) AppCompatSpinner monthSpinner;
    @BindView(R.id.daily_quest_layout) RelativeLayout dailyQuestLayout;
    @BindView(R.id.prediction_league_title) TextView predictionLeagueTitle;
    @BindView(R.id.device_user_prediction_layout) RelativeLayout deviceUserPredictionLayout;
    @BindView(R.id.how_it_works_layout) RelativeLayout howItWorksLayout;
    /**
     * rootLayout and rootView are bound to different ids, root_layout and root_view, so they refer
     * to separate views.
     */
    @BindView(R.id.root_layout) RelativeLayout rootLayout;
    @BindView(R.id.txt_member_for) TextView txtMemberFor;
}
