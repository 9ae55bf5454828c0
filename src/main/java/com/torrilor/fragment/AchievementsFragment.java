/*
 * Runs a profile screen for either the signed-in user or another user, picked by the arguments
 * bundle. On view creation it reads the arguments, wires the views and asks for data once. That
 * binds the profile fields and requests league metadata, and the metadata reply chains into a
 * prediction-points request whose reply fills the month spinner and the prediction pager. Changing
 * the month sends a further points request that refills the same list in place. All replies come
 * back through one request listener and are routed by tag. A favorites child fragment is hosted in
 * a container and receives the same arguments, and follow or unfollow changes the button at once
 * and is reverted in the error callback.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;
import com.torrilor.activities.EditProfileActivity;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.SignInActivity;
import com.torrilor.activities.UPLDetailsActivity;
import com.torrilor.activities.explorescreen.ExploreTeamsActivity;
import com.torrilor.adapter.favorites2.PredictionPagerAdapter;
import com.torrilor.model.profilescreen.MetaDataLeagues;
import com.torrilor.model.profilescreen.MetaDataResponse;
import com.torrilor.model.profilescreen.PredictionPointsData;
import com.torrilor.model.profilescreen.PredictionPointsResponse;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.LogUtils;
import app.network.ApiRequests;
import app.callback.RequestListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

/**
 * As RequestListener this fragment receives every reply from its ApiRequests instance. As
 * OnRefreshListener it handles pull-to-refresh.
 */
