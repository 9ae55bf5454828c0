/*
 * Loads the onboarding list of games, lets the user pick games to follow, and offers a sign-in
 * tile. loadGames posts to the onboarding endpoint through OnboardingRequester, and
 * onRequestSuccess hands the body to parseGames. parseGames builds the game list, appends the
 * sign-in tile, marks games the OnBoardingActivity already follows and gives the list to the
 * adapter. The adapter callbacks onGameSelected and onGameUnselected keep two index-aligned id
 * lists and push them to the host activity. Connectivity comes from MerlinsBeard checks plus
 * INTERNET_LOST and INTERNET_RECONNECTED broadcasts, which show the offline overlay or reload.
 * initState must run before any response or selection arrives, because those paths read activity
 * and the id lists.
 */
package com.torrilor.fragment.onboarding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.SignInActivity;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.adapter.onboarding.OnboardingGameAdapter;
import com.torrilor.model.Game;
import com.torrilor.model.GameListBody;
import com.torrilor.model.GameListResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.analytics.LogUtils;
import app.network.OnboardingRequester;
import app.callback.RequestListener;
import app.ui.callback.games.GameSelectionListener;
import app.ui.callback.games.WinListener;

import java.util.ArrayList;

/**
 * Fragment to load all the games which will be followed by user
 */
public class OB1Fragment extends Fragment implements RequestListener, GameSelectionListener, WinListener {
    /**
     * Number of selected games that have a match schedule
     */
    private int matchScheduleCount = 0;

    /**
     * Activity variable
     */
    private Activity activity;

    /**
     * ProgressBar View
     */
    @BindView(R.id.pbar)
    ProgressBar mProgressBar;

    /**
     * Game listing RecyclerView
     */
    @BindView(R.id.game_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_heading)
    TextView mTextHeading;

    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;

    @BindView(R.id.no_internet_txt)
    TextView noInternetText;

    @BindView(R.id.retry_button)
    TextView retryButton;

    /**
     * Following Games variables
     */
    private ArrayList<Game> games;
    /**
     * Ids of selected games in selection order; selectedAbiosIds holds the matching abios id at
     * the same index, so both lists must always be added to and removed from together.
     */
    private ArrayList<Integer> selectedGameIds;
    private ArrayList<Integer> selectedAbiosIds;

    /**
     * BottomBar relative layout
     */
    @BindView(R.id.view_bottom)
    RelativeLayout viewBottom;

    private FirebaseAnalytics analytics;

    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;

    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;

    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;

    @BindView(R.id.txt_offline)
    TextView txtOffline;

    /**
     * Built in onCreateView and again in onViewCreated; the later instance is the one bound in
     * onResume and unbound in onPause.
     */
    private Merlin merlin;
    /**
     * Answers isConnected for loadGames and checkConnectionAndLoad.
     */
    private MerlinsBeard networkStatus;
    /**
     * Receivers created in onActivityCreated, registered on the host activity and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver internetLostReceiver;
    private BroadcastReceiver internetReconnectedReceiver;

    /**
     * Parse response and respective Postviews
     *
     * @param response Network response in String format
     */
    private void parseGames(String response) {
        // The body goes through the CommonUtils charset conversion before Gson parses it into a
        // GameListResponse.
        String utf8Response = CommonUtils.convertIso88591ToUtf8(response);
        GameListResponse listResponse = new Gson().fromJson(utf8Response, GameListResponse.class);
        // A null parse, a missing data block or missing results returns early and leaves any list
        // already on screen as it was.
        if (listResponse != null) {
            GameListBody gameListBody = listResponse.getData();
            if (gameListBody == null || gameListBody.getResults() == null) {
                return;
            }
            // A new list is built each time, so a reload replaces the tiles rather than adding to
            // them.
            games = new ArrayList<>();
            Game signInTile = new Game();
            signInTile.setSignIn(true);
            games.addAll(gameListBody.getResults());
            // The sign-in tile goes after all server games: with 5 results the list has 6 items
            // and the sign-in tile is at index 5.
            games.add(signInTile);
            // Marking before showGames means the adapter is created with the selected flags
            // already set.
            markSelectedGames();
            showGames(games);
        }
    }

    private void showNoInternet(String message) {
        // bringToFront keeps the overlay drawn above its sibling views, such as the game list.
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
    }

