/*
 * Shows a player's detail header and tabbed pages, and lets the user toggle favourite and
 * match-notification state for that player. onViewCreated first runs setupViews, which wires
 * listeners and creates the FavoriteRequests presenter, then loadArguments, which reads the
 * arguments and binds the player data into the header and a new pager adapter. The fields
 * seriesStartEnabled, seriesFinishEnabled and favorite hold the local toggle state that the bell
 * and heart icons show; click handlers flip them and send the matching request through the
 * presenter. Scroll, app-bar offset and page-change callbacks drive the toolbar title, pro-tip
 * dismissal and a statistics analytics event.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.content.Context;
import android.graphics.Rect;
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

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.UiHelper;
import com.torrilor.utils.AppPreferences;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.network.FavoriteRequests;
import com.torrilor.adapter.playerdetail.PlayerPagerAdapter;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's RequestListener and as the scroll, app-bar offset and page-change
 * listener registered in setupViews.
 */
public class PBPPlayerDetailFragment extends Fragment implements RequestListener, ViewTreeObserver.OnScrollChangedListener, AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {

    /**
     * Player id from the "playedId" argument; it stays 0 until loadArguments runs and is sent with
     * every notification and favourite request.
     */
    private long playId = 0;
    @BindView(R.id.player_logo)
    CircleImageView playerLogo;
    @BindView(R.id.game_logo)
    CircleImageView gameLogo;
    @BindView(R.id.player_nick_name)
    TextView playerNickName;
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

    /**
     * Game id from the arguments; it must be set before bindPlayerData runs, because the pager
     * adapter is built with it.
     */
    private int gameId = 0;
    /**
     * Together with seriesFinishEnabled, this mirrors the bell: the bell counts as on when either
     * flag is true.
     */
    private boolean seriesStartEnabled = false;
    private boolean seriesFinishEnabled = false;
    /**
     * Mirrors the heart icon; it is seeded from playerData.isFavorite() and flipped by
     * toggleFavourite.
     */
    private boolean favorite = false;
    @BindView(R.id.htab_maincontent)
    CoordinatorLayout scrollLayout;
    @BindView(R.id.tmnt_title)
    TextView title;
    @BindView(R.id.toolbar_one)
    Toolbar toolbarTop;
    @BindView(R.id.htab_appbar_2)
    AppBarLayout appBarLayout;
    /**
     * Copied from the player data in bindPlayerData; it stays null when no player data was passed.
     */
    private String nickName;
    private FirebaseAnalytics analytics;
    private FavoriteRequests presenter;
    /**
     * Replaced on each showProTipSnackbar call; onScrollChanged dismisses the current one.
     */
    private Snackbar proTipSnackbar = null;
    private PlayerData playerData;
    /**
     * Set in onAttach so that string lookups work from bindPlayerData and showProTipSnackbar.
     */
    private Context context;
    private boolean hideResults = false;

    /**
     * Stays 0 when the player has no team; it is read only by the statistics analytics event.
     */
    private long teamId = 0;

    /**
     * Resets the notification flags and shows the inactive bell
     */
    private void resetNotifyBell() {
        // Updates only the local flags and the icon, and sends no request of its own.
        seriesFinishEnabled = false;
        seriesStartEnabled = false;
        notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
    }

    /**
     * Loads the fragment arguments
     */
    private void loadArguments() {
        // requireNonNull throws when no arguments were set; the casts need "playedId" stored as a
        // Long and "gameId" as an Integer, and unboxing a missing key throws NullPointerException.
        playId = (long) Objects.requireNonNull(getArguments()).get("playedId");
        gameId = (int) getArguments().get("gameId");
        playerData = (PlayerData) getArguments().getSerializable("playerData");
        // Read before bindPlayerData, because the pager adapter is built with it.
        hideResults = getArguments().getBoolean("hide_results", false);

        if (playerData != null) {
            bindPlayerData(playerData);

            if(playerData.getTeam() != null){
                teamId = playerData.getTeam().getTeamId();
            }
        }
    }