public class AchievementsFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        RequestListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife fills these view fields in onCreateView. They are only usable between that call
     * and the view's destruction.
     */
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.daily_quest_count_down_timer)
    TextView dailyQuestCountDownTimer;
    @BindView(R.id.txt_member_for)
    TextView txtMemberFor;
    @BindView(R.id.prediction_league_title)
    TextView predictionLeagueTitle;
    @BindView(R.id.daily_quest_layout)
    RelativeLayout dailyQuestLayout;
    @BindView(R.id.profile_txt)
    TextView profileTxt;
    @BindView(R.id.reputation_count_tv)
    TextView reputationCountTV;
    @BindView(R.id.post_count)
    TextView postCount;
    @BindView(R.id.my_teams_edit_btn)
    TextView myTeamsEditBtn;
    @BindView(R.id.my_player_edit_btn)
    TextView myPlayerEditBtn;
    @BindView(R.id.no_fav_teams_txt)
    TextView noFavTeamsTxt;
    @BindView(R.id.my_teams_rv)
    RecyclerView myTeamsRV;
    @BindView(R.id.fav_fragment_root)
    LinearLayout favFragmentRoot;
    @BindView(R.id.no_fav_players_txt)
    TextView noFavPlayersTxt;
    @BindView(R.id.my_players_rv)
    RecyclerView myPlayersRv;
    @BindView(R.id.games_rv)
    RecyclerView gamesRV;
    @BindView(R.id.player_heading)
    TextView playerHeading;
    @BindView(R.id.games_heading)
    TextView gamesHeading;
    @BindView(R.id.edit_button)
    TextView editButton;
    @BindView(R.id.help_button)
    AppCompatImageView helpButton;
    @BindView(R.id.predection_view_pager)
    ViewPager predictionViewPager;
    @BindView(R.id.predection_view_pager_layout)
    RelativeLayout predectionViewPager;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.spinner)
    AppCompatSpinner monthSpinner;
    @BindView(R.id.prediction_layout)
    RelativeLayout predictionLayout;
    @BindView(R.id.hide_results_button)
    SwitchCompat hideResultsButton;
    @BindView(R.id.settings_navigation_layout)
    RelativeLayout settingsNavigationLayout;
    @BindView(R.id.settings_layout)
    RelativeLayout settingsLayout;
    @BindView(R.id.teams_heading)
    TextView teamHeading;
    @BindView(R.id.badge)
    ImageView badge;
    @BindView(R.id.claim_points)
    TextView claimPointsButton;
    @BindView(R.id.country_image)
    FlagImageView countryImage;
    @BindView(R.id.view_top_profile)
    RelativeLayout viewTopProfile;
    @BindView(R.id.rel_sign_in)
    RelativeLayout signIn;
    @BindView(R.id.rel_star)
    ImageView star;
    @BindView(R.id.rel_sign_up)
    RelativeLayout signUp;
    @BindView(R.id.create_account_layout)
    RelativeLayout createAccountLayout;
    @BindView(R.id.profile_image_layout)
    RelativeLayout profileImageLayout;
    @BindView(R.id.predection_heading)
    RelativeLayout predectionHeading;
    @BindView(R.id.support_helper_btn)
    LinearLayout publicUserBtnLayout;
    @BindView(R.id.reputation_layout)
    LinearLayout reputationLayout;
    @BindView(R.id.games_sub_heading_layout)
    RelativeLayout gamesLayout;
    @BindView(R.id.sign_in_btn)
    TextView signInBtn;
    @BindView(R.id.sign_up_btn)
    TextView signUpBtn;
    @BindView(R.id.freshLayout)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.player_sub_heading_layout)
    RelativeLayout playerLayout;
    @BindView(R.id.team_sub_heading_layout)
    RelativeLayout teamsLayout;
    @BindView(R.id.device_user_prediction_layout)
    RelativeLayout deviceUserPredictionLayout;


    /**
     * League metadata parsed from the "meta_data" reply. It gives the spinner entries, their
     * months, and which league is current.
     */
    private ArrayList<MetaDataLeagues> leagues;
    /**
     * The list handed to PredictionPagerAdapter. updatePredictionPoints clears and refills this
     * same instance, so the adapter sees new contents after notifyDataSetChanged without being
     * rebuilt.
     */
    private ArrayList<PredictionPointsData> predictionPoints;
    private PredictionPagerAdapter predictionAdapter;
    private Context context;
    private ApiRequests apiHelper;
    private boolean isOtherProfile = false;
    private UserProfileData profileData;
    /**
     * Month sent with the own-profile points request. parseMetaData sets it from the current
     * league, and it stays 0 until a current league is found.
     */
    private int selectedMonth = 0;
    /**
     * Guards initDataOnce so one view lifetime loads data only once; onDestroyView clears it.
     */
    private boolean dataLoaded = false;
    private FirebaseAnalytics analytics;
    private boolean isFromTab = false;
    /**
     * A single favorites instance kept for the fragment's whole life. It is passed to showFragment
     * and refreshed from onRefresh.
     */
    private final FavoritesProfileFragment favoritesFragment = new FavoritesProfileFragment();

    public AchievementsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout and binds every @BindView field to it, so onViewCreated can use
        // those fields.
        View view = inflater.inflate(R.layout.fragment_achievments, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be read first, because setupViews, the data load and the visibility
        // rules all branch on isOtherProfile and profileData.
        readArguments();

        // The favorites area is shown only when the screen was opened as a tab.
        if (isFromTab) {
            favFragmentRoot.setVisibility(View.VISIBLE);
        } else {
            favFragmentRoot.setVisibility(View.GONE);
        }

        setupViews();
        initDataOnce();   
        updateProfileVisibility();

        // The child favorites fragment gets the same three arguments this fragment was given, then
        // is placed into the favFragment container.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_other_profile", isOtherProfile);
        bundle.putSerializable("profile_data", profileData);
        bundle.putBoolean("is_from_tab", isFromTab);
        favoritesFragment.setArguments(bundle);
        showFragment(favoritesFragment, "fav_fragment", R.id.favFragment);

        // Only viewing one's own profile records the seen flag in preferences.
        if (!isOtherProfile) {
            AppPreferences.markOwnProfileSeen(getContext());
        }
    }

    /**
     * requireNonNull makes a missing arguments bundle fail at once with NullPointerException, so
     * this fragment must always be created with arguments. Both flags default to false when
     * absent.
     */
    private void readArguments() {
        isOtherProfile = Objects.requireNonNull(getArguments()).getBoolean("is_other_profile", false);
        profileData = (UserProfileData) getArguments().getSerializable("profile_data");
        isFromTab = getArguments().getBoolean("is_from_tab");
    }

    /**
     * A signed-out user on their own profile sees the create-account prompt instead of the profile
     * header and predictions. Any other case, including another user's profile while signed out,
     * shows the profile.
     */
    private void updateProfileVisibility() {
        if (!CommonUtils.isLoggedIn() && !isOtherProfile) {
            viewTopProfile.setVisibility(View.GONE);
            createAccountLayout.setVisibility(View.VISIBLE);
            predectionViewPager.setVisibility(View.GONE);
            predectionHeading.setVisibility(View.GONE);
        } else {
            viewTopProfile.setVisibility(View.VISIBLE);
            createAccountLayout.setVisibility(View.GONE);

            predectionViewPager.setVisibility(View.VISIBLE);
            predectionHeading.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        // The helper is built with this fragment as its listener, which is how every reply reaches
        // onRequestSuccess or onRequestError.
        apiHelper = new ApiRequests(this);
        claimPointsButton.setOnClickListener(this);
        profileImage.bringToFront();
        profileImageLayout.bringToFront();
        countryImage.bringToFront();
        dailyQuestCountDownTimer.setOnClickListener(this);
        editButton.setOnClickListener(this);
        signInBtn.setOnClickListener(this);
        reputationLayout.setOnClickListener(this);
        signIn.setOnClickListener(this);
        signUp.setOnClickListener(this);
        signInBtn.bringToFront();
        dailyQuestCountDownTimer.bringToFront();
        helpButton.setOnClickListener(this);
        teamHeading.setTypeface(Fonts.proximaNovaSemibold());
        playerHeading.setTypeface(Fonts.proximaNovaSemibold());
        gamesHeading.setTypeface(Fonts.proximaNovaSemibold());
        predictionLeagueTitle.setTypeface(Fonts.proximaNovaSemibold());
        reputationCountTV.setTypeface(Fonts.proximaNovaSemibold());
        postCount.setTypeface(Fonts.proximaNovaSemibold());

        // Resource lookups need the fragment attached to an activity, so the edit labels are only
        // set when it is.
        if (getActivity() != null && isAdded()) {
            myTeamsEditBtn.setText(getResources().getString(R.string.edit));
            myPlayerEditBtn.setText(getResources().getString(R.string.edit));
        }

        myTeamsEditBtn.setOnClickListener(this);
        myPlayerEditBtn.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // On another user's profile the help button, edit links, settings, daily quest area and
        // edit button are hidden. On one's own profile the team and player edit links are shown.
        if (isOtherProfile) {

            helpButton.setVisibility(View.GONE);
            myTeamsEditBtn.setVisibility(View.GONE);
            myPlayerEditBtn.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.GONE);
            dailyQuestLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else {
            myTeamsEditBtn.setVisibility(View.VISIBLE);
            myPlayerEditBtn.setVisibility(View.VISIBLE);
        }
        settingsNavigationLayout.setOnClickListener(this);
        hideResultsButton.setOnClickListener(this);
        
        predictionViewPager.addOnPageChangeListener(this);
        // A 20 pixel gap between pager pages. The points handlers set it back to 0 when there is
        // at most one page.
        predictionViewPager.setPageMargin(20);
        helpButton.bringToFront();
    }

    /**
     * The instance fields outlive the view. The flag is cleared when the view is destroyed, so a
     * recreated view, for example after returning from the back stack, binds and requests its data
     * again. Pull-to-refresh calls refreshData directly.
     */
    private void initDataOnce() {
        // The flag is set only after refreshData has started the requests, and onDestroyView
        // clears it, so each new view loads once.
        if (!dataLoaded) {
            refreshData();
            dataLoaded = true;
        }
    }
    
    /**
     * Profile fields are bound only when profile data came in the arguments. Metadata is always
     * requested, and that starts the chain that loads prediction points.
     */
    private void refreshData() {
        if (profileData != null) {
            bindProfile();
        }
        requestMetaData();
    }

    /**
     * Hands the favorites fragment fresh arguments and shows it again before filling the header
     * views from profileData. The caller must ensure profileData is not null.
     */
    public void bindProfile() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_other_profile", isOtherProfile);
        bundle.putSerializable("profile_data", profileData);
        bundle.putBoolean("is_from_tab", isFromTab);
        favoritesFragment.setArguments(bundle);
        showFragment(favoritesFragment, "fav_fragment", R.id.favFragment);

        profileData.isPremiumUser();

        // A comment count of zero leaves the layout's default text in place rather than writing
        // "0".
        if (profileData.getCommentCount() != 0)
            postCount.setText(String.valueOf(profileData.getCommentCount()));
        // A missing or empty picture path falls back to the round player avatar drawable.
        if (getContext() != null && profileData.getProfilePic() != null && !profileData.getProfilePic().isEmpty())
            CommonUtils.loadImageDirect(profileData.getProfilePic(), profileImage);
        else
            profileImage.setImageResource(R.drawable.ic_playeravatar_round);

        if (profileData.getBio() != null)
            profileTxt.setText(profileData.getBio());

        if (profileData.getCountryCode() != null && !profileData.getCountryCode().isEmpty()) {
            countryImage.setCountryCode(profileData.getCountryCode());

            // When hosted in MainActivity, the activity's own flag image is given the same country
            // code.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).getFlagImage().setCountryCode(profileData.getCountryCode());
            }
        }

        if (profileData.getReputation() != null)
            reputationCountTV.setText(String.valueOf(profileData.getReputation().getTotalReputation()));

        // Member-for text is shown only when present and the user is signed in; otherwise the view
        // is hidden.
        if (profileData.getMemberFor() != null && CommonUtils.isLoggedIn()) {
            txtMemberFor.setText(profileData.getMemberFor());
        } else txtMemberFor.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this fragment's class name as the current screen to analytics each time it
        // resumes.
        if (getActivity() != null) analytics.setCurrentScreen(getActivity(), AchievementsFragment.class.getSimpleName(), AchievementsFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A later onViewCreated, for example on return from the back stack, requests data again
        // because of this reset.
        dataLoaded = false;
    }

    /**
     * Replies are routed by the tag passed with each request, not by callbackId. Every tag
     * except "meta_data" ends the pull-to-refresh spinner.
     */
    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        switch (requestType) {
            case "meta_data":
                // No spinner stop here, because parsing the metadata sends the points request
                // whose reply ends the refresh.
                parseMetaData(response);
                break;

            case "prediction_points":
                swipeRefresh.setRefreshing(false);
                if (getActivity() != null && isAdded()) {
                    // The view and resource work in showPredictionPoints needs an attached
                    // fragment, so a reply that arrives after detaching is dropped.
                    showPredictionPoints(response);
                }
                break;

            case "public_prediction_points":
                swipeRefresh.setRefreshing(false);
                if (getActivity() != null && isAdded()) {
                    showPredictionPoints(response);
                }
                break;

            case "spinner_selection":
                swipeRefresh.setRefreshing(false);
                // A reply to a month picked in the spinner refills the existing list instead of
                // rebuilding the pager.
                updatePredictionPoints(response);
                break;

            case "favorite_list":
                swipeRefresh.setRefreshing(false);
                break;

            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        // Every failed request ends the refresh spinner. Only follow and unfollow failures also
        // change state.
        swipeRefresh.setRefreshing(false);
        // The follow state shown is put back when the server did not accept the change.
        if (profileData != null && context != null) {
            if ("follow_user".equals(requestType)) {
                // onClick switched to following before the request went out. This sets profileData
                // and the button back to the not-following state.
                profileData.setFollowing(false);
                editButton.setText(context.getString(R.string.follow));
                editButton.setBackground(context.getResources().getDrawable(R.drawable.red_rounded_corner));
            } else if ("unfollow_user".equals(requestType)) {
                // The reverse case: a failed unfollow puts back the following state and its button
                // style.
                profileData.setFollowing(true);
                editButton.setText(context.getString(R.string.following));
                editButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_edit_button_background));
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Intentionally blank
    }

    @Override
    public void onPageSelected(int i) {
    	// Intentionally blank
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Intentionally blank
    }

    /**
     * Gson returns null for an empty reply, in which case leagues keeps its earlier value. A reply
     * without leagues gives an empty list.
     */
    private void parseMetaData(String response) {

        Gson gson = new Gson();
        MetaDataResponse metaDataResponse = gson.fromJson(response, MetaDataResponse.class);
        if (metaDataResponse != null) {
            leagues = new ArrayList<>();
            if (metaDataResponse.getLeagues() != null) leagues.addAll(metaDataResponse.getLeagues());
        }

        // If several leagues are marked current, the last one's month wins. For example, January
        // not current and February current set selectedMonth to February's month.
        for (MetaDataLeagues leagues : leagues) {
            if (leagues.isCurrent()) {
                selectedMonth = leagues.getMonth();
            }
        }

        // Own profile requests points for selectedMonth. Another user's profile requests points
        // for the calendar month instead.
        if (!isOtherProfile) {
            requestPredictionPoints();
        } else {
            requestPublicPredictionPoints();
        }

    }

    /**
     * First load of prediction points: builds the spinner and a new adapter over a fresh list,
     * then picks pager spacing and indicator by item count.
     */
    private void showPredictionPoints(String response) {
        Gson gson = new Gson();
        PredictionPointsResponse predictionPointsResponse = gson.fromJson(response, PredictionPointsResponse.class);
        predictionViewPager.setOffscreenPageLimit(1);

        if (predictionPointsResponse != null && getActivity() != null && isAdded()) {
            predictionPoints = new ArrayList<>();

            // setupMonthSpinner reads leagues, which parseMetaData filled before this request was
            // sent.
            if (getContext() != null && getActivity() != null)
                setupMonthSpinner();

            predictionLayout.setVisibility(View.VISIBLE);

            // The adapter is given the list before its items are added. It holds the same list
            // object, so the additions below, including the placeholder, show through it.
            if (profileData != null)
                predictionAdapter = new PredictionPagerAdapter(getChildFragmentManager(), predictionPoints, isOtherProfile, profileData.getId(), profileData.getUsername());
            predictionPoints.addAll(predictionPointsResponse.getData());
            if (predictionAdapter != null)
                predictionAdapter.notifyDataSetChanged();

            // One item gets no padding or margin and no indicator. More than one gets a 20 pixel
            // margin and a visible indicator.
            if (predictionPoints.size() == 1) {
                predictionViewPager.setPadding(0, 0, 0, 0);
                predictionViewPager.setClipToPadding(false);
                predictionViewPager.setPageMargin(0);
                circleIndicator.setVisibility(View.GONE);
            } else if (predictionPoints.size() > 1) {
                predictionViewPager.setClipToPadding(false);
                predictionViewPager.setPageMargin(20);
                circleIndicator.setVisibility(View.VISIBLE);
            } else if (predictionPoints.size() == 0) {
                predictionPoints.size();
                // Empty list: show a single "add game" page instead
                PredictionPointsData predictionPointData = new PredictionPointsData();
                predictionPointData.setAddGameLayout(true);
                predictionPoints.add(predictionPointData);
                predictionViewPager.setPadding(0, 0, 0, 0);
                predictionViewPager.setClipToPadding(false);
                predictionViewPager.setPageMargin(0);
                circleIndicator.setVisibility(View.GONE);
            }

            predictionViewPager.setAdapter(predictionAdapter);
            // The indicator is attached after the adapter so it counts the current pages.
            circleIndicator.setViewPager(predictionViewPager);

            // Own profile shows the claim button when a daily quest is available and the countdown
            // otherwise. Another user's profile hides the whole daily-quest area.
            if (!isOtherProfile) {
                if (predictionPointsResponse.isDailyQuestAvailable()) {
                    claimPointsButton.setVisibility(View.VISIBLE);
                    dailyQuestCountDownTimer.setVisibility(View.GONE);
                } else {
                    claimPointsButton.setVisibility(View.GONE);
                    dailyQuestCountDownTimer.setVisibility(View.VISIBLE);
                }
            } else {
                dailyQuestLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Month change: refills the list the adapter already holds and sets spacing by the new count.
     * It uses INVISIBLE rather than GONE for the indicator, so the indicator keeps its layout
     * space.
     */
    private void updatePredictionPoints(String response) {
        Gson gson = new Gson();
        PredictionPointsResponse predictionPointsResponse = gson.fromJson(response, PredictionPointsResponse.class);

        if (predictionPointsResponse != null && predictionPointsResponse.getData() != null) {
            // The list is cleared rather than replaced, so the adapter, which holds this same
            // list, sees the new items.
            if (predictionPoints != null) {
                predictionPoints.clear();
            } else {
                predictionPoints = new ArrayList<>();
            }
            predictionPoints.addAll(predictionPointsResponse.getData());

            if (predictionPointsResponse.getData().size() == 1) {
                predictionViewPager.setPadding(0, 0, 0, 0);
                predictionViewPager.setClipToPadding(false);
                predictionViewPager.setPageMargin(0);
                circleIndicator.setVisibility(View.INVISIBLE);
            } else if (predictionPointsResponse.getData().size() > 1) {
                predictionViewPager.setClipToPadding(false);
                predictionViewPager.setPageMargin(20);
                circleIndicator.setVisibility(View.VISIBLE);
            } else if (predictionPointsResponse.getData().size() == 0) { 
                PredictionPointsData predictionPointData = new PredictionPointsData();
                predictionPointData.setAddGameLayout(true);
                predictionPoints.add(predictionPointData);
                predictionViewPager.setPadding(0, 0, 0, 0);
                predictionViewPager.setClipToPadding(false);
                predictionViewPager.setPageMargin(0);
                circleIndicator.setVisibility(View.INVISIBLE);
            }


            if (predictionAdapter != null)
                predictionAdapter.notifyDataSetChanged();

            // Reattaching the indicator makes it match the new page count.
            circleIndicator.setViewPager(predictionViewPager);
        } else { 
            predictionPoints.clear();
            predictionAdapter.notifyDataSetChanged();
            circleIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Spinner entries are the leagues' display texts in list order. The initial selection is the
     * index of the last league marked current, so [Jan, Feb(current), Mar] selects index 1.
     */
    private void setupMonthSpinner() {

        ArrayList<String > stringList = new ArrayList<>();

        int selection = 0;
        for (int i = 0; i < leagues.size(); i++) {
            if (leagues.get(i).isCurrent()) {
                selection = i;
            }
            stringList.add(leagues.get(i).getDisplayText());

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.spinner_background, stringList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(adapter);

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (isOtherProfile) {
                    apiHelper.getPublicUserPointsSummary(leagues.get(position).getMonth(), "spinner_selection", profileData.getId());
                } else {
                    apiHelper.getUserPointsSummary(leagues.get(position).getMonth(), "spinner_selection");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        monthSpinner.setSelection(selection);
    }

    /**
     * Both branches use the "meta_data" tag, so onRequestSuccess handles them the same way. The
     * public endpoint needs profileData for the user id.
     */
    private void requestMetaData() {
        if (!isOtherProfile) {
            String metaDataAPI = "https://api.predictions.example/v1/prediction/user-prediction-history-metadata/";
            apiHelper.getJson(metaDataAPI, "meta_data");
        } else {
            String publicUserMetaDataAPI = String.format("https://api.predictions.example/v1/prediction/public-user-prediction-history-metadata/?u_id=%1$s", profileData.getId());
            apiHelper.getJson(publicUserMetaDataAPI, "meta_data");
        }
    }

    private void requestPredictionPoints() {
        apiHelper.getUserPointsSummary(selectedMonth, "prediction_points");
    }

    /**
     * Calendar.MONTH is zero-based, so one is added. For example, March gives 2 and sends 3.
     */
    private void requestPublicPredictionPoints() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        apiHelper.getPublicUserPointsSummary(month + 1, "public_prediction_points", profileData.getId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.my_teams_edit_btn:
                openEditTeams();
                break;
            case R.id.my_player_edit_btn:
                openEditPlayers();
                break;
            // On another user's profile this toggles follow. The button and profileData change
            // before the server answers, and onRequestError puts them back if the request fails.
            // On one's own profile it opens the profile editor.
            case R.id.edit_button:
                if (isOtherProfile) {

                    if (profileData != null && !profileData.isFollowing()) {
                        String followApi = "https://api.predictions.example/v1/user/follow-user/";
                        apiHelper.postUserId(followApi, "follow_user", profileData.getId());

                        if (context != null) {
                            editButton.setText(context.getString(R.string.following));
                        }
                        profileData.setFollowing(true);
                        editButton.setBackground(getResources().getDrawable(R.drawable.rounded_edit_button_background));
                    } else if (profileData != null) {
                        String unFollowApi = "https://api.predictions.example/v1/user/unfollow-user/";
                        apiHelper.postUserId(unFollowApi, "unfollow_user", profileData.getId());
                        if (context != null) {
                            editButton.setText(context.getString(R.string.follow));
                        }
                        profileData.setFollowing(false);
                        editButton.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner));
                    }
                } else {
                    openEditProfile();
                }
                break;
            case R.id.reputation_layout:
                // Shows the reputation-to-upvote rate, built from two localized strings.
                if (context != null)
                    Toast.makeText(getContext(), " 1 " + context.getString(R.string.reputation) + " =  1 " + context.getString(R.string.upvote), Toast.LENGTH_SHORT).show();
                break;
            case R.id.daily_quest_count_down_timer:
                if (getContext() != null)
                    Toast.makeText(getContext(), getResources().getString(R.string.wait_for_cooldown), Toast.LENGTH_SHORT).show();
                break;
            case R.id.rel_sign_in:
                openSignIn();
                break;
            case R.id.rel_sign_up:
                openSignUp();
                break;
            case R.id.help_button:
                Intent helpActivity = new Intent(getContext(), UPLDetailsActivity.class);
                // The help screen opens on the tab picked by the "select_tab" extra.
                helpActivity.putExtra("select_tab", 3);
                startActivity(helpActivity);
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    private void openEditProfile() {
        Intent editIntent = new Intent(getContext(), EditProfileActivity.class);
        editIntent.putExtra("profile_data", profileData);
        // The activity, not the fragment, starts the editor, so the result with request code 100
        // is delivered to the host activity's onActivityResult.
        Objects.requireNonNull(getActivity()).startActivityForResult(editIntent, 100);
    }

    private void openEditTeams() {
        // Logs the event to the app log and to the analytics service before opening the team
        // explorer, which starts in team mode.
        LogUtils.log("Edit My Teams");
        com.amplitude.api.Amplitude.getInstance().logEvent("Edit My Teams");
        Intent editTeamsActivity = new Intent(getContext(), ExploreTeamsActivity.class);
        editTeamsActivity.putExtra("isTeam", true);
        Objects.requireNonNull(getActivity()).startActivityForResult(editTeamsActivity, 100);
    }

    private void openEditPlayers() {
        // Same flow as openEditTeams, but the explorer starts in player mode because "isTeam" is
        // false.
        LogUtils.log("Edit My Players");
        com.amplitude.api.Amplitude.getInstance().logEvent("Edit My Players");
        Intent editPlayersActivity = new Intent(getContext(), ExploreTeamsActivity.class);
        editPlayersActivity.putExtra("isTeam", false);
        Objects.requireNonNull(getActivity()).startActivityForResult(editPlayersActivity, 100);
    }

    private void openSignIn() {
        Intent intent = new Intent(getContext(), SignInActivity.class);
        // Starts sign-in through the shared helper that applies the slide-right transition.
        CommonUtils.startActivitySlideRight(intent, Objects.requireNonNull(getActivity()));
    }

    private void openSignUp() {
        Intent signupIntent = new Intent(getContext(), EmailSignUpActivity.class);
        startActivity(signupIntent);
    }

    @Override
    public void onRefresh() {
        // A refresh runs only with an activity and a network. It refreshes the favorites child and
        // then reloads the profile and the prediction chain.
        if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
            swipeRefresh.setRefreshing(true);
            favoritesFragment.onRefresh();
            refreshData();
        } else {
            swipeRefresh.setRefreshing(false);
        }
        // The preference flag asking for a refresh after a prediction is cleared whether or not
        // the refresh ran.
        AppPreferences.setRefreshProfileTabAfterPrediction(false);

        // When signed out the spinner is stopped at once, even if a refresh was started above.
        if (!CommonUtils.isLoggedIn()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Puts the fragment into the container through the child fragment manager. The transaction is
     * added to the back stack, and executePendingTransactions applies it before this method
     * returns.
     */
    private void showFragment(Fragment fragment, String tag, int containerId) {
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Reuse an already added fragment with this tag if there is one
        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
        // When a fragment with this tag is already known to the manager, that instance is used
        // instead of the one passed in, so repeated calls do not stack copies.
        if (existingFragment != null) {
            fragmentTransaction.replace(containerId, existingFragment, tag);
        } else {
            if (fragment != null) {
                fragmentTransaction.replace(containerId, fragment, tag);
            }
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        fragmentManager.executePendingTransactions();
    }
}
