/*
 * Shows a global leaderboard filtered by game and by month. onCreateView binds the views, reads
 * the fragment arguments and requests two lists, the games and the month metadata, and each reply
 * comes back through onRequestSuccess, which routes it by its request tag. The games reply fills
 * the game spinner and installs the spinner listeners. The metadata reply fills the month spinner.
 * When a spinner selection changes, the listener requests the leaderboard for the chosen game id
 * and month, and that reply replaces the list rows. An offline state or a failed request shows the
 * offline panel, and the retry view repeats both list requests.
 */
package com.torrilor.fragment.profilescreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.adapter.SpinnerItemAdapter;
import com.torrilor.adapter.leaderboard.LeaderboardAdapter;
import com.torrilor.model.ESportsResponseData;
import com.torrilor.model.globalleaderboard.GlobalLeaderBoardData;
import com.torrilor.model.globalleaderboard.GlobalLeaderBoardInfo;
import com.torrilor.model.profilescreen.MetaDataLeagues;
import com.torrilor.model.profilescreen.MetaDataResponse;
import com.torrilor.utils.CommonUtils;

import app.network.ApiRequests;
import app.callback.RequestListener;
import app.ui.callback.share.ShareTargetListener;

import java.util.ArrayList;
import java.util.Objects;

public class GlobalLeaderboardFragment extends Fragment implements RequestListener, ShareTargetListener {
    /**
     * Created in loadGamesList and reused for the metadata and leaderboard requests, so
     * loadGamesList has to run before them.
     */
    private ApiRequests requestHelper;
    private LeaderboardAdapter leaderBoardAdapter;

    /**
     * Month display texts, rebuilt in the same order as leagues, so a month spinner position is
     * also an index into leagues.
     */
    private ArrayList<String> monthNames = new ArrayList<>();
    private ArrayList<MetaDataLeagues> leagues;
    /**
     * Game names in response order, so a game spinner position also indexes the games response
     * data.
     */
    private ArrayList<String> gameNames = new ArrayList<>();
    private SpinnerItemAdapter monthAdapter;
    private SpinnerItemAdapter gameAdapter;
    /**
     * Rows behind the leaderboard adapter; when there are results, row 0 is a header entry. The
     * handler only clears and refills this same list and signals the adapter by range.
     */
    private ArrayList<GlobalLeaderBoardInfo> leaderBoardInfos = new ArrayList<>();
    /**
     * Game id from the arguments whose spinner entry is selected once the games arrive; it is 0
     * when the argument is absent.
     */
    private int selectedGameId = 0;
    /**
     * When true, the metadata comes from the public endpoint for userId instead of the own-profile
     * endpoint.
     */
    private boolean isOtherProfile = false;
    private int userId = 0;
    private com.novoda.merlin.Merlin connectivityMonitor;
    private MerlinsBeard connectivityChecker;