    /**
     * Initialises views and listeners
     */
    private void setupViews() {
        toolbarTop.bringToFront();

        notifyBell.setClickable(false);
        favIcon.setClickable(false);

        teamLogoLayout.bringToFront();

        playerLogo.bringToFront();

        backButton.setOnClickListener(view -> getActivity().onBackPressed());

        scrollLayout.getViewTreeObserver().addOnScrollChangedListener(this);

        // Shows the pro tip if needed, then flips both notification flags together and sends the
        // matching request.
        notifyBell.setOnClickListener(v -> {
            UiHelper uiHelper = new UiHelper();
            // The tip comes back on each tap until a scroll dismisses a shown tip, which is the
            // only thing that raises the count.
            if (AppPreferences.getTeamDetailToolTipShowCount() < 1) {
                showProTipSnackbar();
            }
            // Either flag counts as on: with start true and finish false, a tap turns both off and
            // sends "disable_all".
            if (seriesStartEnabled || seriesFinishEnabled) {

                notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                String message = String.format(getContext().getResources().getString(R.string.match_notification_turned_off), playerNickName.getText());

                uiHelper.showSnackbar(rootLayout, message, getContext());
                seriesFinishEnabled = false;
                seriesStartEnabled = false;

                presenter.unsubscribeNotifications(gameId, playId, "disable_all", false);

            } else {

                notifyBell.setImageResource(R.drawable.ic_bell_red_new);
                String message = String.format(getContext().getResources().getString(R.string.match_notification_turned_on), playerNickName.getText());
                uiHelper.showSnackbar(rootLayout, message, getContext());
                seriesStartEnabled = true;
                seriesFinishEnabled = true;

                presenter.subscribeNotifications(gameId, playId, "notify_all", false);
            }
        });

        favIcon.setOnClickListener(v -> toggleFavourite());
        // Created inside setupViews, which onViewCreated calls before loadArguments, so the
        // presenter exists before any bound state is shown or clicked.
        presenter = new FavoriteRequests(this);
        applyTypefaces();
        appBarLayout.addOnOffsetChangedListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Changes the icon and the flag before any request result is known, sets the
     * favourites-refresh flag on both paths, and gives a host PlayerDetailActivity result code 9
     * on favouriting or 7 on unfavouriting.
     */
    private void toggleFavourite() {
        AppPreferences.setRefreshFavoritesTab(true);
        if (!favorite) {
            favIcon.setImageResource(R.drawable.ic_favourite_active);
            presenter.favoritePlayer(gameId, playId, "favourite_player", false);
            favorite = true;
            // Favouriting also turns on the local notification flags, without sending a subscribe
            // request.
            enableNotifications();
            if (getActivity() instanceof PlayerDetailActivity) {
                if (getActivity() != null) {
                    getActivity().setResult(9);
                }
            }
        } else {
            favIcon.setImageResource(R.drawable.ic_favourite_inactive);
            presenter.favoritePlayer(gameId, playId, "unfavourite_player", true);
            // Unfavouriting clears the bell locally; only the unfavourite request is sent.
            resetNotifyBell();
            favorite = false;
            if (getActivity() instanceof PlayerDetailActivity) {
                if (getActivity() != null) {
                    getActivity().setResult(7);
                }
            }
        }
    }

    /**
     * Sets static fonts to textviews
     */
    private void applyTypefaces() {
        playerNickName.setTypeface(Fonts.proximaNovaSemibold());
        followerCountTV.setTypeface(Fonts.proximaNovaRegular());
    }

    /**
     * Enable notifications
     */
    private void enableNotifications() {
        // The flags are set whatever the data holds, but the bell turns red only when the player's
        // stats include single-player data.
        seriesStartEnabled = true;
        seriesFinishEnabled = true;

        if (playerData != null) {
            if (playerData.getStats().getSinglePlayer() != null) {
                notifyBell.setImageResource(R.drawable.ic_bell_red_new);
            }
        }
    }

    /**
     * Shows pro tip snackbar
     */
    private void showProTipSnackbar() {

        // context is normally set in onAttach. getContext() is a fallback, and requireNonNull throws if
        // both are null.
        if (context == null) {
            context = getContext();
        }

        // LENGTH_INDEFINITE keeps the tip up until onScrollChanged dismisses it.
        proTipSnackbar = Snackbar.make(rootLayout, Objects.requireNonNull(context).getString(R.string.pro_tip), BaseTransientBottomBar.LENGTH_INDEFINITE);
        View snackView = proTipSnackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.news_update_bg_blue));

