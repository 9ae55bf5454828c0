/*
 * Shows a user profile screen, either the signed-in user's own profile or another user's profile
 * picked by id, with a header, a tabbed pager and sign-in and sign-up buttons. Once the view
 * exists, readArguments reads the flags and calls loadIfNeeded, which checks connectivity once. If
 * the device is connected, requestProfile sends the profile request and builds the child fragment
 * list; if not, an offline panel is shown. onRequestSuccess parses the JSON into userProfile,
 * rebuilds the tab titles and the pager adapter, fills the header and the host activity's title,
 * then asks for prediction metadata. Click handlers for follow, edit, retry and sign-in share
 * userProfile, apiClient and isOtherProfile with that flow.
 */
package com.torrilor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.haipq.android.flagkit.FlagImageView;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.EditProfileActivity;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.NotificationCenterActivity;
import com.torrilor.activities.SignInActivity;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.adapter.ProfilePagerAdapter2;
import com.torrilor.model.profilescreen.ProfileResponse;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.callback.RequestListener;
import app.network.ApiRequests;
import app.network.SettingsApi;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

public class NewProfileFragment extends Fragment implements TabLayout.OnTabSelectedListener, RequestListener, View.OnClickListener {

    /**
     * ButterKnife.bind in onCreateView fills every annotated view, so none of them can be used
     * before onCreateView has run.
     */
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.flagView)
    FlagImageView countryImage;
    @BindView(R.id.htab_tabs)
    TabLayout tabLayout;
    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.p_bar)
    ProgressBar pBar;

    @BindView(R.id.txt_offline)
    TextView txtOffline;

    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;

    @BindView(R.id.reputation_layout)
    LinearLayout reputationLayout;

    @BindView(R.id.reputation_count)
    TextView reputationCountTV;

    @BindView(R.id.post_count)
    TextView postCount;

    @BindView(R.id.currentUserName)
    TextView currentUserName;

    @BindView(R.id.profile_txt)
    TextView profileTxt;

    @BindView(R.id.profile_image_layout)
    RelativeLayout profileImageLayout;

    @BindView(R.id.htab_viewpager)
    ViewPager viewPager;

    @BindView(R.id.htab_collapse_toolbar)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.public_user_btn_layout)
    LinearLayout publicUserBtnLayout;

    @BindView(R.id.sign_in_btn)
    TextView signInBtn;

    @BindView(R.id.sign_up_btn)
    TextView signUpBtn;

    @BindView(R.id.notification)
    ImageView notification;

    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;



    @BindView(R.id.txt_member_for)
    TextView txtMemberFor;
    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;

    @BindView(R.id.no_internet_txt)
    TextView noInternetText;

    /**
     * Read from the "isOtherProfile" argument. When true, the public profile of userId is
     * requested and the edit button follows or unfollows instead of opening the editor.
     */
    private boolean isOtherProfile = false;

    /**
     * Read from the "user_id" argument and only used when isOtherProfile is true. It stays 0 when
     * no arguments were passed.
     */
    private int userId = 0;
    /**
     * Null until a profile response parses successfully, so each click path checks it before use.
     */
    private UserProfileData userProfile;
    /**
     * Replaced in every requestProfile call with this fragment as listener, so profile, metadata
     * and follow responses all come back through onRequestSuccess or onRequestError.
     */
    private ApiRequests apiClient;
    /**
     * Rebuilt on each successful profile response and, for a logged-out own profile, once in
     * setupViews.
     */
    private ProfilePagerAdapter2 pagerAdapter;

    @BindView(R.id.retry_button)
    TextView retryButton;

    @BindView(R.id.top_layout)
    RelativeLayout viewtopProfile;
    @BindView(R.id.userCountryFlag)
    FlagImageView userCountryFlag;
    /**
     * Text shown in the header and the host activity's title bar. It is the username when one is
     * present, otherwise the localized profile string.
     */
    private String title = "Profile";
    /**
     * Bound in onResume and unbound in onPause, so it only listens while the fragment is in the
     * foreground.
     */
    private com.novoda.merlin.Merlin connectivityMonitor;
    /**
     * Gives an immediate connected-or-not answer for checkConnectionAndLoad. It is created in
     * onCreateView, which runs before that check.
     */
    private MerlinsBeard networkChecker;
    @BindView(R.id.profile_info_layout)
    LinearLayout profileInfo;
    @BindView(R.id.edit_button)
    TextView editButton;

    @BindView(R.id.edit_profile)
    AppCompatImageView editProfile;


    @BindView(R.id.top)
    ConstraintLayout topBar;

    /**
     * Child pages handed to the pager adapter. requestProfile creates a new list each time, so an
     * adapter built later gets the latest set.
     */
    private ArrayList<Fragment> fragments;

    @BindView(R.id.naviDrawer)
    ImageView naviDrawer;



    /**
     * Titles handed to the pager adapter, in page order.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    private Context context;
    /**
     * Gate for loadIfNeeded: while it is true, further calls do nothing. readArguments and
     * setLoadRequested(false) open it again.
     */
    private boolean loadRequested = false;

    private SettingsApi settingsRequest;
    /**
     * Read from the "is_from_tab" argument. When true, the Following tab is left out and the top
     * bar with the drawer and notification icons stays visible.
     */
    private boolean isFromTab = false;
    private FirebaseAnalytics analytics;

    /**
     * Objects.requireNonNull throws if the fragment is not attached to an activity when a click
     * arrives.
     */
    private void openSignIn() {
        Intent i = new Intent(getContext(), SignInActivity.class);
        CommonUtils.startActivitySlideRight(i, Objects.requireNonNull(getActivity()));
    }

    private void openSignUp() {
        Intent i = new Intent(getContext(), EmailSignUpActivity.class);
        startActivity(i);
    }

    /**
     * Gson returns null for an empty body, and in that case nothing on screen changes. Otherwise
     * userProfile is replaced before the titles, the adapter and the header are rebuilt from it.
     */
    private void parseProfileResponse(String response) {
        ProfileResponse profileResponse = new Gson().fromJson(response, ProfileResponse.class);
        if (profileResponse != null) {
            userProfile = profileResponse.getData();
            if (pagerAdapter != null) {
                    // Only runs when an adapter from an earlier response exists, so the page
                    // already on screen is refreshed with the new profile before the adapter is
                    // replaced.
                    getAchievementsFragment().bindProfile();


            }
            // Both the activity and isAdded are checked because getResources and
            // getChildFragmentManager need an attached fragment, and the response may arrive after
            // the fragment has left.
            if (userProfile != null && getActivity() != null && isAdded()) {
                // Rebuilt on every successful response, so a reload replaces the titles instead
                // of adding to them.
                tabTitles = new ArrayList<>();
                tabTitles.add(getResources().getString(R.string.overview));
                if (!isFromTab) {
                    tabTitles.add(getResources().getString(R.string.following));
                }


                // Counts are added only when they are non-zero. For example, own profile, not from
                // tab, 5 comments and 0 posts gives Overview, Following, Comments (5), Posts.
                if (userProfile.getCommentCount() != 0) {
                    tabTitles.add(getResources().getString(R.string.comments) + " (" + userProfile.getCommentCount() + ")");
                } else {
                    tabTitles.add(getResources().getString(R.string.comments));
                }
                if (userProfile.getPostCount() != 0) {
                    tabTitles.add(getResources().getString(R.string.posts) + "(" + userProfile.getPostCount() + ")");
                } else {
                    tabTitles.add(getResources().getString(R.string.posts));
                }
            }
            if (userProfile != null && getActivity() != null && isAdded()) {

                // Other users' profiles use scrollable tabs, while the own profile fits its tabs
                // across the width.
                if (isOtherProfile) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
                // A new adapter replaces any earlier one on every response, using the titles above
                // and the fragments list from the most recent requestProfile.
                pagerAdapter = new ProfilePagerAdapter2(getChildFragmentManager(), tabTitles, isOtherProfile, isFromTab, userProfile,fragments);


                // Keeps up to three pages on each side of the current one alive, so switching tabs
                // does not recreate them.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setCurrentItem(0);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                if (userProfile.getUsername() != null && !userProfile.getUsername().isEmpty()) {
                    title = userProfile.getUsername();

                    // The main screen's title is only overwritten while its tab at position 3 is
                    // selected, so the profile name does not replace another tab's title.
                    if (getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity != null) {
                            if(mainActivity.getTabLayout()!=null) {
                                // tab 3 of the main screen is the profile tab
                                if (mainActivity.getTabLayout().getSelectedTabPosition() == 3) {
                                    mainActivity.getTitleText().setText(title + "");
                                }
                            }
                        }
                    }

                } else {
                    // Starts from the hard-coded English text and switches to the localized string
                    // when a context has been attached.
                    title = "Profile";
                    if (context != null) {
                        title = context.getString( R.string.profile);
                    }

                    if (getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity != null) {

                            if(mainActivity.getTabLayout()!=null) {
                                if (mainActivity.getTabLayout().getSelectedTabPosition() == 3) {
                                    mainActivity.getTitleText().setText(title + "");
                                }
                            }
                        }
                    }

                }

                // By this point userProfile is known to be non-null because of the check on the
                // enclosing block.
                bindProfile(userProfile);


                // When the host is the standalone profile activity, its own name label and flag
                // receive the same title and country code.
                if (getActivity() instanceof UserProfileActivity) {
                    ((UserProfileActivity) getActivity()).getProfileName().setText(title);

                    if (userProfile != null && userProfile.getCountryCode() != null) {
                        ((UserProfileActivity) getActivity()).getImgFlag().setVisibility(View.VISIBLE);
                        ((UserProfileActivity) getActivity()).getImgFlag()
                                .setCountryCode(userProfile.getCountryCode());
                    }
                }


                currentUserName.setText(title);
                //Show Country Flag Icon
                if (userProfile != null && userProfile.getCountryCode() != null) {
                    userCountryFlag.setVisibility(View.VISIBLE);
                    userCountryFlag.setCountryCode(userProfile.getCountryCode());
                }
            }
        }
    }
    /**
     * Brings the offline panel above the other views and hides the profile info block. showContent
     * reverses both.
     */
    private void showOffline(String message)
    {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
        profileInfo.setVisibility(View.GONE);
    }

    /**
     * Metadata is requested only after a profile response has been handled. For another user's
     * profile the URL uses userProfile.getId(), so nothing is asked for while userProfile is null.
     */
    private void fetchMetadata() {
        if (!isOtherProfile) {
            // Responses tagged meta_data reach the default branch of onRequestSuccess, which only
            // logs them.
            apiClient.getPlain("https://apis.esports-app.example/v1/prediction/user-prediction-history-metadata/", "meta_data");
        } else if (userProfile != null) {
            String METADATA_URL = "https://apis.esports-app.example/v1/prediction/public-user-prediction-history-metadata/?u_id=%1$s";
            String url = String.format(METADATA_URL, userProfile.getId());
            apiClient.getPlain(url, "meta_data");
        }
    }

    /**
     * Returns page 0 cast to AchievementsFragment, or null when the adapter has not created that
     * page yet. The caller must have checked that pagerAdapter is non-null.
     */
    private AchievementsFragment getAchievementsFragment() {
        if (!isFromTab) {
            return pagerAdapter.getExistingFragment(0) != null ? (AchievementsFragment) pagerAdapter.getExistingFragment(0) : null;
        } else {
            return pagerAdapter.getExistingFragment(0) != null ? (AchievementsFragment) pagerAdapter.getExistingFragment(0) : null;
        }
    }

    /**
     * Without arguments the defaults stay in place: own profile, not from tab, id 0. The gate is
     * reset and then loadIfNeeded runs, so every view creation makes one load attempt.
     */
    private void readArguments() {
        if (getArguments() != null) {
            isOtherProfile = getArguments().getBoolean("isOtherProfile");
            isFromTab = getArguments().getBoolean("is_from_tab");
            userId = getArguments().getInt("user_id");
        }
        loadRequested = false;
        loadIfNeeded();
    }

    private void showContent() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
        profileInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Used by the retry button to bring back the toolbar, tabs and pager and hide the no-internet
     * layout before the profile is requested again.
     */
    private void showTabsAndPager() {
        toolbarLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
    }

    /**
     * Sends the request that matches the mode, then fills the fragments list. The response is
     * handled later in onRequestSuccess, by which time the list is ready for the adapter.
     */
    private void requestProfile() {
        apiClient = new ApiRequests(this);

        fragments = new ArrayList<>();
        fragments.clear();
        if (isOtherProfile) {
            // The userId argument fills the %1$s slot of the public profile path. The response is
            // tagged other_profile.
            String PROFILE_URL = "https://apis.esports-app.example/v1/user/%1$s/public-profile/";
            String url = String.format(PROFILE_URL, userId);
            apiClient.fetchProfileData(url, "other_profile");
            editButton.setVisibility(View.GONE);
        } else {
            if (CommonUtils.isLoggedIn()) {
                apiClient.fetchProfileData("https://apis.esports-app.example/v1/user/private-profile/", "profile_data");
            } else {
                // A logged-out user viewing their own profile gets no profile request. The
                // progress bar and bio are hidden, the sign-in and sign-up buttons are shown, and
                // only a device settings update is sent.
                pBar.setVisibility(View.GONE);
                profileTxt.setVisibility(View.GONE);

                editButton.setVisibility(View.GONE);
                publicUserBtnLayout.setVisibility(View.VISIBLE);
                profileImage.setImageResource(R.drawable.ic_playeravatar_round);
                title = "Profile";
                if (context != null) {
                    title = context.getString(R.string.profile);
                }
                // Reuses the settings client if setupViews or an earlier call created one,
                // otherwise creates it here.
                if(settingsRequest!=null){
                    settingsRequest.updateSettings("deviceSettings");
                }else {
                    settingsRequest = new SettingsApi(this);
                    settingsRequest.updateSettings("deviceSettings");
                }

            }

        }

        // Page count depends on the mode. A logged-in own profile gets Achievements and Comments
        // (2 pages), a logged-out own profile gets Achievements only (1), and another user's
        // profile gets Achievements, Favorites and Comments (3).
        if (!isOtherProfile) {
            fragments.add(new AchievementsFragment());

            if (CommonUtils.isLoggedIn()) {
                fragments.add(new CommentsProfileFragment());
            }
        } else {
            fragments.add(new AchievementsFragment());
            fragments.add(new FavoritesProfileFragment());
            fragments.add(new CommentsProfileFragment());
        }

    }

    /**
     * Runs after readArguments, so the isOtherProfile flag and the login state used below are
     * already known, and the fragments list from requestProfile already exists.
     */
    private void setupViews() {

        tabTitles = new ArrayList<>();

        profileImage.bringToFront();
        profileImageLayout.bringToFront();
        countryImage.bringToFront();
        pBar.bringToFront();
        // Tints the spinner red by multiplying its drawable colour.
        pBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        pBar.setVisibility(View.GONE);

        editButton.setOnClickListener(this);

        signInBtn.setOnClickListener(this);

        viewRetry.setOnClickListener(this);
        signInBtn.bringToFront();
        signUpBtn.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        reputationLayout.setOnClickListener(this);

        // Replaces any settings client made by an earlier requestProfile with a fresh one bound to
        // this fragment.
        settingsRequest = new SettingsApi(this);
        tabLayout.addOnTabSelectedListener(this);

        postCount.setTypeface(Fonts.proximaNovaSemibold());
        reputationCountTV.setTypeface(Fonts.proximaNovaSemibold());

        // On the main screen the activity's edit button acts like edit_button. For another user's
        // profile it flips isFollowing locally right after sending the follow or unfollow request,
        // without waiting for the reply.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getEditProfileButton().setOnClickListener(v -> {
                if (!isOtherProfile) {
                    openEditProfile();
                } else {
                    if (userProfile != null && !userProfile.isFollowing()) {
                        apiClient.postUserId("https://apis.esports-app.example/v1/user/follow-user/", "follow_user", userProfile.getId());
                        if (context!= null) {
                            editButton.setText(context.getString(R.string.following));
                        }
                        userProfile.setFollowing(true);

                    } else {
                        if (userProfile != null) {
                            apiClient.postUserId("https://apis.esports-app.example/v1/user/unfollow-user/", "unfollow_user", userProfile.getId());
                            if (context != null) {

                                userProfile.setFollowing(false);

                            }
                        }
                    }
                }
            });
        }
        // In the standalone profile activity, the header edit icon opens the editor only for the
        // own profile.
        if (getActivity() instanceof UserProfileActivity) {
            ((UserProfileActivity) getActivity()).getImgEditProfile().setOnClickListener(v -> {
                if (!isOtherProfile) {
                    openEditProfile();
                }
            });
        }
        editProfile.setOnClickListener(v -> {
            if (!isOtherProfile) {
                openEditProfile();
            }
        });
        // A logged-out own profile gets a single Overview tab backed by a null userProfile. The
        // tab strip and edit icon are hidden because there is nothing to switch between.
        if ((!CommonUtils.isLoggedIn() && !isOtherProfile)){

            tabTitles.add(getResources().getString(R.string.overview));


            pagerAdapter = new ProfilePagerAdapter2(getChildFragmentManager(), tabTitles, isOtherProfile, isFromTab, userProfile,fragments);


            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(0);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            editProfile.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            currentUserName.setText("Profile");
        }


        AppPreferences.isPremium(getContext());
    }

    /**
     * Sets the localized title first, then either starts the request and shows the content area,
     * or shows the offline message. Nothing happens while the fragment has no activity.
     */
    private void checkConnectionAndLoad() {
        if (context != null) {
            title = context.getString(R.string.profile);
        }
        if (getActivity() != null) {
            if (networkChecker.isConnected()) {
                requestProfile();
                showContent();
            } else {
                showOffline(getString(R.string.currently_offline));
            }
        }
    }

    /**
     * Does nothing until a profile has loaded. The result for request code 100 goes to the host
     * activity, because the activity rather than this fragment starts it.
     */
    private void openEditProfile() {
        if (userProfile != null) {
            Intent intent = new Intent(getContext(), EditProfileActivity.class);
            intent.putExtra("profile_data", userProfile);
            Objects.requireNonNull(getActivity()).startActivityForResult(intent, 100);
        }
    }

    /**
     * Paired with bind in onResume, so connectivity callbacks stop while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        connectivityMonitor.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        connectivityMonitor.bind();
        if(getActivity()!=null)
        {
            analytics.setCurrentScreen(getActivity(), NewProfileFragment.class.getSimpleName(), NewProfileFragment.class.getSimpleName());
        }

    }

    /**
     * Passing false lets the next loadIfNeeded call run the connectivity check and request again.
     */
    public void setLoadRequested(boolean loadRequested) {
        this.loadRequested = loadRequested;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reputation_layout:
                if (context != null) {
                    // Shows a short toast explaining that one reputation point equals one upvote,
                    // using the localized words.
                    Toast.makeText(getContext(), " 1 " +context.getString(R.string.reputation) +" =  1 "+context.getString(R.string.upvote), Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.edit_button:
                if (!isOtherProfile) {
                    openEditProfile();
                } else {
                    // Toggles the follow state. Not following sends a follow request and shows the
                    // Following label on the rounded background; following sends an unfollow
                    // request and shows the Follow label on the red background. The local flag
                    // changes at once.
                    if (userProfile != null && !userProfile.isFollowing()) {
                        apiClient.postUserId("https://apis.esports-app.example/v1/user/follow-user/", "follow_user", userProfile.getId());
                        if (context!= null) {
                            editButton.setText(context.getString(R.string.following));
                        }
                        userProfile.setFollowing(true);
                        editButton.setBackground(getResources().getDrawable(R.drawable.rounded_edit_button_background));

                    } else {
                        if (userProfile != null) {
                            apiClient.postUserId("https://apis.esports-app.example/v1/user/unfollow-user/", "unfollow_user", userProfile.getId());
                            if (context != null) {
                                editButton.setText(context.getString( R.string.follow));
                            }
                            userProfile.setFollowing(false);
                            editButton.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner));
                        }
                    }
                }
                break;
            case R.id.sign_in_btn:
                openSignIn();
                break;
            case R.id.sign_up_btn:
                openSignUp();
                break;
            // Both retry paths only act when a network is available. view_retry restores the
            // content area, while retry_button restores the tabs and pager.
            case R.id.view_retry:
                if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
                    showContent();
                    requestProfile();
                }
                break;
            case R.id.retry_button:
                if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
                    showTabsAndPager();
                    requestProfile();
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    /**
     * The flag is set after the check, so repeated calls, for example from a host switching tabs,
     * load only once until it is reset.
     */
    public void loadIfNeeded() {
        if (!loadRequested) {
            checkConnectionAndLoad();
            loadRequested = true;
        }
    }

    /**
     * Registered in setupViews, but all three tab callbacks are empty, so tab changes are handled
     * entirely by setupWithViewPager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Keeps the attached context for localized strings and creates the analytics instance used in
     * onResume.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if(getContext()!=null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * Inflates the layout, binds the views and builds the connectivity helpers before
     * onViewCreated starts loading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_profile_prediction, container, false);
        ButterKnife.bind(this, view);
        // connectivity monitor, bound in onResume and unbound in onPause
        MerlinBuilder builder = new com.novoda.merlin.Merlin.Builder();
        builder.withConnectableCallbacks();
        connectivityMonitor = builder.build(getContext());
        networkChecker = MerlinsBeard.from(getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupViews, because the logged-out branch there builds the adapter from
        // the fragments list that requestProfile creates.
        readArguments();
        setupViews();
        if (!isFromTab) {
            topBar.setVisibility(View.GONE);
        }
        // Opens the host's navigation drawer from the start edge when the drawer layout is
        // present.
        naviDrawer.setOnClickListener(view1 -> {
            if (getActivity() != null) {
                if (((MainActivity) getActivity()).getDrawerLayout() != null) {
                    ((MainActivity) getActivity()).getDrawerLayout().openDrawer(GravityCompat.START);
                }
            }
        });

        // Started from the fragment, so the result for request code 6 comes back to this
        // fragment's onActivityResult.
        notification.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), NotificationCenterActivity.class), 6));

        AppPreferences.isPremium(getContext());
        // Listens for local broadcasts with action "premium". onDestroyView unregisters the
        // receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(premiumReceiver, new IntentFilter("premium"));


    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so a recreated view registers it once.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(premiumReceiver);
        super.onDestroyView();
    }

    /**
     * Only profile responses are handled here; any other tag is just logged. The spinner is hidden
     * before parsing, and metadata is requested after parsing so the userProfile id is available.
     */
    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        switch (tag) {
            case "profile_data":
            case "other_profile":
                pBar.setVisibility(View.GONE);
                parseProfileResponse(response);
                fetchMetadata();
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }


    }



    /**
     * The postCount view receives the comment count, and only when it is non-zero; when it is zero
     * the view keeps its previous text.
     */
    private void bindProfile(UserProfileData profile) {
        if (profile.getCommentCount() != 0)
            postCount.setText(String.valueOf(profile.getCommentCount()));

        // Falls back to the default round avatar when there is no context or the picture URL is
        // null or empty.
        if (getContext() != null && profile.getProfilePic() != null && !profile.getProfilePic().isEmpty()) {
            CommonUtils.loadImageDirect(profile.getProfilePic(), profileImage);


        } else {

            profileImage.setImageResource(R.drawable.ic_playeravatar_round);

        }

        if (profile.getBio() != null) {
            profileTxt.setText(profile.getBio());
        }

        if (profile.getCountryCode() != null && !profile.getCountryCode().isEmpty()) {

            countryImage.setCountryCode(profile.getCountryCode());

        }

        if (profile.getReputation() != null) {
            reputationCountTV.setText(String.valueOf(profile.getReputation().getTotalReputation()));
        }

        // The member-since line is shown only for a logged-in viewer and a non-null value.
        // Otherwise the view is hidden.
        if (profile.getMemberFor() != null && CommonUtils.isLoggedIn()) {
            txtMemberFor.setText(profile.getMemberFor());
        } else {
            txtMemberFor.setVisibility(View.GONE);
        }



    }
    /**
     * Nothing happens once the fragment is detached or the error is null. Status 500 or 502 shows
     * the cannot-reach message in the offline panel. Every other error is only reported to
     * Crashlytics, which also receives the 500 and 502 errors.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        if(getActivity()==null || !isAdded() || error == null) return;
        if (error.networkResponse != null) {
            switch (error.networkResponse.statusCode) {
                case 500:
                case 502:
                    showOffline(getString(R.string.cannot_reach_torrilor));
                    break;
            }


        }
        Crashlytics.logException(error);
    }
    private void refreshOnPremium() {}
    /**
     * Reads the "isBroughtPremium" extra, which defaults to false, and calls refreshOnPremium only
     * when it is true.
     */
    private final BroadcastReceiver premiumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                boolean broughtPremium = intent.getBooleanExtra("isBroughtPremium", false);
                if (broughtPremium) {
                    refreshOnPremium();
                }
            }
        }
    };

}