    @BindView(com.torrilor.R.id.spinner_one)
    Spinner gameSpinner;
    @BindView(com.torrilor.R.id.spinner_month)
    Spinner monthSpinner;
    @BindView(com.torrilor.R.id.predictions_rv)
    RecyclerView globalLeaderBoardRV;
    @BindView(com.torrilor.R.id.pbar)
    ProgressBar progressBar;
    @BindView(com.torrilor.R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(com.torrilor.R.id.head_my_predictions)
    RelativeLayout header;
    @BindView(com.torrilor.R.id.view_no_result)
    RelativeLayout viewNoResult;
    @BindView(com.torrilor.R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(com.torrilor.R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(com.torrilor.R.id.txt_offline)
    TextView txtOffline;
    @BindView(com.torrilor.R.id.view_retry)
    RelativeLayout viewRetry;

    private Context context;
    private FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the leaderboard adapter and the profile intent, both of which run
        // later in callbacks.
        this.context = context;
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the views must be bound before readArguments and refreshData touch
        // them, and the connectivity checker must exist before the load methods query it.
        View rootView = inflater.inflate(com.torrilor.R.layout.activity_my_predictions, container, false);
        ButterKnife.bind(this, rootView);
        MerlinBuilder builder = new com.novoda.merlin.Merlin.Builder();
        builder.withConnectableCallbacks();
        connectivityMonitor = builder.build(getContext());
        connectivityChecker = MerlinsBeard.from(getContext());
        readArguments();
        refreshData();
        setupRetry();
        return rootView;
    }

    private void setupRetry() {
        header.setVisibility(View.GONE);
        viewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    private void readArguments() {
        // Requires the arguments bundle to be set; absent keys give 0 or false.
        selectedGameId = getArguments().getInt("game_id", 0);
        isOtherProfile = getArguments().getBoolean("is_other_profile");
        userId = getArguments().getInt("user_id");
    }

    private void loadGamesList() {
        if (connectivityChecker.isConnected()) {
            hideOfflineView();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            // A fresh helper with this fragment as listener; its replies come back to
            // onRequestSuccess or onRequestError.
            requestHelper = new ApiRequests(this);
            requestHelper.getJsonLogged("games_list", "https://api.esports-hub.example/v1/ga/games/esports/list/");
        } else {
            showOfflineView(getString(com.torrilor.R.string.currently_offline));
        }
    }

    private void loadMetaData() {
        if (connectivityChecker.isConnected()) {
            hideOfflineView();
            if (!isOtherProfile) {
                requestHelper.getJson("https://api.esports-hub.example/v1/prediction/user-prediction-history-metadata/?leaderboard", "meta_data");
            } else {
                // Example: with userId 42 the URL ends in u_id=42&leaderboard.
                String url = String.format("https://api.esports-hub.example/v1/prediction/public-user-prediction-history-metadata/?u_id=%1$s&leaderboard",
                        Integer.valueOf(userId));
                requestHelper.getJson(url, "meta_data");
            }
        } else {
            showOfflineView(getString(com.torrilor.R.string.currently_offline));
        }
    }

    private void hideOfflineView() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Retry calls this again, which re-requests both lists; the handlers clear gameNames and
     * monthNames before refilling them, so names do not repeat after a retry.
     */
    private void refreshData() {
        // A multiply filter with red tints the indeterminate progress drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        loadGamesList();
        loadMetaData();
    }

    private void setupGameSpinner() {
        CommonUtils.createSpinnerAdapter(gameNames);
        // The games handler returns early when the fragment is detached, so a context exists here.
        gameAdapter = new SpinnerItemAdapter(Objects.requireNonNull(getContext()), com.torrilor.R.layout.spinner_background_prematch, gameNames);
        gameAdapter.setDropDownViewResource(com.torrilor.R.layout.layout_spinner_item_cell);
        gameSpinner.setAdapter(gameAdapter);
    }

    private void setupMonthSpinner() {
        CommonUtils.createSpinnerAdapter(monthNames);

        // When the fragment is detached no adapter is set, and the spinner keeps any earlier
        // adapter.
        if (getContext() != null) {
            monthAdapter = new SpinnerItemAdapter(getContext(), com.torrilor.R.layout.spinner_background_prematch, monthNames);
            monthAdapter.setDropDownViewResource(com.torrilor.R.layout.layout_spinner_item_cell);
            monthSpinner.setAdapter(monthAdapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Connectivity callbacks stay bound only between onResume and onPause.
        connectivityMonitor.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        connectivityMonitor.bind();
        if (getActivity() != null) {
            // The class's simple name is reported as both the screen name and the screen class.
            analytics.setCurrentScreen(getActivity(), GlobalLeaderboardFragment.class.getSimpleName(),
                    GlobalLeaderboardFragment.class.getSimpleName());
        }
    }

    @Override
    public void onUserClick(int position) {
        // position indexes leaderBoardInfos, where row 0 is the header; a negative position opens
        // the profile screen without a user id extra.
        Intent intent = new Intent(context, UserProfileActivity.class);
        if (leaderBoardInfos != null && position >= 0) {
            intent.putExtra("user_id", leaderBoardInfos.get(position).getId());
            intent.putExtra("is_other_profile", true);
        }
        startActivity(intent);
    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        // tag is the one given when the request was sent, which routes each response to its
        // handler.
        switch (tag) {
            case "meta_data":
                handleMetaDataResponse(response);
                break;

            case "games_list":
                handleGamesResponse(response);
                break;

            case "global_leaderboard":
                handleLeaderboardResponse(response);
                break;

            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }


    @Override
    public void onRequestError(VolleyError volleyError, String tag, int callbackId) {
        // getString needs an attached fragment, hence the isAdded check; clicking viewRetry reruns
        // refreshData.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            if (isAdded()) {
                showOfflineView(getString(com.torrilor.R.string.cannot_reach_torrilor));
            }
        }
    }

    private void setupRecyclerView(RecyclerView mRecyclerView, LeaderboardAdapter adapter) {
        CommonUtils.setupVerticalList(mRecyclerView, adapter, false);
    }

    /**
     * Installed after each games reply and captures that reply, so a game spinner position maps to
     * its gameId. Each listener sends a global_leaderboard request with the chosen game id and
     * month, and each waits until the other spinner has a selection.
     */
    private void setupSpinnerListeners(final ESportsResponseData esportsResponseData) {
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                monthAdapter.setSelectedPosition(position);
                if (gameSpinner.getSelectedItem() != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.bringToFront();

                    // Example: game position 2 and month position 0 take the gameId of the third
                    // game entry and the month of the first league.
                    int index = gameSpinner.getSelectedItemPosition();
                    int gameId = esportsResponseData.getData().get(index).getGameId();
                    int month = leagues.get(position).getMonth();

                    if (connectivityChecker.isConnected()) {
                        hideOfflineView();
                        // Example: gameId 5 and month 3 give g_id=5&month=3.
                        requestHelper.getFormattedPair("https://api.esports-hub.example/v1/prediction/global-leaderboard/?g_id=%1$s&month=%2$s",
                                gameId, month, "global_leaderboard");
                    } else {
                        showOfflineView(getString(com.torrilor.R.string.currently_offline));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gameAdapter.setSelectedPosition(position);
                int gameId = esportsResponseData.getData().get(position).getGameId();
                if (monthSpinner.getSelectedItem() != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The month position indexes leagues because monthNames was built from leagues
                    // in the same order.
                    int month = leagues.get(monthSpinner.getSelectedItemPosition()).getMonth();
                    requestHelper.getFormattedPair("https://api.esports-hub.example/v1/prediction/global-leaderboard/?g_id=%1$s&month=%2$s",
                            gameId, month, "global_leaderboard");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void handleGamesResponse(String response) {
        if (getContext() == null) return;
        Gson gson = new Gson();
        ESportsResponseData esportsResponseData = gson.fromJson(response, ESportsResponseData.class);
        // Example: games with ids 4, 7 and 9 and a selectedGameId of 7 give index 1. With no match
        // the first game is selected, and if an id repeats, the later entry wins.
        int selectedIndex = 0;
        gameNames.clear();
        // If parsing yields null, the spinner and the progress bar stay as they were.
        if (esportsResponseData != null) {
            if (esportsResponseData.getData() != null) {
                for (int i = 0; i < esportsResponseData.getData().size(); i++) {
                    gameNames.add(esportsResponseData.getData().get(i).getName());
                    int gameId = esportsResponseData.getData().get(i).getGameId();
                    if (gameId == selectedGameId)
                        selectedIndex = i;
                }
            }

            setupGameSpinner();
            gameSpinner.setSelection(selectedIndex);
            setupSpinnerListeners(esportsResponseData);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void handleMetaDataResponse(String response) {
        Gson gson;
        int index;
        // Rebuilt on every response together with monthNames, so spinner positions match leagues
        // after a refresh.
        leagues = new ArrayList<>();
        // leagues stays empty when the body or its leagues are null, which leaves the month
        // spinner with no entries.
        gson = new Gson();
        MetaDataResponse metaDataResponse = gson.fromJson(response, MetaDataResponse.class);

        if (metaDataResponse != null) {
            if (metaDataResponse.getLeagues() != null) {
                leagues.addAll(metaDataResponse.getLeagues());
            }
        }

        // Index of the last league flagged current, or 0 if none. Example: Jan, Feb (current) and
        // Mar give three names and selection 1.
        index = 0;
        monthNames.clear();
        for (int position = 0; position < leagues.size(); position++) {
            boolean current = leagues.get(position).isCurrent();
            if (current) {
                index = position;
            }
            monthNames.add(leagues.get(position).getDisplayText());
        }

        setupMonthSpinner();
        monthSpinner.setSelection(index);
    }

    private void handleLeaderboardResponse(String response) {
        // The adapter is created on the first leaderboard reply and kept for later ones.
        if (leaderBoardAdapter == null) {
            leaderBoardAdapter = new LeaderboardAdapter(context, leaderBoardInfos, this);
            setupRecyclerView(globalLeaderBoardRV, leaderBoardAdapter);
        }
        Gson gson = new Gson();
        GlobalLeaderBoardData leaderBoardData = gson.fromJson(response, GlobalLeaderBoardData.class);

        // A null body, missing data or empty data removes all rows and shows the no-result view.
        if (leaderBoardData == null || leaderBoardData.getData() == null || leaderBoardData.getData().size() == 0) {
            int size = leaderBoardInfos.size();
            leaderBoardInfos.clear();
            leaderBoardAdapter.notifyItemRangeRemoved(0, size);
            progressBar.setVisibility(View.GONE);
            viewNoResult.setVisibility(View.VISIBLE);
        } else {
            // Example: 11 old rows (a header plus 10) and 5 new entries give a removal of rows 0
            // to 10, then 6 rows inserted from 0.
            int size = leaderBoardInfos.size();
            leaderBoardInfos.clear();
            leaderBoardAdapter.notifyItemRangeRemoved(0, size);
            // first row is the list header
            GlobalLeaderBoardInfo info = new GlobalLeaderBoardInfo();
            info.setHead(true);
            leaderBoardInfos.add(info);
            leaderBoardInfos.addAll(leaderBoardData.getData());
            leaderBoardAdapter.notifyItemRangeInserted(0, leaderBoardInfos.size());
            progressBar.setVisibility(View.GONE);
            viewNoResult.setVisibility(View.GONE);
        }
    }

    private void showOfflineView(String message) {
        // Brought to the front so the panel covers the list; hideOfflineView undoes it before each
        // request.
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
    }
}