        proTipSnackbar.show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reports the screen with the class's simple name as both the screen name and the
            // class override.
            analytics.setCurrentScreen(getActivity(), PBPPlayerDetailFragment.class.getSimpleName(),
                    PBPPlayerDetailFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onScrollChanged() {
        Rect scrollBounds = new Rect();

        // The toolbar title appears only once the nickname view has scrolled fully out of sight.
        // The title uses the bound nickname, which stays null when no player data was given.
        if (playerNickName.getLocalVisibleRect(scrollBounds)) {
            title.setVisibility(View.INVISIBLE);
        } else {
            title.setText(nickName);
            title.setVisibility(View.VISIBLE);
        }

        // Only a tip that is actually showing counts, so each dismissal adds exactly one to the
        // show count.
        if (proTipSnackbar != null) {
            if ((proTipSnackbar).isShown()) {
                (proTipSnackbar).dismiss();
                AppPreferences.incrementTeamDetailToolTipShowCount();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only the tab at index 1 sends an event: selecting it with playId 42, gameId 3 and no
        // team sends Player ID 42, Game ID 3 and Team ID 0.
        switch (position) {
            case 1:
                LogUtils.log("Player detail Statistics");
                JSONObject properties = new JSONObject();
                try {
                    properties.put("Player ID", playId);
                    properties.put("Game ID", gameId);
                    properties.put("Team ID", teamId);
                } catch (JSONException e) {

                }
                Amplitude.getInstance().logEvent("Player detail Statistics", properties);
                break;
            default:
                Log.d("PAGE POSITION", "Error");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_detail_pbp, container, false);
        // Binding here fills the @BindView fields that setupViews uses in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs first so that the presenter and listeners are in place before
        // loadArguments binds the player state.
        setupViews();
        loadArguments();
    }

    /**
     * Fills the header and pager from one PlayerData. When the notifications block is null, the
     * bell keeps its layout image and both flags stay false. When the image set is missing or
     * marked fallback, the placeholder avatar is shown.
     */
    private void bindPlayerData(PlayerData playerData) {
        if (playerData != null) {

            nickName = playerData.getNick_name();

            // Get notification bell info
            if (playerData.getNotifications() != null) {
                notifyBell.setClickable(true);
                seriesStartEnabled = playerData.getNotifications().isSeriesStartEnabled();
                seriesFinishEnabled = playerData.getNotifications().isSeriesFinishEnabled();

                if (!seriesStartEnabled && !seriesFinishEnabled) {
                    notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                } else {
                    notifyBell.setImageResource(R.drawable.ic_bell_red_new);

                }
            }

            favorite = playerData.isFavorite();

            if (favorite) {

                favIcon.setImageResource(R.drawable.ic_favourite_active);
            } else {

                favIcon.setImageResource(R.drawable.ic_favourite_inactive);
            }

            if (playerData.getImages() != null && !playerData.getImages().isFallback()) {
                CommonUtils.loadImageDirect(playerData.getImages().getDefaultImage(), playerLogo);
            } else {
                playerLogo.setImageResource(R.drawable.ic_playeravatar_round);
            }

            if (playerData.getGame() != null) {
                CommonUtils.loadImageDirect(playerData.getGame().getImages().getRectangle(), gameLogo);
            }

            playerNickName.setText(playerData.getNick_name());

            if (context != null) {
                // Produces the count, a space and the followers string, as in "120 followers"; it
                // is skipped when no context is attached.
                followerCountTV.setText(playerData.getFollowers() + " " + context.getString(R.string.followers));
            }

            PlayerPagerAdapter adapter = new PlayerPagerAdapter(getChildFragmentManager(), getContext(), playerData, gameId, hideResults);

            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on each swipe.
            viewPager.setOffscreenPageLimit(3);

            viewPager.setAdapter(adapter);

            // Tab titles come from the adapter attached just above, so this call must follow
            // setAdapter.
            tabLayout.setupWithViewPager(viewPager);

            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onRequestSuccess(String response, String type, int callbackId) {

    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int requestCode) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded. Only the exact value -450 sets the
        // title; any other offset leaves it as it is, and onScrollChanged also writes it.
        if (verticalOffset == 0) {
            title.setText("");
        } else if (verticalOffset == -450) {
            title.setText(nickName);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