    private void hideNoInternet() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);

    }

    /**
     * Runs once in onActivityCreated and on every INTERNET_RECONNECTED broadcast; when offline it
     * only shows the overlay and makes no request.
     */
    private void checkConnectionAndLoad() {
        if (networkStatus.isConnected()) {
            hideNoInternet();
            loadGames();
        } else {
            showNoInternet(getContext().getString(R.string.currently_offline));
        }
    }

    /**
     * Initialise class variables
     */
    private void initState() {
        // activity is read by markSelectedGames and the selection callbacks, so it must be set
        // before a response or a tile tap is handled.
        activity = getActivity();
        // MULTIPLY tints the spinner's drawable red.
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        // Both lists start empty together so their indexes stay aligned.
        selectedGameIds = new ArrayList<>();
        selectedAbiosIds = new ArrayList<>();
    }

    /**
     * Highlight game tiles which contains respective games and have been selected already
     */
    private void markSelectedGames() {
        if (activity != null) {
            // Casts the host to OnBoardingActivity, so any other host throws ClassCastException.
            // Each followed id is compared with every tile, including the sign-in tile, and each
            // match is set selected.
            ArrayList<Integer> followingGameIds = ((OnBoardingActivity) activity).getFollowingGameIds();
            for (int i = 0; i < followingGameIds.size(); i++)
                for (int j = 0; j < games.size(); j++)
                    if (followingGameIds.get(i) == games.get(j).getId()) {
                        games.get(j).setSelected(true);
                    }
        }
    }

    /**
     * Request API to get game listing
     */
    private void loadGames() {
        // isAdded guards calls that come from the retry button or from broadcasts after the
        // fragment has left its activity, when getString would fail.
        if (isAdded()) {
            if (networkStatus.isConnected()) {
                mProgressBar.setVisibility(View.VISIBLE);
                OnboardingRequester requester = new OnboardingRequester(this);
                // Posts an empty body; the answer arrives in onRequestSuccess or onRequestError.
                requester.postDefaultPreferences("https://apis.esportshub.example/v1/ga/games/onboarding-esports-abstract/", "");
            } else {
                showNoInternet(getString(R.string.currently_offline));
            }
        }
    }

    /**
     * Set custom font to heading text
     */
    private void applyHeadingFont() {
        mTextHeading.setTypeface(Fonts.nunitoSemiBold());
    }

    private void setupRetryButton() {
        viewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden first and shown again if CommonUtils.isNetworkAvailable
                // still reports no network. loadGames then repeats its own MerlinsBeard check and
                // shows the overlay again if that check fails.
                viewNoInternet.setVisibility(View.GONE);
                if (CommonUtils.isNetworkAvailable(getContext())) {
                    imgTorrilor.setVisibility(View.GONE);
                    loadGames();
                } else {
                    showNoInternet(getContext().getString(R.string.currently_offline));
                }
            }
        });
    }

    private void setupBottomClick() {
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same sign-in launch as onSignInClick. Keep the extra, the preference
                // and both log events in step.
                Intent intent = new Intent(getActivity(), SignInActivity.class);
                intent.putExtra("show_signup", false);
                AppPreferences.setFromCommentScreen(false,getActivity());
                LogUtils.log("Sign In Onboarding Screen");
                com.amplitude.api.Amplitude.getInstance().logEvent("Sign In Onboarding Screen");
                CommonUtils.startActivitySlideRight(intent, getActivity());

            }
        });
    }

    /**
     * Show game tiles by setting this respective adapter to RecyclerView
     *
     * @param games ArrayList of Game model
     */
    private void showGames(ArrayList<Game> games) {
        //Method from CommonUtils class to set the respective Adapter to a RecyclerView
        OnboardingGameAdapter adapter = new OnboardingGameAdapter(activity, this, games, this);
        CommonUtils.setupVerticalList(mRecyclerView, adapter, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // analytics is created from the attached context and used by onResume to record this
        // screen.
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ob1, container, false);
        ButterKnife.bind(this, view);
        MerlinBuilder merlinBuilder = new Merlin.Builder();
        merlinBuilder.withAllCallbacks();
        merlin = merlinBuilder.build(getContext());
        networkStatus = MerlinsBeard.from(getContext());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both analytics services record that the first onboarding screen was viewed, each time
        // its view is created.
        LogUtils.log("onboarding_1");
        com.amplitude.api.Amplitude.getInstance().logEvent("onboarding_1");

        MerlinBuilder merlinBuilder = new Merlin.Builder();
        merlinBuilder.withAllCallbacks();
        merlin = merlinBuilder.build(getContext());
        networkStatus = MerlinsBeard.from(getContext());

        // initState comes before loadGames so activity and the id lists exist when the response is
        // handled.
        initState();
        applyHeadingFont();
        loadGames();
        setupRetryButton();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the first load when online, or shows the offline overlay; later changes arrive
        // through the two receivers below.
        checkConnectionAndLoad();
        internetLostReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showNoInternet(getString(R.string.currently_offline));
            }
        };
        internetReconnectedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkConnectionAndLoad();
            }
        };
        // The receivers are registered with the host activity, so they keep receiving until
        // onDestroy unregisters them, even while the fragment is paused.
        getActivity().registerReceiver(internetLostReceiver, new IntentFilter("INTERNET_LOST"));
        getActivity().registerReceiver(internetReconnectedReceiver, new IntentFilter("INTERNET_RECONNECTED"));
        setupBottomClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause limits Merlin's network callbacks to the resumed
        // state.
        merlin.bind();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), OB1Fragment.class.getSimpleName(), OB1Fragment.class.getSimpleName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Catching it lets super.onDestroy() still run.
            getActivity().unregisterReceiver(internetLostReceiver);
            getActivity().unregisterReceiver(internetReconnectedReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Interface method of {@link GameSelectionListener} to interact with BottomBar "Next" Button
     *
     * @param game Game object of game which has been selected
     */
    @Override
    public void onGameSelected(Game game) {
        // Marks the Game model passed in by the adapter.
        game.setSelected(true);

        // matchScheduleCount counts selected games with a match schedule; onGameUnselected
        // subtracts the same way, so selecting and then unselecting a game nets to zero.
        if (game.hasMatchSchedule()) {
            matchScheduleCount += 1;
        }
        // Appending both ids in one step keeps index i of each list pointing at the same game.
        selectedGameIds.add(game.getId());
        selectedAbiosIds.add(game.getAbiosGameId());

        ((OnBoardingActivity) activity).setFollowingGameIds(selectedGameIds);
        ((OnBoardingActivity) activity).setGameSelectionIds(selectedAbiosIds);

        // Tells the host to highlight its Next text after a selection.
        if (selectedGameIds.size() > 0) {
            ((OnBoardingActivity) activity).highlightNextText(true);
        }
    }

    /**
     * Interface method of {@link GameSelectionListener} to interact with BottomBar "Next" Button
     *
     * @param game Game object of game which has been unselected
     */
    @Override
    public void onGameUnselected(Game game) {
        game.setSelected(false);
        if (game.hasMatchSchedule()) {
            matchScheduleCount -= 1;
        }
        // With no selected ids there is nothing to remove, so the host is not told either.
        if (selectedGameIds.size() > 0) {
            for (int i = 0; i < selectedGameIds.size(); i++) {
                if (selectedGameIds.get(i) == game.getId()) {
                    // Removing index i from both lists keeps them aligned; the host activity also
                    // drops the id by value below.
                    selectedGameIds.remove(i);
                    selectedAbiosIds.remove(i);
                }
            }
            ((OnBoardingActivity) activity).removeGameId(game.getId());
        }
    }

    @Override
    public void onRequestSuccess(String response, String tag, int requestCode) {
        // Hides the spinner whether or not parseGames finds results.
        mProgressBar.setVisibility(View.GONE);
        parseGames(response);
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int requestCode) {
        // Views are touched only while the fragment is attached to an activity.
        if (getActivity() != null && isAdded()) {
            mProgressBar.setVisibility(View.GONE);
            if (error != null) {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    int httpStatusCode = networkResponse.statusCode;
                    // Only HTTP 500 and 502 show the unreachable message; another code such as
                    // 404, or an error with no response, just hides the spinner.
                    if (httpStatusCode == 500 || httpStatusCode == 502) {
                        //Server error: show the unreachable message
                        showNoInternet(getString(R.string.cannot_reach_torrilor));
                    }
                }
                // Every non-null error reaches Crashlytics, whatever its status.
                Crashlytics.logException(error);
            }
        }
    }

    @Override
    public void onSignInClick() {
        // Called through WinListener; opens SignInActivity with the same extra, preference and log
        // events as the bottom bar click.
        Intent intent = new Intent(getActivity(), SignInActivity.class);
        intent.putExtra("show_signup", false);
        AppPreferences.setFromCommentScreen(false,getActivity());
        LogUtils.log("Sign In Onboarding Screen");
        com.amplitude.api.Amplitude.getInstance().logEvent("Sign In Onboarding Screen");
        CommonUtils.startActivitySlideRight(intent, getActivity());
    }
}
