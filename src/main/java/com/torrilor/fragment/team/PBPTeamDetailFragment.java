/*
 * Shows a team's detail screen: a collapsing header with logo, name and follower count, and a tab
 * pager built by TeamDetailPagerAdapter. onViewCreated calls readArguments, which loads the
 * TeamData and flags from the arguments and binds the header and pager. It then calls
 * setupListeners, which wires the back, bell and favourite buttons and the scroll and page
 * listeners. The bell and favourite toggles change the shared favorite, seriesStartEnabled and
 * seriesFinishEnabled flags and the icons at once, then send the change through FavoriteRequests,
 * which reports back to onRequestSuccess. Scrolling dismisses the pro tip snackbar, and the app
 * bar offset swaps the toolbar title.
 */
package com.torrilor.fragment.team;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.adapter.statistics.TeamDetailPagerAdapter;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.UiHelper;
import com.torrilor.utils.AppPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.LogUtils;
import app.network.FavoriteRequests;
import app.callback.RequestListener;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressWarnings("FieldCanBeLocal")
public class PBPTeamDetailFragment extends Fragment implements RequestListener,
        ViewTreeObserver.OnScrollChangedListener,
        AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Both ids come from the TeamData argument and are sent with every notification and favourite
     * request; they stay 0 if that data is absent.
     */
    private long teamId = 0L;
    private int gameId = 0;
    /**
     * The bell counts as on when either flag is true, while every toggle in this class sets both
     * flags together.
     */
    private boolean seriesStartEnabled = false;
    private boolean seriesFinishEnabled = false;
    private boolean favorite = false;
    private boolean dota2 = false;
    /**
     * Non-null only once showProTip has run; onScrollChanged uses it to dismiss the tip.
     */
    private Snackbar proTipSnackbar = null;
    /**
     * Set in onAttach and refilled from getContext wherever it is used while still null.
     */
    private Context context;
    private boolean hasPbpData = false;
    private boolean hideResults = false;

    @BindView(R.id.player_logo)
    ImageView playerLogo;
    @BindView(R.id.game_logo)
    CircleImageView gameLogo;
    @BindView(R.id.player_nick_name)
    TextView textTeamName;
    @BindView(R.id.follower_count)
    TextView followerCountTV;
    @BindView(R.id.team_logo_layout)
    RelativeLayout teamLogoLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.htab_tabs)
    TabLayout tabLayout;
    @BindView(R.id.back_button)
    AppCompatImageView backButton;
    @BindView(R.id.notification_icon)
    ImageView notifyBell;
    @BindView(R.id.favorite_icon)
    ImageView favIcon;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.tmnt_title)
    TextView title;
    @BindView(R.id.no_logo_text)
    TextView textNoLogo;
    @BindView(R.id.toolbar_one)
    Toolbar toolbarTop;
    @BindView(R.id.htab_appbar_2)
    AppBarLayout appBarLayout;
    @BindView(R.id.htab_maincontent)
    CoordinatorLayout coordinatorLayout;
    /**
     * Created in setupListeners; the bell and favourite handlers call it directly, so it must
     * exist before any click.
     */
    private FavoriteRequests presenter;
    private String teamName;
    private FirebaseAnalytics analytics;


    public PBPTeamDetailFragment() {
        // Required empty public constructor
    }

    /**
     * For logs
     *
     * @param position view pager position
     */
    private void sendTabEvent(int position) {

        JSONObject jsonObjectAmplitude;
        // Only a value of 1 logs the "Team detail Statistics" event, to both LogUtils and
        // Amplitude, with the game and team ids; any other value writes a debug line.
        // onPageScrollStateChanged passes the pager scroll state here, and
        // ViewPager.SCROLL_STATE_DRAGGING is 1, so the event fires each time a drag begins.
        if (position == 1) {
            LogUtils.log("Team detail Statistics");
            jsonObjectAmplitude = new JSONObject();
            try {
                jsonObjectAmplitude.put("Game ID", gameId);
                jsonObjectAmplitude.put("Team ID", teamId);
            } catch (JSONException ignored) {

            }
            com.amplitude.api.Amplitude.getInstance().logEvent("Team detail Statistics", jsonObjectAmplitude);
        } else Log.d("position", "error");
    }

    /**
     * Turn off all notifications
     */
    private void turnOffNotifications() {
        // Used when a team is unfavourited. Both flags and the bell go to off, and the server is
        // told with the request name "disable_all_notifications", which onRequestSuccess does not
        // match.
        seriesFinishEnabled = false;
        seriesStartEnabled = false;
        notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
        if (context == null)
            context = getContext();
        presenter.disableNotifications(gameId, teamId, "disable_all_notifications", false);

    }

    /**
     * Read the data passed in argument
     */
    private void readArguments() {

        // requireNonNull throws NullPointerException if the fragment was created without
        // arguments; the boolean flags default to false when missing.
        TeamData teamData = (TeamData) Objects.requireNonNull(getArguments()).getSerializable("teamData");
        dota2 = getArguments().getBoolean("isDota2");
        hideResults = getArguments().getBoolean("hide_results", false);

        // whether the team has pbp data
        hasPbpData = getArguments().getBoolean("has_pbp_data");


        if (teamData != null) {
            if (teamData.getGame() != null)
                gameId = teamData.getGame().getId();
            // gameId stays 0 when the team has no game, and bindTeamData then skips the game
            // logo.
            teamId = teamData.getId();
            // Runs only with non-null team data, so without a "teamData" entry the header and
            // pager stay unbound.
            bindTeamData(teamData);
        }
    }

    /**
     * Initialize Listeners
     */
    private void setupListeners() {
        toolbarTop.bringToFront();

        notifyBell.setClickable(false);
        favIcon.setClickable(false);

        // Bringing the logo layout and logo to the front keeps them drawn above their sibling
        // views.
        teamLogoLayout.bringToFront();
        playerLogo.bringToFront();

        // back button listener
        backButton.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());

        // bell click listener to toggle notifications
        notifyBell.setOnClickListener(view -> {
            UiHelper uiHelper = new UiHelper();

            // The tip is shown only while the stored show count is below 1. The count rises in
            // onScrollChanged when a shown tip is dismissed, so bell clicks keep showing the tip
            // until a scroll dismisses one.
            if (AppPreferences.getTeamDetailToolTipShowCount() < 1)
                showProTip();
            // Turning on happens only when both flags are off; if either is on, the click turns
            // both off. Example: start on and finish off leads to both off and a "disable_all"
            // request.
            if (!seriesStartEnabled && !seriesFinishEnabled) {

                notifyBell.setImageResource(R.drawable.ic_bell_red_new);

                // Message on snack bar
                String originalMessage = Objects.requireNonNull(getContext()).getResources().getString(R.string.match_notification_turned_on);
                // The resource string is a format with one placeholder, filled with teamName.
                String message = String.format(originalMessage, teamName);
                uiHelper.showSnackbar(rootLayout, message, getContext());

                // set values
                seriesStartEnabled = true;
                seriesFinishEnabled = true;


                presenter.enableNotifications(gameId, teamId, "notify_all", true);
            } else {

                notifyBell.setImageResource(R.drawable.ic_bell_ash_new);

                // Message on snack bar
                String originalMessage = Objects.requireNonNull(getContext()).getResources().getString(R.string.match_notification_turned_off);
                String message = String.format(originalMessage, teamName);
                uiHelper.showSnackbar(rootLayout, message, getContext());

                // set values
                seriesStartEnabled = false;
                seriesFinishEnabled = false;

                // send disable all api

                presenter.disableNotifications(gameId, teamId, "disable_all", true);
            }
        });

        // favourite click listener
        favIcon.setOnClickListener(view -> toggleFavourite());

        // The click lambdas above read this field only when clicked, so they see the instance
        // created here.
        presenter = new FavoriteRequests(this);
        setupFonts();
        // Scroll listeners
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);
        coordinatorLayout.getViewTreeObserver().addOnScrollChangedListener(this);


        // view pager scroll listener
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Perform Favourite Click Operation
     */
    private void toggleFavourite() {
        // Marks the favourites tab for refresh whichever way the toggle goes.
        AppPreferences.setRefreshFavoritesTab(true);
        // Favouriting also sets the bell and both flags on locally without sending an enable
        // request. Unfavouriting sends a disable request through turnOffNotifications.
        if (!favorite) {
            favIcon.setImageResource(R.drawable.ic_favourite_active);
            presenter.updateFavourite(gameId, teamId, "favourite_player", false);
            favorite = true;

            if (context == null)
                context = getContext();

            // The host activity gets result code 20 after favouriting and 30 after unfavouriting,
            // and only when it is a TeamDetailActivity.
            if (getActivity() instanceof TeamDetailActivity) {
                if (getActivity() != null)
                    getActivity().setResult(20);
            }
            setNotificationsOn();
        } else {
            favIcon.setImageResource(R.drawable.ic_favourite_inactive);
            presenter.updateFavourite(gameId, teamId, "unfavourite_player", true);
            turnOffNotifications();
            favorite = false;

            if (getActivity() instanceof TeamDetailActivity) {
                if (getActivity() != null)
                    getActivity().setResult(30);
            }
        }
    }

    /**
     * Init and setup fonts
     */
    private void setupFonts() {
        textTeamName.setTypeface(Fonts.proximaNovaSemibold());
        followerCountTV.setTypeface(Fonts.proximaNovaRegular());
    }

    /**
     * For setting the notification bell on
     */
    private void setNotificationsOn() {
        seriesStartEnabled = true;
        seriesFinishEnabled = true;
        notifyBell.setImageResource(R.drawable.ic_bell_red_new);
    }

    /**
     * Show Pro Tip
     */
    private void showProTip() {

        // Both context and getContext must be non-null here, since requireNonNull throws
        // otherwise.
        if (context == null)
            context = getContext();
        // LENGTH_INDEFINITE makes the snackbar stay until it is dismissed, which happens on the
        // first scroll.
        proTipSnackbar = Snackbar.make(rootLayout,
                Objects.requireNonNull(context).getString(R.string.pro_tip), Snackbar.LENGTH_INDEFINITE);
        proTipSnackbar.getView().setBackgroundColor(androidx.core.content.ContextCompat.getColor(
                Objects.requireNonNull(getContext()), R.color.news_update_bg_blue));
        proTipSnackbar.show();


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), PBPTeamDetailFragment.class.getSimpleName(),
                    PBPTeamDetailFragment.class.getSimpleName());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the helpers can build strings and snackbars through this field.
        this.context = context;
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onScrollChanged() {
        // Each dismissal of a visible tip adds one to the stored show count, and showProTip is
        // called only while that count is below 1.
        if (proTipSnackbar != null) {
            if (proTipSnackbar.isShown()) {
                proTipSnackbar.dismiss();
                AppPreferences.incrementTeamDetailToolTipShowCount();
            }
        }
    }

    @Override
    public void onRequestSuccess(String data, String requestName, int callbackId) {
        // "favourite_player" falls through to "unfavourite_player", so both successful favourite
        // requests refresh the main screen; notification requests end in the default branch.
        switch (requestName) {
            case "favourite_player":

            case "unfavourite_player":
                CommonUtils.refreshMainScreen();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError volleyError, String requestName, int callbackId) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // An offset of 0 means the app bar is fully expanded, so the toolbar title stays empty;
        // any collapse, which makes the offset negative, shows the team name.
        if (offset == 0) {
            title.setText("");
        } else {
            title.setText(teamName);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_detail_pbp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header and pager are bound from the arguments before the listeners are wired.
        readArguments();
        setupListeners();
    }

    /**
     * For binding team data
     *
     * @param data teamData
     */
    private void bindTeamData(TeamData data) {

        if (data != null) {
            teamName = data.getName();

            // NOTIFICATION bell color
            if (data.getNotifications() != null) {
                notifyBell.setClickable(true);
                seriesStartEnabled = data.getNotifications().isSeriesStartEnabled();
                seriesFinishEnabled = data.getNotifications().isSeriesFinishEnabled();
                if (!seriesStartEnabled && !seriesFinishEnabled) {
                    notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                } else
                    notifyBell.setImageResource(R.drawable.ic_bell_red_new);
            }

            // Favorite Icon Color
            this.favorite = data.isFavorite();
            if (favorite) {
                favIcon.setImageResource(R.drawable.ic_favourite_active);
            } else {
                favIcon.setImageResource(R.drawable.ic_favourite_inactive);
            }


            // TEAM Logo
            if (data.getImages() != null && !data.getImages().isFallback()) {
                CommonUtils.loadImageDirect(data.getImages().getDefaultImage(), playerLogo);

            } else {
                playerLogo.setImageResource(R.drawable.ic_noteamlogo);

                // no logo text
                if (data.getShort_name() != null) {
                    if (data.getShort_name().length() > 2) {
                        textNoLogo.setText(data.getShort_name().substring(0, 2));
                    } else {
                        textNoLogo.setText(data.getShort_name());
                    }
                }
            }
            // Game logo
            if (data.getGame() != null)
                CommonUtils.loadImageDirect(data.getGame().getImages().getRectangle(), gameLogo);

            // Team name
            textTeamName.setText(data.getName());

            if (context == null)
                context = getContext();
            // Shows the follower count, a space, then the text of the followers string resource.
            followerCountTV.setText(data.getFollowers() + " " + context.getString(R.string.followers));

            TeamDetailPagerAdapter pagerAdapter = new TeamDetailPagerAdapter(getContext(),
                    getChildFragmentManager(), data, dota2, hasPbpData, hideResults);

            // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
            // recreated when switching between them.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager takes the tab titles from the adapter, and the pager is then set
            // to the first tab.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Passes the scroll state, not a page index, so sendTabEvent compares the state against 1.
        sendTabEvent(state);
    }

    @Override
    public void onPageSelected(int i) {


    }
}
