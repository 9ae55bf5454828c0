/*
 * Shows one page of the onboarding flow, where the user picks teams, players or tournaments to
 * follow, chosen by the "page_number" argument stored in pageType. When the view is created it
 * checks connectivity. It then posts the host OnBoardingActivity's followed ids through
 * OnboardingRequester. The reply arrives in onRequestSuccess, is parsed with Gson into per-game
 * groups, and is flattened into categoryItems as header, item and "show more" footer rows for
 * OnboardingCategoryAdapter. Adapter callbacks record selections both locally and in the activity,
 * whose ids are read back to reselect rows on every rebuild. Typing or submitting a search sends a
 * search request that follows the same parse-and-build path; page visibility and OnBoardModel
 * events reset search state and reload.
 */
package com.torrilor.fragment.onboarding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.adapter.onboarding.OnboardingCategoryAdapter;
import com.torrilor.model.eventmodels.OnBoardModel;
import com.torrilor.model.onboard.OnBoardPlayerData;
import com.torrilor.model.onboard.OnBoardPlayerResponse;
import com.torrilor.model.onboard.OnBoardTeamData;
import com.torrilor.model.onboard.OnBoardTeamResponse;
import com.torrilor.model.onboard.OnBoardTournamentData;
import com.torrilor.model.onboard.OnBoardTournamentResponse;
import com.torrilor.model.onboard.OnboardCategoryData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.AppPreferences;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.ui.callback.games.BannerListener;
import app.network.OnboardingRequester;
import app.telephony.SimCountryProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OBFragment extends Fragment implements RequestListener, BannerListener, SearchView.OnQueryTextListener, View.OnClickListener {
    /**
     * Assigned in initViews from getActivity() and cast to OnBoardingActivity on every call into
     * the flow, so this fragment must be hosted by that activity.
     */
    private Activity activity;
    /**
     * Stored in onAttach and used only for string lookups, each guarded by a null check.
     */
    private Context context;
    @BindView(R.id.categoryList)
    RecyclerView categoryList;
    /**
     * Flat rows shown by the adapter; cleared before each rebuild and refilled in place rather
     * than reassigned.
     */
    private ArrayList<OnboardCategoryData> categoryItems;
    /**
     * Per-game team groups from the last team response; replaced on each parse, and only the list
     * for the current pageType is used.
     */
    private List<OnBoardTeamData> teamList;
    private List<OnBoardPlayerData> playerList;
    private List<OnBoardTournamentData> tournamentList;
    /**
     * Ids picked on this page; after each selection the whole list is handed to the activity.
     */
    private ArrayList<Integer> selectedTeamIds;
    private ArrayList<Integer> selectedPlayerIds;
    private ArrayList<Integer> selectedTournamentIds;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.view_noInternet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;
    @BindView(R.id.no_internet_text)
    TextView noInternetText;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.textHeading)
    TextView textHeading;
    @BindView(R.id.txt_retry)
    TextView retryButton;
    OnboardingCategoryAdapter adapter;
    @BindView(R.id.img_torrilor)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.img_search_close)
    AppCompatImageView imgSearchClose;
    /**
     * Rows shown per game before a "show more" footer: 20 when exactly one game is followed,
     * otherwise 10. The build methods overwrite it per group, so updatePageSize is called again
     * before each group.
     */
    int pageSize;
    /**
     * Read from the "page_number" argument: 1 teams, 2 players, 3 tournaments. Most branches treat
     * any value other than 1 or 2 as tournaments.
     */
    int pageType;
    /**
     * Registered in onViewCreated and unregistered in onStop.
     */
    private BroadcastReceiver internetLostReceiver, internetRestoredReceiver;
    /**
     * Bound in onResume and unbound in onPause, so it only listens while the page is resumed.
     */
    private Merlin connectivityMonitor;
    /**
     * Used for a one-off connectivity check before loading.
     */
    private MerlinsBeard connectivityChecker;
    @BindView(R.id.txt_noResult)
    TextView txtNoResult;
    @BindView(R.id.view_nResult)
    RelativeLayout viewnoResult;
    /**
     * When true, the build methods skip header rows and show every item of every group. Page
     * visibility and OnBoardModel events reset it to false.
     */
    private boolean isRefreshing = false;
    /**
     * True while the bound search field holds text; makes the build methods show a result count.
     */
    private boolean isSearching = false;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.rel_searchView)
    RelativeLayout relSearchView;
    @BindView(R.id.search_icon)
    AppCompatImageView searchIcon;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.searchCountText)
    TextView searchCountText;
    private FirebaseAnalytics analytics;

    /**
     * Creates a fresh adapter after each parsed response, passing this fragment as the selection
     * and footer listener together with the current isRefreshing and pageType.
     */
    void setupAdapter() {

        adapter = new OnboardingCategoryAdapter(getActivity(), categoryItems, this, isRefreshing, pageType);
        categoryList.setAdapter(adapter);

    }


    /**
     * Keeps the context and creates the Firebase Analytics instance that onResume uses to report
     * the screen name.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ob2, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    /**
     * Order matters here. The MerlinsBeard checker must exist before checkConnectionAndLoad, and
     * initViews must run before setupSearchView and loading because it reads pageType, captures
     * the activity and creates the id and row lists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MerlinBuilder connectivityBuilder = new Merlin.Builder();
        connectivityBuilder.withAllCallbacks();
        connectivityMonitor = connectivityBuilder.build(getContext());
        connectivityChecker = MerlinsBeard.from(getContext());

        if (getActivity() != null) {
            initViews();
            setupSearchView();
            checkConnectionAndLoad();

            // Register Broadcasts
            getActivity().registerReceiver(internetLostReceiver, new IntentFilter("INTERNET_LOST"));
            getActivity().registerReceiver(internetRestoredReceiver, new IntentFilter("INTERNET_RECONNECTED"));
        }
    }

    /**
     * Styles the SearchView's inner text field and close button and sets a page-specific hint.
     */
    private void setupSearchView() {


        // Starts collapsed; the search_icon click expands it through openSearch.
        search.setIconified(true);


        // This local shadows the bound searchText field. The close-button listener below captures
        // it, so that listener clears the SearchView's own query field.
        EditText searchText = (EditText) search.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
        searchText.setHintTextColor(getResources().getColor(R.color.fifty_alpha_white));
        // Page 1 gets the teams hint. Every other page, tournaments included, gets the players
        // hint.
        if (pageType == 1) {
            if (context != null) {
                search.setQueryHint(context.getString(R.string.search_teams));
            }

        } else {

            if (context != null) {
                search.setQueryHint(context.getString(R.string.search_players));
            }
        }


        search.findViewById(R.id.search_plate);

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) search.findViewById(R.id.search_src_text);
        // Sets the private cursor drawable field of TextView by reflection. Any exception is
        // swallowed, leaving the platform's default cursor.
        try {
            // Sets a custom cursor drawable through reflection
            Field cursorPointer = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorPointer.setAccessible(true);
            cursorPointer.set(searchTextView, R.drawable.cursor);
        } catch (Exception ignored) {

        }

        ImageView searchClose = (ImageView) search.findViewById(R.id.search_close_btn);
        searchClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_clear));
        // Clearing the query, collapsing the SearchView, hiding the count and showing the search
        // entry layout restores the unsearched look of the page.
        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText.setText("");
                search.setIconified(true);
                searchCountText.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Loads only when MerlinsBeard reports a connection; otherwise shows the offline overlay and
     * sends no request.
     */
    private void checkConnectionAndLoad() {
        if (connectivityChecker.isConnected()) {
            hideOfflineView();
            loadOnboardingData();
        } else {
            showOfflineView(getString(R.string.currently_offline));
        }

    }

    private void hideOfflineView() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Sends the default (non-search) request for the current page. It does nothing when the
     * fragment is not added, because it is reached from listeners and events as well as from view
     * creation.
     */
    private void loadOnboardingData() {
        if (isAdded()) {
            // The SIM country is sent only with the team request.
            String countryCode = new SimCountryProvider(getContext()).getSimCountry();

            if (countryCode == null || countryCode.equals("")) {
                AppPreferences.getDefaultCountryCode();
            }

            // The spinner is hidden again in onRequestSuccess or onRequestError.
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.VISIBLE);


            OnboardingRequester onboardingRequester = new OnboardingRequester(this);
            // Each page sends a different set of ids. Teams sends followed game ids plus the
            // country code. Players sends game ids plus the team ids chosen on the previous page.
            // Tournaments sends game ids only. A pageType outside 1 to 3 sends nothing.
            if (pageType == 1) {
                if (context != null) {
                    textHeading.setText("Follow Teams");
                    searchText.setHint("Search teams");
                }
                // Page views are logged both through LogUtils and Amplitude under the same event
                // name.
                LogUtils.log("onboarding_2");
                Amplitude.getInstance().logEvent("onboarding_2");
                String url = "https://apis.esportsnews.example/v1/esports/onboarding-teams/";
                onboardingRequester.postGameIdsAndCountry("onboard_teams", url, ((OnBoardingActivity) activity).getFollowingGameIds(), countryCode);

            } else if (pageType == 2) {
                if (context != null) {
                    textHeading.setText("Follow Players");
                    searchText.setHint("Search players");
                }
                LogUtils.log("onboarding_3");
                Amplitude.getInstance().logEvent("onboarding_3");
                String url = "https://apis.esportsnews.example/v1/esports/onboarding-players/";
                onboardingRequester.postGameAndTeamIds("onboard_plyers", url, ((OnBoardingActivity) activity).getFollowingGameIds(), ((OnBoardingActivity) activity).getFollowingTeamIds());

            } else if (pageType == 3) {
                textHeading.setText("Choose your favorite tournaments");
                LogUtils.log("onboarding_4");
                Amplitude.getInstance().logEvent("onboarding_4");
                String url = "https://apis.esportsnews.example/v1/esports/onboarding-tournaments/";
                onboardingRequester.postGameIds("onboard_tournaments", url, ((OnBoardingActivity) activity).getFollowingGameIds());

            }
        }
    }

    /**
     * bringToFront makes the overlay draw above the list before it becomes visible.
     */
    private void showOfflineView(String message) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);


    }

    /**
     * One-time setup of list, state and listeners; called from onViewCreated before any load.
     */
    private void initViews() {
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        categoryList.setLayoutManager(layoutManager);
        activity = getActivity();
        selectedTeamIds = new ArrayList<>();
        selectedPlayerIds = new ArrayList<>();
        selectedTournamentIds = new ArrayList<>();
        categoryItems = new ArrayList<>();
        if (textHeading != null) {
            textHeading.setTypeface(Fonts.nunitoSemiBold());
        }

        // pageType stays 0 when no arguments are given. In that case loadOnboardingData sends no
        // request, while the else branches elsewhere treat the page as tournaments.
        if (getArguments() != null) {
            pageType = (int) getArguments().get("page_number");
        }
        LayoutInflater li =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.onboard_footer, null);
        // Needs the activity captured above, since it reads the activity's followed game ids.
        updatePageSize();
        // All of these views route to onClick, which dispatches on the view id.
        search.setOnQueryTextListener(this);
        search.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        imgSearchClose.setOnClickListener(this);
        viewRetry.setOnClickListener(this);

        // Drives search from the bound EditText. Any non-empty text starts a remote search on each
        // change; clearing the text hides the count and reloads the default list.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (!s.toString().isEmpty()) {
                    imgSearchClose.setVisibility(View.VISIBLE);
                    ((OnBoardingActivity) activity).setEventMode(true);


                    isSearching = true;
                    searchRemote(s.toString());
                    if (searchText.getText().length() != 0) {
                        imgSearchClose.setVisibility(View.VISIBLE);
                    } else {
                        imgSearchClose.setVisibility(View.GONE);
                    }
                } else {
                    // Empty text ends the search: the count and clear button are hidden and the
                    // unsearched list is requested again.
                    searchCountText.setVisibility(View.GONE);
                    imgSearchClose.setVisibility(View.GONE);
                    isSearching = false;
                    loadOnboardingData();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Handles clicks for the views registered in initViews; ids without a case are only logged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_icon:
                openSearch();
                break;
            case R.id.search:
                search.setIconified(false);
                break;
            // Retry hides the overlay and then checks connectivity again with CommonUtils; if
            // still offline the overlay is shown again, so a failed retry leaves the screen
            // unchanged.
            case R.id.view_retry:
                viewNoInternet.setVisibility(View.GONE);
                if (CommonUtils.isNetworkAvailable(getContext())) {
                    imgTorrilor.setVisibility(View.GONE);
                    loadOnboardingData();
                } else {
                    showOfflineView(getContext().getString(R.string.currently_offline));
                }

                break;
            case R.id.search_layout:
                break;
            // setText("") fires the TextWatcher's empty branch, which reloads the list. That is
            // why this case does not call loadOnboardingData itself.
            case R.id.img_search_close:
                searchText.setText("");
                isSearching = false;
                searchCountText.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.search_txt:
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;

        }
    }

    /**
     * Hides the entry layout and expands the SearchView; the activity's event mode is set to the
     * current isRefreshing value.
     */
    private void openSearch() {
        ((OnBoardingActivity) activity).setEventMode(isRefreshing);
        searchLayout.setVisibility(View.GONE);
        search.setIconified(false);
    }

    /**
     * Example: following one game gives 20 rows per group before a footer; following two or more,
     * or none, gives 10.
     */
    private void updatePageSize() {
        if (((OnBoardingActivity) activity).getFollowingGameIds().size() == 1) {
            pageSize = 20;
        } else {
            pageSize = 10;
        }
    }

    /**
     * Deselects the item at pos and drops its id both from the local set and from the activity.
     * The activity is always told, also when the local set is empty (after the view is rebuilt,
     * rows are reselected from the activity's ids alone).
     */
    @Override
    public void onItemUnselected(int pos) {
        if (pageType == 1) {
            categoryItems.get(pos).getTeams().setSelected(false);

            // Drops matching entries from the local list; the activity is told separately below,
            // whatever the local list held.
            if (selectedTeamIds.size() > 0) {
                for (int j = 0; j < selectedTeamIds.size(); j++) {
                    if (selectedTeamIds.get(j) == categoryItems.get(pos).getTeams().getTeam_id()) {
                        selectedTeamIds.remove(j);
                    }

                }
            }
            ((OnBoardingActivity) activity).removeTeamId(categoryItems.get(pos).getTeams().getTeam_id());

        } else if (pageType == 2) {
            categoryItems.get(pos).getPlayers().setSelected(false);
            if (selectedPlayerIds.size() > 0) {
                for (int j = 0; j < selectedPlayerIds.size(); j++) {
                    if (selectedPlayerIds.get(j) == categoryItems.get(pos).getPlayers().getPlayerId()) {
                        selectedPlayerIds.remove(j);
                    }

                }
            }
            ((OnBoardingActivity) activity).removePlayerId(categoryItems.get(pos).getPlayers().getPlayerId());
        } else {
            categoryItems.get(pos).getTournaments().setSelected(false);
            if (selectedTournamentIds.size() > 0) {
                for (int j = 0; j < selectedTournamentIds.size(); j++) {
                    if (selectedTournamentIds.get(j) == categoryItems.get(pos).getTournaments().getTournamentId()) {
                        selectedTournamentIds.remove(j);
                    }

                }
            }
            ((OnBoardingActivity) activity).removeTournamentId(categoryItems.get(pos).getTournaments().getTournamentId());
        }
    }

    /**
     * The footer row carries its group's index through footerPosition, set by the build methods.
     * Marking that group showFull and rebuilding the whole list makes the builder emit all its
     * rows and no footer. Example: a group of 25 teams with pageSize 10 shows 10 rows plus a
     * footer; after the click it shows 25 rows and no footer.
     */
    @Override
    public void onShowMoreClick(int pos) {
        updatePageSize();
        if (pageType == 1) {
            teamList.get(categoryItems.get(pos).getFooterPosition()).setShowFull(true);
            categoryItems.clear();
            buildTeamItems();

        } else if (pageType == 2) {
            playerList.get(categoryItems.get(pos).getFooterPosition()).setShowFull(true);
            categoryItems.clear();
            buildPlayerItems();
        } else {
            tournamentList.get(categoryItems.get(pos).getFooterPosition()).setShowFull(true);
            categoryItems.clear();
            buildTournamentItems();
        }
        // categoryItems was refilled in place, so the existing adapter is notified instead of
        // being recreated.
        adapter.notifyDataSetChanged();
    }


    /**
     * Marks the row's model selected, appends its id, and passes the full local list to the
     * activity. The button reads "next" on the team and player pages and "finish" on the
     * tournament page.
     */
    @Override
    public void onItemSelected(int pos) {

        if (pageType == 1) {
            categoryItems.get(pos).getTeams().setSelected(true);
            selectedTeamIds.add(categoryItems.get(pos).getTeams().getTeam_id());
            ((OnBoardingActivity) activity).setFollowingTeamIds(selectedTeamIds);
            ((OnBoardingActivity) activity).setNextButtonText(getContext().getString(R.string.next));
        } else if (pageType == 2) {
            categoryItems.get(pos).getPlayers().setSelected(true);
            ((OnBoardingActivity) activity).setNextButtonText(getContext().getString(R.string.next));
            selectedPlayerIds.add(categoryItems.get(pos).getPlayers().getPlayerId());
            ((OnBoardingActivity) activity).setFollowingPlayerIds(selectedPlayerIds);
        } else {
            ((OnBoardingActivity) activity).setNextButtonText(getContext().getString(R.string.finish));
            categoryItems.get(pos).getTournaments().setSelected(true);
            selectedTournamentIds.add(categoryItems.get(pos).getTournaments().getTournamentId());
            ((OnBoardingActivity) activity).setFollowingTournamentIds(selectedTournamentIds);
        }
    }

    /**
     * Undoes onStart's EventBus registration and onViewCreated's receiver registration. The catch
     * covers receivers that were never registered.
     */
    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            getActivity().unregisterReceiver(internetLostReceiver);
            getActivity().unregisterReceiver(internetRestoredReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Releases the Merlin binding taken in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        connectivityMonitor.unbind();
    }

    /**
     * Binds Merlin for connectivity callbacks while resumed and reports this class name as the
     * current screen to Firebase Analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        connectivityMonitor.bind();

        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), OBFragment.class.getSimpleName(), OBFragment.class.getSimpleName());
        }

    }

    /**
     * Registers for OnBoardModel events only if not already registered, so repeated starts do not
     * register twice.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * When the host marks this page visible, search state is reset and the page reloads. Every
     * bound field and list is null-checked because this can be called before the view is created.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (categoryList != null) {
                categoryList.setVisibility(View.GONE);
            }
            if (searchCountText != null) {
                searchCountText.setVisibility(View.GONE);
            }


            // When the list was in refreshing mode, the current page's groups are emptied and the
            // adapter notified, so stale rows disappear before the reload.
            if (isRefreshing) {
                if (pageType == 1) {
                    if (teamList != null)
                        teamList.clear();
                } else if (pageType == 2) {
                    if (playerList != null) {
                        playerList.clear();
                    }
                } else {
                    if (tournamentList != null)
                        tournamentList.clear();
                }

                if (adapter != null)
                    adapter.notifyDataSetChanged();


            }
            isRefreshing = false;
            if (activity != null) {

                ((OnBoardingActivity) activity).setEventMode(false);

            }
            // loadOnboardingData returns early when the fragment is not added, so a call before
            // attachment sends nothing.
            loadOnboardingData();
            if (searchLayout != null) {
                searchLayout.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Delivered by EventBus between onStart and onStop. Performs the same reset and reload as
     * setMenuVisibility but without null checks, so it assumes the view is bound and the adapter
     * exists.
     */
    @Subscribe
    public void onEvent(OnBoardModel onBoardModel) {
        if (isRefreshing) {
            if (pageType == 1) {
                teamList.clear();
            } else if (pageType == 2) {
                playerList.clear();
            } else {
                tournamentList.clear();
            }
            adapter.notifyDataSetChanged();


        }
        isRefreshing = false;
        searchCountText.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        relSearchView.setVisibility(View.GONE);
        ((OnBoardingActivity) activity).setEventMode(false);
        loadOnboardingData();

    }


    /**
     * Submitting a query switches the activity into event mode and runs the remote search;
     * returning true tells SearchView the submit was handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        ((OnBoardingActivity) activity).setEventMode(true);
        isSearching = true;
        searchRemote(query);


        return true;
    }

    /**
     * Only a cleared query acts: it leaves event mode, recomputes pageSize, reloads and restores
     * the entry layout. Non-empty changes only keep the SearchView expanded, so searching happens
     * on submit or through the bound EditText.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.length() == 0) {
            ((OnBoardingActivity) activity).setEventMode(false);
            isRefreshing = false;
            updatePageSize();

            loadOnboardingData();
            searchLayout.setVisibility(View.VISIBLE);
            searchCountText.setVisibility(View.GONE);
        }
        search.setIconified(false);

        return true;
    }

    /**
     * Empty queries are ignored. Every page uses the same URL template with three positional
     * placeholders; the requester gets it together with the followed game ids, the query and a
     * type of "team", "player" or "tournament".
     */
    private void searchRemote(String query) {
        if (!query.isEmpty()) {
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.VISIBLE);
            OnboardingRequester onboardingRequester = new OnboardingRequester(this);
            if (pageType == 1) {
                String country = getResources().getConfiguration().locale.getCountry();
                String urlApi = "https://search.esportsnews.example/v1/?q=%1$s&type=%2$s&page=0&game_id=%3$s&group_by=game";
                onboardingRequester.searchGames("onboard_teams", urlApi, ((OnBoardingActivity) activity).getFollowingGameIds(), query, "team");
            } else if (pageType == 2) {
                String urlApi = "https://search.esportsnews.example/v1/?q=%1$s&type=%2$s&page=0&game_id=%3$s&group_by=game";
                onboardingRequester.searchGames("onboard_teams", urlApi, ((OnBoardingActivity) activity).getFollowingGameIds(), query, "player");
            } else if (pageType == 3) {


                String urlApi = "https://search.esportsnews.example/v1/?q=%1$s&type=%2$s&page=0&game_id=%3$s&group_by=game";
                // For tournaments the search URL is sent with the game ids and the query string.
                onboardingRequester.searchGames("onboard_tournaments", urlApi, ((OnBoardingActivity) activity).getFollowingGameIds(), query, "tournament");

            }
        }

    }

    /**
     * Both default loads and searches end here. The list is shown, categoryItems emptied, and the
     * spinner hidden before parsing, so each rebuild starts from no rows. Responses that arrive
     * after the fragment detaches are dropped.
     */
    @Override
    public void onRequestSuccess(String data, String requestType, int requestId) {

        if (getActivity() != null && isAdded()) {
            categoryList.setVisibility(View.VISIBLE);

            categoryItems.clear();
            mProgressBar.setVisibility(View.GONE);
            parseResponse(data);


        }

    }


    /**
     * The body is converted from ISO-8859-1 to UTF-8 with CommonUtils, then parsed into the
     * response type for the page. Gson returns null for an empty body, which shows the no-result
     * view on the team and player pages.
     */
    private void parseResponse(String data) {
        Gson gson = new Gson();
        if (pageType == 1) {
            OnBoardTeamResponse parsedResponse;
            teamList = new ArrayList<>();
            String responseToParse = CommonUtils.convertIso88591ToUtf8(data);
            parsedResponse = gson.fromJson(responseToParse, OnBoardTeamResponse.class);
            if (parsedResponse != null) {

                teamList = parsedResponse.getData();
                buildTeamItems();
                setupAdapter();

            } else {
                viewnoResult.setVisibility(View.VISIBLE);
                txtNoResult.setText("Oops... Seems we don't have teams like that. Try another one");
            }
        } else if (pageType == 2) {
            OnBoardPlayerResponse parsedResponse;
            playerList = new ArrayList<>();
            String responseToParse = CommonUtils.convertIso88591ToUtf8(data);
            parsedResponse = gson.fromJson(responseToParse, OnBoardPlayerResponse.class);
            if (parsedResponse != null) {
                playerList = parsedResponse.getData();
                buildPlayerItems();
                setupAdapter();
            } else {
                viewnoResult.setVisibility(View.VISIBLE);
                txtNoResult.setText("Oops... Seems we don't have players like that. Try another one");
            }
        } else if (pageType == 3) {
            OnBoardTournamentResponse parsedResponse;
            tournamentList = new ArrayList<>();
            String responseToParse = CommonUtils.convertIso88591ToUtf8(data);
            parsedResponse = gson.fromJson(responseToParse, OnBoardTournamentResponse.class);
            // For tournaments the list is built and the adapter set even when parsing returns
            // null. The empty list then yields only the common footer row.
            if (parsedResponse != null) {
                tournamentList = parsedResponse.getData();
                restoreFavoriteTournaments();
            }
            buildTournamentItems();
            setupAdapter();
        }

    }

    /**
     * Pre-selects every tournament the server flags as favorite and adds its id once, skipped if
     * already present, then pushes the local list to the activity so the choice counts without a
     * tap.
     */
    private void restoreFavoriteTournaments() {
        for (int i = 0; i < tournamentList.size(); i++) {
            for (int j = 0; j < tournamentList.get(i).getTournaments().size(); j++) {
                if (tournamentList.get(i).getTournaments().get(j).isFavorite()) {
                    tournamentList.get(i).getTournaments().get(j).setSelected(true);
                    if (!selectedTournamentIds.contains(tournamentList.get(i).getTournaments().get(j).getTournamentId())) {
                        selectedTournamentIds.add(tournamentList.get(i).getTournaments().get(j).getTournamentId());
                    }
                    ((OnBoardingActivity) activity).setFollowingTournamentIds(selectedTournamentIds);
                }

            }
        }
    }

    /**
     * Hides the spinner. Only status 500 or 502 shows the "cannot reach" overlay; other errors,
     * and errors without a network response, leave the current list in place. Every non-null error
     * is logged to Crashlytics.
     */
    @Override
    public void onRequestError(VolleyError volleyError, String requestType, int requestId) {
        if (getActivity() != null && isAdded()) {

            mProgressBar.setVisibility(View.GONE);
            if (volleyError != null) {
                if (volleyError.networkResponse != null) {
                    int httpStatusCode = volleyError.networkResponse.statusCode;
                    if (httpStatusCode == 500 || httpStatusCode == 502) {
                        showOfflineView(getString(R.string.cannot_reach_torrilor));

                    }

                }
                Crashlytics.logException(volleyError);

            }
        }


    }

    /**
     * Flattens the team groups. For each group it adds a header unless refreshing, then item rows,
     * then a footer if the group is not shown in full. Example with pageSize 10: a group of 4 sets
     * pageSize to 4, marks the group full and emits 4 rows and no footer; a group of 30 emits 10
     * rows and a footer pointing at index i.
     */
    private void buildTeamItems() {
        int counter = 0;
        if (teamList != null) {
            for (int i = 0; i < teamList.size(); i++) {

                // Recomputed per group because the previous group may have shrunk or grown
                // pageSize to its own size.
                updatePageSize();
                if (!isRefreshing) {
                    OnboardCategoryData headerData = new OnboardCategoryData();
                    headerData.setHeader(true);
                    headerData.setGame(teamList.get(i).getGame());
                    categoryItems.add(headerData);
                }

                // Once this holds, the group stays marked full, so later rebuilds keep showing all
                // of its rows.
                if (teamList.get(i).isShowFull() || isRefreshing || teamList.get(i).getTeams().size() < pageSize) {
                    pageSize = teamList.get(i).getTeams().size();
                    teamList.get(i).setShowFull(true);
                }


                for (int j = 0; j < pageSize; j++) {
                    // Counts item rows across all groups for the search result count.
                    counter++;
                    OnboardCategoryData categoryData = new OnboardCategoryData();
                    categoryData.setTeam(true);
                    categoryData.setGameName(teamList.get(i).getGame().getName());
                    categoryData.setTeams(teamList.get(i).getTeams().get(j));
                    categoryItems.add(categoryData);
                }


                if (!teamList.get(i).isShowFull()) {
                    OnboardCategoryData footerData = new OnboardCategoryData();
                    footerData.setFooter(true);
                    footerData.setFooterPosition(i);
                    categoryItems.add(footerData);
                }
            }
        }

        OnboardCategoryData commonFooterData = new OnboardCategoryData();
        commonFooterData.setCommonFooter(true);
        if (getActivity() != null) {

            commonFooterData.setCommonFooterString(getActivity().getResources().getString(R.string.ob2_bottom_text));

        }


        // Reselects rows from the activity's team ids, so selections survive rebuilds after a
        // search or "show more".
        ArrayList<Integer> selectedItems = ((OnBoardingActivity) activity).getFollowingTeamIds();
        for (int i = 0; i < categoryItems.size(); i++) {
            for (int j = 0; j < selectedItems.size(); j++) {
                if (categoryItems.get(i).isTeam()) {
                    if (categoryItems.get(i).getTeams().getTeam_id() == selectedItems.get(j)) {
                        categoryItems.get(i).getTeams().setSelected(true);
                    }
                }
            }
        }

        // Shown only during a search, for example "7 " followed by the teams string.
        if (isSearching) {
            searchCountText.setVisibility(View.VISIBLE);
            if (context != null) {
                searchCountText.setText(counter + " " + context.getString(R.string.teams));
            }
        }


    }

    /**
     * Same flattening as buildTeamItems for player groups, skipped entirely when the fragment is
     * not attached.
     */
    private void buildPlayerItems() {

        if (getActivity() != null && isAdded()) {
            int counter = 0;
            if (playerList != null) {
                for (int i = 0; i < playerList.size(); i++) {

                    updatePageSize();

                    if (!isRefreshing) {
                        OnboardCategoryData headerData = new OnboardCategoryData();
                        headerData.setHeader(true);
                        headerData.setGame(playerList.get(i).getGame());
                        categoryItems.add(headerData);
                    }


                    // A group smaller than pageSize, a refreshing list, or a group already
                    // expanded shows every player and gets no footer.
                    if (playerList.get(i).isShowFull() || isRefreshing || playerList.get(i).getPlayers().size() < pageSize) {
                        pageSize = playerList.get(i).getPlayers().size();
                        playerList.get(i).setShowFull(true);
                    }


                    for (int j = 0; j < pageSize; j++) {
                        counter++;
                        OnboardCategoryData categoryData = new OnboardCategoryData();
                        categoryData.setPlayer(true);
                        categoryData.setGameName(playerList.get(i).getGame().getName());
                        categoryData.setPlayers(playerList.get(i).getPlayers().get(j));
                        categoryItems.add(categoryData);
                    }

                    if (!playerList.get(i).isShowFull()) {
                        OnboardCategoryData footerData = new OnboardCategoryData();
                        footerData.setFooter(true);
                        footerData.setFooterPosition(i);
                        categoryItems.add(footerData);
                    }

                }
            }

            OnboardCategoryData commonFooterData = new OnboardCategoryData();
            commonFooterData.setCommonFooter(true);

            if (context != null) {
                commonFooterData.setCommonFooterString(context.getString(R.string.ob3_bottom_text));
            }


            // Reselects rows from the activity's player ids so earlier picks stay marked after a
            // rebuild.
            ArrayList<Integer> selectedItems = ((OnBoardingActivity) activity).getFollowingPlayerIds();
            for (int i = 0; i < categoryItems.size(); i++) {
                for (int j = 0; j < selectedItems.size(); j++) {
                    if (categoryItems.get(i).isPlayer()) {
                        if (categoryItems.get(i).getPlayers().getPlayerId() == selectedItems.get(j)) {
                            categoryItems.get(i).getPlayers().setSelected(true);
                        }
                    }
                }
            }

            if (isSearching) {
                searchCountText.setVisibility(View.VISIBLE);
                if (context != null) {
                    searchCountText.setText(counter + " " + context.getString(R.string.players));
                }
            }

        }
    }


    /**
     * Same flattening for tournament groups; unlike the other builders it appends a common footer
     * row with an empty string as the last row.
     */
    private void buildTournamentItems() {
        int counter = 0;
        for (int i = 0; i < tournamentList.size(); i++) {

            updatePageSize();

            if (!isRefreshing) {
                OnboardCategoryData headerData = new OnboardCategoryData();
                headerData.setHeader(true);
                headerData.setGame(tournamentList.get(i).getGame());
                categoryItems.add(headerData);
            }


            // pageSize becomes this group's size whenever the group is shown in full, so the loop
            // below never indexes past the group's tournaments.
            if (tournamentList.get(i).isShowFull() || isRefreshing || tournamentList.get(i).getTournaments().size() < pageSize) {
                pageSize = tournamentList.get(i).getTournaments().size();
                tournamentList.get(i).setShowFull(true);
            }


            for (int j = 0; j < pageSize; j++) {
                counter++;
                OnboardCategoryData categoryData = new OnboardCategoryData();
                categoryData.setTournament(true);
                categoryData.setGameName(tournamentList.get(i).getGame().getName());
                categoryData.setTournaments(tournamentList.get(i).getTournaments().get(j));
                categoryItems.add(categoryData);
            }

            if (!tournamentList.get(i).isShowFull()) {
                OnboardCategoryData footerData = new OnboardCategoryData();
                footerData.setFooter(true);
                footerData.setFooterPosition(i);
                categoryItems.add(footerData);
            }

        }

        OnboardCategoryData commonFooterData = new OnboardCategoryData();
        commonFooterData.setCommonFooter(true);
        commonFooterData.setCommonFooterString("");
        categoryItems.add(commonFooterData);


        // The count is concatenated directly with the tournaments string, with no separator added
        // here.
        if (isSearching) {
            searchCountText.setVisibility(View.VISIBLE);
            if (context != null) {
                searchCountText.setText(counter + context.getString(R.string.tournaments));
            }
        }

    }


}
