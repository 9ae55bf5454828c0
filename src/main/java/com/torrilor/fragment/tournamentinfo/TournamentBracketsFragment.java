/*
 * Shows a tournament's bracket stages. It fetches tournament info over the network, fills a stage
 * dropdown and a dependent substage dropdown, and swaps a BracketsFragment into the container for
 * each chosen substage. The lifecycle sets things up in a fixed order: onAttach stores the host,
 * onCreateView binds views and builds the connectivity helpers, onViewCreated reads the arguments,
 * and onActivityCreated calls setupListeners, which starts the first fetch. A successful response
 * runs onRequestSuccess, then parseTournamentInfo, then applyTournamentInfo. The stage selection
 * triggers the stage listener, which builds the substages and selects one, and that in turn
 * triggers the substage listener that swaps the child fragment. The dataLoaded flag is shared by
 * the setup path, the reconnect broadcast and the host, and it stops repeat fetches.
 */
package com.torrilor.fragment.tournamentinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.fragment.bracketsscreen.BracketsFragment;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.model.matchdetailscreen.TournamentInfo;
import com.torrilor.model.matchdetailscreen.TournamentInfoModel;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;
import app.network.FavoriteRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentBracketsFragment extends Fragment implements RequestListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Request tag passed to sendRequest and compared in onRequestSuccess, so only this request's
     * response is parsed as tournament info.
     */
    private static final String TOURNAMENT_INFO_KEY = "Tournament_information";
    /**
     * Id of the most recently picked substage, sent in the analytics event.
     */
    private int selectedSubstageId = 0;
    /**
     * Game id taken from the latest response; stays 0 when the response has no game, and is logged
     * only outside series mode.
     */
    private long gameId = 0;
    /**
     * Filled by resolveTournamentId from the host activity; keeps its previous value (initially 0)
     * when the host is neither detail activity.
     */
    private long tournamentId;
    private FragmentActivity hostActivity;
    /**
     * Becomes true after a tournament-info response is parsed; setupListeners and the reconnect
     * receiver skip fetching while it is true, but swipe-to-refresh does not.
     */
    private boolean dataLoaded = false;
    @BindView(R.id.rl_view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.img_torrilor_no_connection)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.txt_no_matches)
    TextView txtNoMatches;
    @BindView(R.id.txt_come_back)
    TextView txtComeBack;
    @BindView(R.id.spinner_layout)
    LinearLayout spinnerLayout;
    @BindView(R.id.spinner_stages)
    Spinner spinnerStages;
    @BindView(R.id.spinner_substages)
    Spinner spinnerSubstages;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.img_no_matches)
    ImageView imgNoMatches;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_view_tournament)
    RelativeLayout viewTournament;
    @BindView(R.id.txt_tournament)
    TextView txtTournament;
    @BindView(R.id.rl_root_layout)
    RelativeLayout rootLayout;
    /**
     * Stage position to select: first the one matching defaultStageId, then whatever the user
     * picks; the stage listener also uses it to index substages.
     */
    private int selectedStageIndex = 0;
    /**
     * Substage position to select after a stage change; reset to 0 before each search, so 0 is the
     * fallback when nothing matches.
     */
    private int defaultSubstageIndex = 0;
    /**
     * Dropdown position that gets the check icon in the substage list.
     */
    private int substageDropdownIndex = 0;
    /**
     * Dropdown position that gets the check icon in the stage list.
     */
    private int stageDropdownIndex = 0;
    /**
     * Stage id to preselect, taken from the response's default stage or from the series' substage.
     */
    private int defaultStageId = 0;
    /**
     * Series passed in the "series_data" argument; in series mode it decides the preselected stage
     * and substage and is forwarded to BracketsFragment.
     */
    private MatchDetailBody seriesData;
    /**
     * Switches between the two preselection rules and the two argument sets given to
     * BracketsFragment.
     */
    private boolean isFromSeries;
    /**
     * Chooses the endpoint variant that carries refId as a query parameter.
     */
    private boolean isFromPushNotification = false;
    /**
     * Stage titles in response order, so a spinner position equals a stage index; rebuilt for each
     * response.
     */
    private List<String> stageTitles;
    /**
     * Substage titles of the currently selected stage; rebuilt on every stage selection.
     */
    private List<String> substageTitles;
    /**
     * Receivers are recreated each time the fragment becomes visible, and those objects are the
     * ones unregistered when it is hidden.
     */
    private BroadcastReceiver onInternetLostReceiver;
    private BroadcastReceiver onInternetRestoredReceiver;
    /**
     * Bound in onResume and unbound in onPause.
     */
    private Merlin merlin;
    private String refId;
    /**
     * Gives the immediate isConnected answers used before each fetch.
     */
    private MerlinsBeard connectivity;
    private FirebaseAnalytics analytics;
    /**
     * Starts from the "status" argument and is replaced by the response's status; "completed"
     * hides the pin icon, and the value is forwarded to BracketsFragment.
     */
    private String status;
    /**
     * Once any response has succeeded, the offline image stays hidden and only the overlay text is
     * shown.
     */
    private boolean hasLoadedResponse = false;

    /**
     * Raises the overlay above its siblings so it covers the brackets, and stops the swipe spinner
     * so a failed refresh does not keep spinning.
     */
    private void showOffline(String text) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        if (!hasLoadedResponse) {
            imgTorrilor.setVisibility(View.VISIBLE);
        }
        txtOffline.setText(text);

        swipeRefresh.setRefreshing(false);
    }

    /**
     * With no arguments the defaults stay in place: status null, isFromSeries false, seriesData
     * null.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            status = getArguments().getString("status");
            isFromSeries = getArguments().getBoolean("is_from_series", false);
            seriesData = (MatchDetailBody) getArguments().getSerializable("series_data");
        }
    }

    /**
     * hostActivity comes from onAttach; with any other host type tournamentId is left unchanged.
     */
    private void resolveTournamentId() {
        if (hostActivity instanceof TournamentDetailActivity) {
            tournamentId = ((TournamentDetailActivity) hostActivity).getTournamentId();
        } else if (hostActivity != null && (hostActivity instanceof SeriesDetailActivity)) {
            tournamentId = ((SeriesDetailActivity) hostActivity).getTournamentId();
        }
    }

    private void hideOfflineViews() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Runs from onActivityCreated and again from the retry button, so listeners are re-attached
     * and a fetch starts only while dataLoaded is false.
     */
    private void setupListeners() {
        viewRetry.setOnClickListener(this);

        // Multiplies the indeterminate drawable with red, which tints the loading spinner.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
        swipeRefresh.setOnRefreshListener(this);

        // Must run before fetchTournamentInfo, because the request URL is built from tournamentId.
        resolveTournamentId();

        // In a series host, being offline shows nothing here; only the tournament detail host gets
        // the offline message.
        if (!dataLoaded) {
            if (connectivity.isConnected()) {
                progressBar.setVisibility(View.VISIBLE);
                fetchTournamentInfo();
                // The request completes asynchronously, so hiding the offline views right after
                // sending it is not undone by the response.
                hideOfflineViews();
            } else {
                if (getActivity() instanceof TournamentDetailActivity) {
                    showOffline(getString(R.string.currently_offline));
                }
            }
        }
    }

    /**
     * Both receivers act only when the host is TournamentDetailActivity. The restore receiver
     * clears the activity's no-internet view, and refetches only if nothing has loaded yet.
     */
    private void createReceivers() {

        onInternetLostReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getActivity() != null && (getActivity() instanceof TournamentDetailActivity)) {
                    showOffline(getString(R.string.currently_offline));
                }
            }
        };

        onInternetRestoredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getActivity() != null && (getActivity() instanceof TournamentDetailActivity)) {
                    ((TournamentDetailActivity) getActivity()).hideNoInternet();
                    if (!dataLoaded) {
                        fetchTournamentInfo();
                    }
                }
            }
        };

    }

    /**
     * Hides the tournament row when any link of series, tournament or title chain is missing. It
     * runs after loadArguments, so seriesData is already set.
     */
    private void bindTournamentName() {
        if (seriesData == null || seriesData.getSeries() == null ||
                seriesData.getSeries().getTournament() == null) {
            viewTournament.setVisibility(View.GONE);
        } else
            txtTournament.setText(seriesData.getSeries().getTournament().getTitle());
    }

    /**
     * Called only after applyTournamentInfo has built stageTitles. Skipped when the fragment has
     * no context. A single stage disables the dropdown and removes its background, so it reads as
     * a plain label.
     */
    private void setupStagesSpinner() {
        if (getContext() != null) {
            if (stageTitles.size() == 1) {
                spinnerStages.setBackground(null);
                spinnerStages.setEnabled(false);

            } else {
                spinnerStages.setEnabled(true);
                spinnerStages.setBackground(getResources().getDrawable(R.drawable.bracket_background_spinner));
            }

            ArrayAdapter<String> stageSpinAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getContext()), R.layout.layout_spinner_item_cell, stageTitles) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Dropdown rows reuse getView, so they inflate the same cell layout as the
                    // closed spinner and then add their own border and text styling.
                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(R.id.text1);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    view.setBackgroundResource(R.drawable.spinner_item_border);
                    // Marks only the row at stageDropdownIndex, which the stage listener updates
                    // on each pick.
                    if (stageDropdownIndex == position)
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spinner_selected, 0);
                    return view;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(R.id.text1);
                    textView.setTextColor(Color.WHITE);
                    return view;
                }
            };
            spinnerStages.setAdapter(stageSpinAdapter);
        }

    }

    /**
     * Same single-entry rule as the stage spinner. Here the enable and background step runs before
     * the context check, and getResources needs the fragment to be attached.
     */
    private void setupSubstagesSpinner() {
        if (substageTitles.size() == 1) {
            spinnerSubstages.setBackground(null);
            spinnerSubstages.setEnabled(false);
        } else {
            spinnerSubstages.setEnabled(true);
            spinnerSubstages.setBackground(getResources().getDrawable(R.drawable.bracket_background_spinner));
        }
        if (getContext() != null) {
            ArrayAdapter<String> substagesSpinAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getContext()), R.layout.layout_spinner_item_cell, substageTitles) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(R.id.text1);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    view.setBackgroundResource(R.drawable.spinner_item_border);
                    // Marks only the row at substageDropdownIndex, which the substage listener
                    // updates on each pick.
                    if (substageDropdownIndex == position)
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spinner_selected, 0);
                    return view;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(R.id.text1);
                    textView.setTextColor(Color.WHITE);
                    return view;
                }
            };
            spinnerSubstages.setAdapter(substagesSpinAdapter);
        }
    }

    /**
     * Unlike setupListeners, swipe-to-refresh refetches whenever online, even after data has
     * loaded.
     */
    @Override
    public void onRefresh() {
        if (connectivity.isConnected()) {
            hideOfflineViews();
            fetchTournamentInfo();
        } else {
            swipeRefresh.setRefreshing(false);
            showOffline(getString(R.string.currently_offline));
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with bind in onResume, so connectivity callbacks run only while the fragment is
        // resumed.
        merlin.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        merlin.bind();
        // Reports the class simple name as both screen name and screen class.
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), TournamentBracketsFragment.class.getSimpleName(), TournamentBracketsFragment.class.getSimpleName());

    }

    /**
     * Lets the host mark data as loaded, which suppresses the fetch in setupListeners and in the
     * reconnect receiver.
     */
    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    @Override
    public void onClick(View v) {
        // Retry goes back through setupListeners rather than fetching directly, so it still
        // respects dataLoaded.
        if (v.getId() == R.id.view_retry) {
            if (connectivity.isConnected()) {
                hideOfflineViews();
                setupListeners();
            } else {
                showOffline(getString(R.string.currently_offline));
            }
        }
    }


    /**
     * Picks one of four request variants: logged-in or device endpoint, each with or without the
     * push-notification reference. The tournament id fills %1$s, and refId fills %2$s in the push
     * variants; the time zone id is passed in between. Both push variants use the same template.
     * Results come back through onRequestSuccess or onRequestError under TOURNAMENT_INFO_KEY.
     */
    public void fetchTournamentInfo() {
        FavoriteRequests requests = new FavoriteRequests(this);
        if (CommonUtils.isLoggedIn()) {
            if (!isFromPushNotification) {
                requests.sendRequest("https://api.esports.example/v1/esports/tournament/%1$s/detail/info/", TOURNAMENT_INFO_KEY, tournamentId, TimeZone.getDefault().getID());

            } else {
                requests.sendRequest("https://api.esports.example/v1/esports/tournament/%1$s/detail/info?ref=pn&ref_id=%2$s", TOURNAMENT_INFO_KEY, tournamentId, TimeZone.getDefault().getID(), refId);

            }
        } else {
            if (!isFromPushNotification) {
                requests.sendRequest("https://api.esports.example/v1/esports/device/tournament/%1$s/detail/info/", TOURNAMENT_INFO_KEY, tournamentId, TimeZone.getDefault().getID());
            } else {
                requests.sendRequest("https://api.esports.example/v1/esports/tournament/%1$s/detail/info?ref=pn&ref_id=%2$s", TOURNAMENT_INFO_KEY, tournamentId, TimeZone.getDefault().getID(), refId);
            }
        }

    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Used only by the push-notification URLs, so it must be set before fetchTournamentInfo runs
     * with isFromPushNotification true.
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * Becoming visible shows the root layout and registers fresh receivers for the INTERNET_LOST
     * and INTERNET_RECONNECTED actions. Becoming hidden hides the layout and unregisters them. The
     * IllegalArgumentException catch covers the case of unregistering receivers that were never
     * registered, such as a hide before the first show.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (rootLayout != null)
                rootLayout.setVisibility(View.VISIBLE);
            createReceivers();
            if (getActivity() != null) {
                getActivity().registerReceiver(onInternetLostReceiver, new IntentFilter("INTERNET_LOST"));
                getActivity().registerReceiver(onInternetRestoredReceiver, new IntentFilter("INTERNET_RECONNECTED"));
            }

        } else {
            if (rootLayout != null)
                rootLayout.setVisibility(View.GONE);
            try {
                if (getActivity() != null) {
                    getActivity().unregisterReceiver(onInternetLostReceiver);
                    getActivity().unregisterReceiver(onInternetRestoredReceiver);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        Log.d("MyFragment", "Fragment is not visible.");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and onViewCreated, so the bound views and the connectivity
        // helper exist before setupListeners uses them.
        setupListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_brackets, container, false);
        // Binding must come first, because every @BindView field is null until it runs.
        ButterKnife.bind(TournamentBracketsFragment.this, view);
        MerlinBuilder _merlin = new Merlin.Builder();
        // Asks the builder for connect callbacks before building; the Merlin instance is bound
        // only in onResume.
        _merlin.withConnectableCallbacks();
        merlin = _merlin.build(getContext());
        connectivity = MerlinsBeard.from(getContext());
        return view;
    }


    /**
     * Must be set before a fetch to select the variant with the ref query.
     */
    public void setFromPushNotification(boolean fromPushNotification) {
        isFromPushNotification = fromPushNotification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must load first, because bindTournamentName reads seriesData.
        loadArguments();
        bindTournamentName();
    }

    @Override
    public void onAttach(Context context) {
        // The cast requires a FragmentActivity host; resolveTournamentId and parseTournamentInfo
        // later test this reference for the concrete activity type.
        hostActivity = (FragmentActivity) context;
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
        super.onAttach(context);
    }

    /**
     * Gson turns the body into the model; when the result is null nothing is applied. A response
     * without data or a tournament keeps the previous status, and the model is still handed to
     * applyTournamentInfo.
     */
    private void parseTournamentInfo(String response) {
        Gson gson = new Gson();
        TournamentInfoModel tournamentInfoModel = gson.fromJson(response, TournamentInfoModel.class);
        if (tournamentInfoModel != null) {
            // A response without data or a tournament keeps the previous status and leaves the
            // remaining null checks to the apply step.
            TournamentInfo tournamentInfo = tournamentInfoModel.getData() != null ? tournamentInfoModel.getData().getTournament() : null;
            status = tournamentInfo != null ? tournamentInfo.getStatus() : status;
            // Example: a status of "completed" in a tournament detail host hides the activity's
            // pin icon; other statuses leave the icon as it is.
            if (status != null && status.equals("completed")) {
                if (hostActivity != null && (hostActivity instanceof TournamentDetailActivity)) {
                    ((TournamentDetailActivity) hostActivity).getPinIcon().setVisibility(View.GONE);
                }
            }
            if (tournamentInfo != null && tournamentInfo.getGame() != null) {
                gameId = tournamentInfo.getGame().getId();
            }
            applyTournamentInfo(tournamentInfoModel);
        }
    }

    @Override
    public void onRequestSuccess(String response, String requestTag, int id) {
        // Set before the tag check, so any success stops the offline image from reappearing.
        hasLoadedResponse = true;
        progressBar.setVisibility(View.GONE);
        if (TOURNAMENT_INFO_KEY.equals(requestTag)) {
            parseTournamentInfo(response);
            // Set after parsing, so an exception while parsing leaves dataLoaded false and a later
            // retry fetches again.
            dataLoaded = true;
            hideOfflineViews();
            swipeRefresh.setRefreshing(false);
        } else {
            Log.d("RESPONSE TAG", "Error");
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int id) {
        // getString needs an attached fragment, so a late error after detach is ignored.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            showOffline(getString(R.string.cannot_reach_torrilor));
        }
    }

    /**
     * Builds the stage list only when the response has at least one stage. The spinner listeners
     * are attached in every case. A stage whose id matches no entry leaves selectedStageIndex at
     * its previous value, which starts at 0. Example: stage ids 10, 20 and 30 with defaultStageId
     * 20 give selectedStageIndex 1, so the second title is shown.
     */
    private void applyTournamentInfo(TournamentInfoModel tournamentInfoModel) {
        if (tournamentInfoModel.getData() != null && tournamentInfoModel.getData().getTournament() != null &&
                tournamentInfoModel.getData().getTournament().getStages() != null &&
                tournamentInfoModel.getData().getTournament().getStages().size() != 0) {
            stageTitles = new ArrayList<>();
            if (!isFromSeries) {
                if (tournamentInfoModel.getData() != null && tournamentInfoModel.getData().getTournament() != null) {
                    defaultStageId = tournamentInfoModel.getData().getTournament().getDefaultStage();
                }
                if (tournamentInfoModel.getData() != null) {
                    for (int i = 0; i < tournamentInfoModel.getData().getTournament().getStages().size(); i++) {
                        stageTitles.add(tournamentInfoModel.getData().getTournament().getStages().get(i).getTitle());
                        if (Integer.valueOf(tournamentInfoModel.getData().getTournament().getStages().get(i).getId()) == defaultStageId) {
                            selectedStageIndex = i;
                        }
                    }
                }
            } else {
                // In series mode defaultStageId changes only for a non-zero series stage id;
                // otherwise the earlier value is kept for the match below.
                if (seriesData != null && seriesData.getSeries() != null &&
                        seriesData.getSeries().getSubstage() != null
                        && seriesData.getSeries().getSubstage().getStageId() != 0) {
                    defaultStageId = seriesData.getSeries().getSubstage().getStageId();
                }
                for (int i = 0; i < tournamentInfoModel.getData().getTournament().getStages().size(); i++) {
                    stageTitles.add(tournamentInfoModel.getData().getTournament().getStages().get(i).getTitle());
                    if (Integer.valueOf(tournamentInfoModel.getData().getTournament().getStages().get(i).getId()) == defaultStageId) {
                        selectedStageIndex = i;
                    }
                }
            }

            setupStagesSpinner();
            // The selection is made before the listener below is attached. The Spinner reports
            // selections after layout, and that report is what starts the substage setup.
            spinnerStages.setSelection(selectedStageIndex);
        }

        // On each stage pick, rebuilds the substage titles and finds the substage to preselect. In
        // tournament mode the loop does not stop early, so the last substage flagged default wins;
        // with flags false, true, true it picks index 2. In series mode it uses seriesData's own
        // stage list at the same index and picks the substage whose id equals the series'
        // substageId.
        spinnerStages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                stageDropdownIndex = position;
                selectedStageIndex = position;

                defaultSubstageIndex = 0;
                substageTitles = new ArrayList<>();
                if (tournamentInfoModel.getData().getTournament().getStages().get(position)
                        .getSubstages() != null &&
                        tournamentInfoModel.getData().getTournament().getStages().get(position)
                                .getSubstages().size() != 0) {
                    for (int i = 0; i < tournamentInfoModel.getData().getTournament().getStages().get(position)
                            .getSubstages().size(); i++) {
                        substageTitles.add(tournamentInfoModel.getData().getTournament().getStages().get(position)
                                .getSubstages().get(i).getTitle());
                    }
                    if (!isFromSeries) {
                        if (tournamentInfoModel.getData() != null && tournamentInfoModel.getData().getTournament() != null &&
                                tournamentInfoModel.getData().getTournament().getStages() != null &&
                                tournamentInfoModel.getData().getTournament().getStages().get(selectedStageIndex).getSubstages() != null) {
                            for (int i = 0; i < tournamentInfoModel.getData().getTournament().getStages()
                                    .get(selectedStageIndex).getSubstages().size(); i++) {
                                if (tournamentInfoModel.getData().getTournament().getStages()
                                        .get(selectedStageIndex).getSubstages().get(i).isDefaultSubstage()) {
                                    defaultSubstageIndex = i;
                                }
                            }
                        }
                    } else {
                        if (seriesData != null && seriesData.getSeries() != null &&
                                seriesData.getSeries().getStages() != null &&
                                seriesData.getSeries().getStages().get(selectedStageIndex)
                                        .getSubstages() != null) {
                            for (int i = 0; i < seriesData.getSeries().getStages()
                                    .get(selectedStageIndex).getSubstages().size(); i++) {
                                if (seriesData.getSeries().getStages()
                                        .get(selectedStageIndex).getSubstages().get(i).getId() == seriesData.getSeries().getSubstageId()) {
                                    defaultSubstageIndex = i;
                                }
                            }
                        }
                    }

                    // A stage with substages shows the bracket container and substage dropdown and
                    // hides the no-matches views.
                    txtNoMatches.setVisibility(View.GONE);
                    imgNoMatches.setVisibility(View.GONE);
                    txtComeBack.setVisibility(View.GONE);
                    imgNoMatches.setVisibility(View.GONE);
                    spinnerSubstages.setVisibility(View.VISIBLE);
                    container.setVisibility(View.VISIBLE);
                } else {
                    // A stage with no substages shows the no-matches views and hides the container
                    // and substage dropdown instead.
                    txtNoMatches.setVisibility(View.VISIBLE);
                    imgNoMatches.setVisibility(View.VISIBLE);
                    txtComeBack.setVisibility(View.VISIBLE);
                    imgNoMatches.setVisibility(View.VISIBLE);
                    container.setVisibility(View.GONE);
                    spinnerSubstages.setVisibility(View.GONE);
                }
                // Runs for empty lists too, so the dropdown always reflects the chosen stage.
                setupSubstagesSpinner();
                spinnerSubstages.setSelection(defaultSubstageIndex);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each substage pick creates a new BracketsFragment keyed by the substage id and replaces
        // the container's content under the "brackets_home_fragment" tag. The stage index comes
        // from the stage spinner's current position. Tournament mode forwards the detail flag and
        // status, while series mode forwards the series flag and seriesData.
        // commitAllowingStateLoss lets the swap commit even after the activity has saved its
        // state.
        spinnerSubstages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                substageDropdownIndex = position;
                if (!isFromSeries) {
                    int selectedStagePosition = spinnerStages.getSelectedItemPosition();
                    BracketsFragment bracketsFragment = new BracketsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_from_tournament_detail", true);
                    bundle.putInt("staging_id", tournamentInfoModel.getData().getTournament().getStages().get(selectedStagePosition)
                            .getSubstages().get(position).getId());
                    bundle.putString("status", status);
                    selectedSubstageId = tournamentInfoModel.getData().getTournament().getStages().get(selectedStagePosition)
                            .getSubstages().get(position).getId();
                    bracketsFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = null;
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentTransaction = fragmentManager.beginTransaction();
                    }
                    bracketsFragment.setUserVisibleHint(true);
                    if (fragmentTransaction != null) {
                        fragmentTransaction.replace(R.id.container, bracketsFragment, "brackets_home_fragment");
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                } else {
                    int selectedStagePosition = spinnerStages.getSelectedItemPosition();
                    BracketsFragment bracketsFragment = new BracketsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("staging_id", tournamentInfoModel.getData().getTournament().getStages().get(selectedStagePosition)
                            .getSubstages().get(position).getId());
                    bundle.putBoolean("is_from_series", true);
                    bundle.putSerializable("series_data", seriesData);
                    bracketsFragment.setArguments(bundle);
                    selectedSubstageId = tournamentInfoModel.getData().getTournament().getStages().get(selectedStagePosition)
                            .getSubstages().get(position).getId();
                    FragmentTransaction fragmentTransaction = null;
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentTransaction = fragmentManager.beginTransaction();
                    }
                    bracketsFragment.setUserVisibleHint(true);
                    if (fragmentTransaction != null) {
                        fragmentTransaction.replace(R.id.container, bracketsFragment, "brackets_home_fragment");
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }

                // Logs a "Brackets/Standings" event. In series mode the game id comes from
                // seriesData and is added only when present; otherwise it is the gameId parsed
                // from the response. A JSONException is swallowed, and the event is still logged
                // with whatever was added.
                if (isFromSeries) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("Substage ID", selectedSubstageId);
                        if (seriesData != null && seriesData.getSeries() != null
                                && seriesData.getSeries().getGame() != null) {
                            object.put("Game ID", seriesData.getSeries().getGame().getId());
                        }
                    } catch (JSONException e) {

                    }
                    Amplitude.getInstance().logEvent("Brackets/Standings", object);
                } else {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("Substage ID", selectedSubstageId);
                        object.put("Game ID", gameId);
                    } catch (JSONException e) {

                    }
                    Amplitude.getInstance().logEvent("Brackets/Standings", object);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
