/*
 * Shows a user's prediction history as a list of date rows, each followed by its series rows,
 * filtered by a game spinner and a month spinner. onCreateView binds the views, reads the
 * arguments, sets up the list and requests metadata (games and leagues) for either the signed-in
 * user or, for another profile, the given user id. The metadata response fills both spinners and
 * selects the requested game and the current league. After that, a change on either spinner
 * requests predictions for the chosen game and month, and both responses come back through
 * onRequestSuccess by tag. Connectivity is checked before each request, and an offline panel with
 * a retry button replaces the request when there is none.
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
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.adapter.SpinnerItemAdapter;
import com.torrilor.adapter.mypredictions.MyPredictionsAdapter;
import com.torrilor.model.Game;
import com.torrilor.model.myprediction.MyPredictionModel;
import com.torrilor.model.myprediction.PredictionData;
import com.torrilor.model.myprediction.PredictionInfo;
import com.torrilor.model.myprediction.PredictionSeries;
import com.torrilor.model.profilescreen.MetaDataLeagues;
import com.torrilor.model.profilescreen.MetaDataResponse;
import com.torrilor.utils.CommonUtils;

import app.network.ApiRequests;
import app.callback.RequestListener;
import app.ui.callback.ads.AdListener;

import java.util.ArrayList;
import java.util.Objects;

public class MyPredictionFragment extends Fragment implements RequestListener, View.OnClickListener, AdListener {
    @BindView(R.id.predictions_rv)
    RecyclerView predictionsRV;
    @BindView(R.id.img_back)
    AppCompatImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.no_prediction_text)
    TextView noPredictionText;
    @BindView(R.id.head_my_predictions)
    RelativeLayout header;
    @BindView(R.id.view_no_result)
    RelativeLayout viewNoResult;
    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    /**
     * spinnerOne chooses the game and spinnerMonth the league month; their selected positions are
     * used directly as indexes into games and leagues.
     */
    private Spinner spinnerOne, spinnerMonth;
    /**
     * Spinner labels built in the same order as games and leagues, so position i in a spinner is
     * element i of the matching list.
     */
    private ArrayList<String> gameNames = new ArrayList<>();
    private ArrayList<String> monthNames = new ArrayList<>();
    private SpinnerItemAdapter gameSpinnerAdapter, monthSpinnerAdapter;
    private MyPredictionsAdapter predictionAdapter;
    /**
     * The same list instance is handed to the adapter in initViews, so it is cleared and refilled
     * in place; replacing it would leave the adapter showing the old list.
     */
    private ArrayList<MyPredictionModel> predictionModels;
    private PredictionData predictionData;
    private ProgressBar progressBar;
    private boolean refreshing = false;
    private ApiRequests networkRequester;
    /**
     * games and leagues stay null until the first metadata response, and the spinner listeners
     * index into both.
     */
    private ArrayList<Game> games;
    private ArrayList<MetaDataLeagues> leagues;
    /**
     * Game id from the arguments, used only to pick the initial game spinner position; 0 when
     * absent.
     */
    private int gameId = 0;
    private boolean isOtherProfile = false;
    /**
     * Index of the league flagged as current; if several are flagged the last one wins, and if
     * none is it stays 0.
     */
    private int currentLeagueIndex = 0;
    private int userId;
    private String userName = "";
    private Context context;
    private Merlin networkMonitor;
    private MerlinsBeard connectivityChecker;
    private FirebaseAnalytics analytics;
    View rootView;

    /**
     * Raises the offline panel above the list and hides the progress bar; the text tells "offline"
     * apart from "server unreachable", the two messages passed by its callers.
     */
    private void showOfflineView(String text) {
        progressBar.setVisibility(View.GONE);
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(text);
    }

    /**
     * Both endpoints use the tag "meta_data", which onRequestSuccess routes to
     * handleMetaDataResponse; the public variant puts userId into the %1$s slot of the query.
     */
    private void loadPredictionMetadata() {
        if (connectivityChecker.isConnected()) {
            hideOfflineView();
            if (!isOtherProfile) {
                networkRequester.getJson("https://apis.predictions.example/v1/prediction/user-prediction-history-metadata/", "meta_data");
            } else {
                String url = String.format("https://apis.predictions.example/v1/prediction/public-user-prediction-history-metadata/?u_id=%1$s",
                        userId);
                networkRequester.getJson(url, "meta_data");
            }
        } else {
            showOfflineView(getString(R.string.currently_offline));
        }
    }

    /**
     * Needs non-null arguments; missing keys read as 0, false or null. Must run after
     * ButterKnife.bind because it writes pageTitle, giving for example userName + "- Predictions"
     * only for another profile.
     */
    private void readArguments() {
        gameId = getArguments().getInt("game_id", 0);
        isOtherProfile = getArguments().getBoolean("is_other_profile");
        userId = getArguments().getInt("user_id");
        userName = getArguments().getString("user_name");
        if (isOtherProfile) {
            pageTitle.setText(userName +"- Predictions");
        }
    }

    private void hideOfflineView() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Must run before loadPredictionMetadata, which sends through networkRequester; the requester
     * gets this fragment as listener so results arrive in onRequestSuccess and onRequestError.
     */
    private void initViews() {
        header.setVisibility(View.GONE);
        spinnerOne = rootView.findViewById(R.id.spinner_one);
        spinnerMonth = rootView.findViewById(R.id.spinner_month);
        progressBar = rootView.findViewById(R.id.pbar);
        progressBar.bringToFront();
        // MULTIPLY blends the indeterminate drawable with red instead of replacing its pixels.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        backButton.setOnClickListener(this);
        viewRetry.setOnClickListener(this);
        networkRequester = new ApiRequests(this);
        predictionModels = new ArrayList<>();
        predictionAdapter = new MyPredictionsAdapter(context, predictionModels, this);
        bindRecyclerView(predictionsRV, predictionAdapter);
    }

    /**
     * The adapter wraps gameNames, so the list must already be filled; without a context the
     * spinner keeps its previous adapter.
     */
    private void setupGameSpinner() {
        CommonUtils.createSpinnerAdapter(gameNames);
        if (getContext() != null) {
            gameSpinnerAdapter = new SpinnerItemAdapter(getContext(), R.layout.spinner_background_prematch, gameNames);
            gameSpinnerAdapter.setDropDownViewResource(R.layout.layout_spinner_item_cell);
            spinnerOne.setAdapter(gameSpinnerAdapter);
        }
    }

    /**
     * Both listeners build the same request from the pair (game position, month position) and send
     * it only when the other spinner also has a selection. Example: game position 1 and month
     * position 2 give games.get(1).getId() and leagues.get(2).getMonth() as the g_id and month of
     * the query.
     */
    private void setupSpinnerListeners() {
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                monthSpinnerAdapter.setSelectedPosition(position);
                // spinnerOne only gets items in handleMetaDataResponse, after games is assigned,
                // so a selected game implies games is set.
                if (spinnerOne.getSelectedItem() != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    int spinnerPosition = spinnerOne.getSelectedItemPosition();
                    int gameid = games.get(spinnerPosition).getId();
                    if (connectivityChecker.isConnected()) {
                        hideOfflineView();
                        if (!isOtherProfile) {
                            networkRequester.getFormattedPair2("https://apis.predictions.example/v1/prediction/my-predictions/?g_id=%1$s&month=%2$s",
                                    gameid, leagues.get(position).getMonth(), "PREDICTIONS_DATA");
                        } else {
                            networkRequester.getFormattedTriple("https://apis.predictions.example/v1/prediction/public-user-predictions/?g_id=%1$s&u_id=%2$s&month=%3$s",
                                    userId, gameid, leagues.get(position).getMonth(), "PREDICTIONS_DATA");
                        }
                    } else {
                        showOfflineView(getString(R.string.currently_offline));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Recolours the collapsed spinner's first child text to white.
                TextView textView = (TextView) adapterView.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        });
        spinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                gameSpinnerAdapter.setSelectedPosition(position);
                // Guards selections made before any metadata has arrived.
                if (games != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    int gameid = games.get(position).getId();
                    // When the month spinner has no selection yet, nothing is sent here; the month
                    // listener sends the request once a month is selected.
                    if (spinnerMonth.getSelectedItem() != null) {
                        int spinnerPosition = spinnerMonth.getSelectedItemPosition();
                        int month = leagues.get(spinnerPosition).getMonth();
                        if (connectivityChecker.isConnected()) {
                            hideOfflineView();
                            if (!isOtherProfile) {
                                networkRequester.getFormattedPair2("https://apis.predictions.example/v1/prediction/my-predictions/?g_id=%1$s&month=%2$s",
                                        gameid, month, "PREDICTIONS_DATA");
                            } else {
                                networkRequester.getFormattedTriple("https://apis.predictions.example/v1/prediction/public-user-predictions/?g_id=%1$s&u_id=%2$s&month=%3$s",
                                        userId, gameid, month, "PREDICTIONS_DATA");
                            }
                        } else {
                            showOfflineView(getString(R.string.currently_offline));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                TextView textView = (TextView) adapterView.getChildAt(0);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * With no month names the spinner gets no adapter on the first load, so it never has a
     * selected item and neither listener sends a predictions request.
     */
    private void setupMonthSpinner() {
        CommonUtils.createSpinnerAdapter(monthNames);
        if (!monthNames.isEmpty() && monthNames != null && getContext() != null) {
            monthSpinnerAdapter = new SpinnerItemAdapter(Objects.requireNonNull(getContext()), R.layout.spinner_background_prematch, monthNames);
            monthSpinnerAdapter.setDropDownViewResource(R.layout.layout_spinner_item_cell);
            spinnerMonth.setAdapter(monthSpinnerAdapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with bind in onResume so the monitor only runs while the fragment is in the
        // foreground.
        networkMonitor.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        networkMonitor.bind();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), MyPredictionFragment.class.getSimpleName(),
                    MyPredictionFragment.class.getSimpleName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                break;
            case R.id.view_retry:
                // Retry reloads the metadata, which rebuilds both spinners and through their
                // selections requests predictions again.
                loadPredictionMetadata();
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    @Override
    public void onRequestSuccess(String response, String tag, int requestCode) {
        // Tags must match the ones passed when each request was sent.
        switch (tag) {
            case "PREDICTIONS_DATA":
                progressBar.setVisibility(View.GONE);
                handlePredictionsResponse(response);
                break;
            case "meta_data":
                handleMetaDataResponse(response);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }

    /**
     * A body that parses to null or holds no dates clears the rows and shows the empty-state
     * views; otherwise the rows are rebuilt from the dates.
     */
    private void handlePredictionsResponse(String response) {
        Gson gson = new Gson();
        predictionData = gson.fromJson(response, PredictionData.class);
        if (predictionData != null) {
            if (predictionData.getData() == null || predictionData.getData().size() == 0) {
                noPredictionText.setVisibility(View.VISIBLE);
                viewNoResult.setVisibility(View.VISIBLE);
                predictionModels.clear();
                if (predictionAdapter != null) {
                    predictionAdapter.notifyDataSetChanged();
                }
            } else {
                // getData() is known to be non-empty here, so the rows are rebuilt and the
                // empty-state views hidden.
                ArrayList<PredictionInfo> tempData = new ArrayList<>();
                tempData.addAll(predictionData.getData());
                if (tempData.size() != 0) {
                    buildPredictionModels(tempData);
                    viewNoResult.setVisibility(View.GONE);
                    noPredictionText.setVisibility(View.GONE);
                } else if (refreshing) {
                    predictionModels.clear();
                    predictionAdapter.notifyDataSetChanged();
                    viewNoResult.setVisibility(View.VISIBLE);
                    noPredictionText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            noPredictionText.setVisibility(View.VISIBLE);
            viewNoResult.setVisibility(View.VISIBLE);
            predictionModels.clear();
            if (predictionAdapter != null) {
                predictionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces games and leagues with fresh lists from the response, then rebuilds the labels and
     * initial selections. Example: games with ids [3, 7, 9] and argument gameId 7 give
     * gamePosition 1; a game id not in the list leaves it at 0.
     */
    private void handleMetaDataResponse(String response) {
        int gamePosition = 0;
        MetaDataResponse metaDataResponse = new Gson().fromJson(response, MetaDataResponse.class);
        if (metaDataResponse != null) {
            leagues = new ArrayList<>();
            games = new ArrayList<>();
            if (metaDataResponse.getGames() != null) {
                games.addAll(metaDataResponse.getGames());
            }
            if (metaDataResponse.getLeagues() != null) {
                leagues.addAll(metaDataResponse.getLeagues());
            }
        }
        // Only reached with both null when the very first metadata response parses to null; after
        // any earlier load both lists exist.
        if (leagues == null || games == null) {
            return;
        }
        monthNames.clear();
        gameNames.clear();

        for(int i = 0; i < leagues.size() ; i++) {
            if (leagues.get(i).isCurrent()) {
                currentLeagueIndex = i;
            }
            // monthNames and gameNames are cleared before being rebuilt, so a second metadata
            // load, such as a retry, adds no duplicate entries.
            monthNames.add(leagues.get(i).getDisplayText());
        }
        for(int i = 0; i < games.size(); i++) {
            if (games.get(i).getId() == gameId) {
                gamePosition = i;
            }
            gameNames.add(games.get(i).getName());
        }

        // Each adapter is set before its setSelection call, since a spinner without items has
        // nothing to select.
        setupGameSpinner();
        spinnerOne.setSelection(gamePosition);
        setupMonthSpinner();
        spinnerMonth.setSelection(currentLeagueIndex);
    }


    @Override
    public void onRequestError(VolleyError error, String tag, int requestCode) {
        // getString needs the fragment attached; failures of either request kind end up showing
        // the same retry panel.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            showOfflineView(getString(R.string.cannot_reach_torrilor));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Removes the old rows, notifying the adapter of the removed count, then flattens the dates.
     * Example: date A with two series and date B with none gives four rows: A, series, series, B.
     * A date row carries only a date and a series row only a series.
     */
    private void buildPredictionModels(ArrayList<PredictionInfo> predictionsData) {
        if (predictionModels != null) {
            int size = predictionModels.size();
            predictionModels.clear();
            predictionAdapter.notifyItemRangeRemoved(0, size);
        } else {
            predictionModels = new ArrayList<>();
        }

        // each date row is followed by one row per series of that date
        for (PredictionInfo info : predictionsData) {
            MyPredictionModel predictionModel = new MyPredictionModel();
            predictionModel.setDate(info.getDate());
            predictionModels.add(predictionModel);
            if (info.getSeries() == null || info.getSeries().size() == 0) {
                continue;
            }
            for (PredictionSeries series : info.getSeries()) {
                MyPredictionModel innerPredictionModel = new MyPredictionModel();
                innerPredictionModel.setSeries(series);
                predictionModels.add(innerPredictionModel);
            }
        }

        if (predictionModels != null && predictionModels.size() != 0) {
            predictionAdapter.notifyDataSetChanged();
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

    /**
     * position must point at a series row. On a date row getSeries() returns null and the lookup
     * fails.
     */
    @Override
    public void onPredictionClick(int position) {
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        long id = predictionModels.get(position).getSeries().getSeriesID();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The series id goes to SeriesDetailActivity as a long extra under "matchId".
        intent.putExtra("matchId", id);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before readArguments writes pageTitle; the Merlin objects
        // exist before loadPredictionMetadata checks connectivity; and initViews creates
        // networkRequester before that request.
        rootView = inflater.inflate(R.layout.activity_my_predictions, container, false);
        ButterKnife.bind(this, rootView);
        // Only the connectivity part of Merlin is used: the monitor is bound and unbound in
        // onResume/onPause, and MerlinsBeard gives an instant online check.
        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        networkMonitor = builder.build(getContext());
        connectivityChecker = MerlinsBeard.from(getContext());
        readArguments();
        initViews();
        loadPredictionMetadata();
        setupSpinnerListeners();
        return rootView;
    }

    private void bindRecyclerView(RecyclerView viewType, RecyclerView.Adapter viewAdapter) {
        CommonUtils.setupVerticalList(viewType, viewAdapter, false);
    }
}
