/*
 * Runs the app's main screen: a side drawer with profile, favorites and a selectable game list,
 * and a container holding the tabbed HomeFragment, and it exposes toolbar widgets and selection
 * state through public getters. onCreate sends first-run, new or signed-out users elsewhere, binds
 * views and starts a request chain whose replies come back through onRequestSuccess by tag:
 * profile, games, favorite teams, favorite players, then analytics user properties. onStart shows
 * the home fragment and joins EventBus, while onResume starts a 30-second notification-count poll
 * that onPause stops. Drawer clicks, game picks and the hide-results switch save choices to
 * AppPreferences, then refresh the home tabs.
 */
package com.torrilor.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;
import com.torrilor.service.OnClearFromRecentService;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.adapter.GamesAdapter;
import com.torrilor.app.Application;
import com.torrilor.customdialog.CommentThreadDialog;
import com.torrilor.customdialog.GameSelectorDialog;
import com.torrilor.fragment.home.HomeFragment;
import com.torrilor.model.ESportsResponseData;
import com.torrilor.model.FcmDataModel;
import com.torrilor.model.GamesInfo;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.model.MenuItemData;
import com.torrilor.model.NotificationCountResponse;
import com.torrilor.model.RefreshHomeAdapterEventModel;
import com.torrilor.model.favoritescreen.FavoriteTeamData;
import com.torrilor.model.favoritescreen.FavoriteTeamResponse;
import com.torrilor.model.onboardingteamscreen.OnBoardingTeamData;
import com.torrilor.model.profilescreen.ProfileResponse;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.ApiRequester;
import app.network.ApiRequests;
import app.network.MatchDetailHelper;
import app.network.SettingsApi;
import app.network.UrlRequester;
import app.telephony.SimCountryProvider;
import app.favorite.FavoriteService;
import app.analytics.LogUtils;
import app.callback.GamesListener;
import app.callback.MenuListener;
import app.callback.RequestListener;
import app.callback.ViewStateListener;
import app.ui.callback.api.ResultService;
import flags.FeatureFlags;
import app.core.AppInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements several listener interfaces so the drawer widgets, the games adapter, the comment
 * dialog and the network helpers can all call back into this one instance; each callback is routed
 * further down by view id or by request tag.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements
        RequestListener,
        View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        MenuListener,
        ViewStateListener,
        GamesListener,
        View.OnTouchListener, CompoundButton.OnCheckedChangeListener, ResultService {

    @BindView(R.id.tabanim_appbar)
    com.google.android.material.appbar.AppBarLayout appBarLayout;
    @BindView(R.id.torrilor_logo)
    AppCompatImageView torrilorLogo;
    @BindView(R.id.main_layout)
    androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @BindView(R.id.star_btn)
    public androidx.appcompat.widget.AppCompatImageView starButton;
    @BindView(R.id.search_btn)
    androidx.appcompat.widget.AppCompatImageView searchBtn;
    @BindView(R.id.hide_results_button)
    androidx.appcompat.widget.SwitchCompat hideResults;
    @BindView(R.id.txt_favorite)
    TextView txtFavorite;
    @BindView(R.id.txt_players)
    TextView txtPlayers;
    @BindView(R.id.txt_teams)
    TextView txtTeams;
    @BindView(R.id.count_players)
    TextView txtCountPlayers;
    @BindView(R.id.count_teams)
    TextView txtCountTeams;
    @BindView(R.id.tabs)
    com.google.android.material.tabs.TabLayout tabLayout;
    @BindView(R.id.spinner)
    TextView spinnerText;
    @BindView(R.id.settings_btn)
    public androidx.appcompat.widget.AppCompatImageView settingsBtn;
    @BindView(R.id.list_games)
    androidx.recyclerview.widget.RecyclerView listGames;
    @BindView(R.id.img_trophy)
    androidx.appcompat.widget.AppCompatImageView imgTrophy;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.overlay)
    View overlay;
    @BindView(R.id.fab)
    com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @BindView(R.id.spinner_layout)
    LinearLayout spinnerLayout;
    @BindView(R.id.progress_bar)
    android.widget.ProgressBar progressBar;
    @BindView(R.id.img_profile)
    CircleImageView imgprofile;
    @BindView(R.id.edit_button)
    androidx.appcompat.widget.AppCompatImageView editPencilButton;
    @BindView(R.id.img_edit_profile)
    androidx.appcompat.widget.AppCompatImageView imgEditProfile;
    @BindView(R.id.ic_arrow_profile)
    androidx.appcompat.widget.AppCompatImageView imgArrowProfile;
    @BindView(R.id.img_hat)
    androidx.appcompat.widget.AppCompatImageView imgHat;
    @BindView(R.id.view_settings)
    RelativeLayout viewSettings;
    @BindView(R.id.view_favorites)
    RelativeLayout viewFavorites;
    @BindView(R.id.view_profile_image)
    RelativeLayout viewProfileImage;
    @BindView(R.id.top_view)
    RelativeLayout viewTopProfile;
    @BindView(R.id.view_user_detail)
    RelativeLayout viewUserDetail;
    @BindView(R.id.guest_view)
    RelativeLayout viewGuest;
    @BindView(R.id.view_count_notification)
    RelativeLayout viewCountNotification;
    @BindView(R.id.img_flag)
    FlagImageView imgFlag;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.sign_up_btn)
    TextView txtSignUp;
    @BindView(R.id.sign_in_btn)
    TextView txtSignIn;
    @BindView(R.id.txt_settings)
    TextView txtSettings;
    @BindView(R.id.txt_hide_spoiler)
    TextView txtHideSpoiler;
    @BindView(R.id.txt_count_notification)
    TextView txtCountNotification;
    @BindView(R.id.img_navigation)
    androidx.appcompat.widget.AppCompatImageView imgNavigation;
    @BindView(R.id.home_container)
    FrameLayout homeContainer;
    @BindView(R.id.pageRefresh)
    androidx.appcompat.widget.AppCompatImageView pageRefresh;
    @BindView(R.id.highlight_icon)
    ImageView settingsHighlightIcon;
    @BindView(R.id.drawer_layout)
    RelativeLayout mainLayout;

    /**
     * Each branch of onMenuItemClick leaves exactly one of these three flags true; home is the
     * starting choice, and the getters below expose them.
     */
    private boolean singleGameSelected = false;
    private boolean allEsportsSelected = false;
    private boolean homeSelected = true;
    /**
     * Changed only through onGameIdSelected; it stays zero until a listener reports a game.
     */
    private int selectedGameId = 0;
    private final Handler handler = new Handler();
    private Runnable pollingRunnable;
    private Timer pollingTimer;
    /**
     * Set by onTouch and cleared at the end of onCheckedChanged, so only a change the user makes
     * by touch sends the hide-results setting; programmatic setChecked calls, such as the one in
     * bindGames, pass through without a request.
     */
    private boolean hideResultsTouched = false;
    /**
     * Names behind the drawer's "My Games" label; rebuilt in bindGames, edited by
     * toggleGameFavorite, and its size stops the last favorite game from being removed.
     */
    private final ArrayList<String> myGameNames = new ArrayList<>();
    private String selectedGamesLabel;
    /**
     * Null until a single game is picked in onMenuItemClick, which then stores a one-element list
     * holding that game's id.
     */
    private ArrayList<Integer> favoriteIds;
    /**
     * Static, like mainActivity below; bindListeners and refreshChatState build it against the
     * static activity reference whenever it is missing.
     */
    private static ApiRequester apiRequester;
    private BroadcastReceiver dateChangedReceiver;
    private HomeFragment homeFragment;
    /**
     * Assigned at the start of onCreate so setupTabIcons and the ApiRequester construction can use
     * it as their context.
     */
    private static MainActivity mainActivity;
    private GamesAdapter gamesAdapter;
    private ListGamesResponse gamesResponse;
    private FavoriteService favoriteService;
    private SettingsApi settingsApi;
    private ApiRequests apiRequests;
    private UrlRequester urlRequester;
    /**
     * The three favorite id lists are rebuilt one after another by the profile request chain and
     * are read together by logAmplitudeUserProps at its end.
     */
    private List<Integer> gameFavoriteIds;
    private List<Integer> playerFavoriteIds;
    private List<Integer> teamFavoriteIds;
    /**
     * Profile id taken in parseProfile and sent as the "Registered User ID" analytics property.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must precede bindListeners, which hands this static reference to the ApiRequester.
        mainActivity = this;
        // finish() inside routeToStartScreen does not return from onCreate, so the remaining setup
        // below still runs even while another screen is being opened.
        routeToStartScreen();
        // Per-tab refresh flags are cleared and the tab position reset to zero, so a new activity
        // does not act on refresh requests left from an earlier one.
        AppPreferences.setRefreshFavoritesTab(false);
        AppPreferences.setRefreshMatchesTab(false);
        AppPreferences.setRefreshFeedsTab(false);
        AppPreferences.setRefreshEventsTab(false);
        AppPreferences.saveCurrentTabPosition(0);
        // The flag is switched on when no network is available at start and off when one is.
        FeatureFlags.enabled = !CommonUtils.isNetworkAvailable(this);
        Application.getInstance().initUtils(this);
        setupToolbar();
        bindListeners();

        // homeFragment is still null at this point because it is created in onStart, so the
        // branches that need the pager either post a delayed action that reads the field later or
        // find nothing to move.
        handleIntentExtras();
        applyTypefaces();

        markAllNotificationsRead();

        // A launch from a notification stores the home fragment's tag as the main fragment.
        if (getIntent().getBooleanExtra("isFromNotification", false))
            AppPreferences.saveMainFragmentTag(this, "tagHomeFragment");
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        CommonUtils.setTransparentNavigationBar(this);
        // Only a returning user gets the version-change work; a first run is sent to onboarding by
        // routeToStartScreen instead.
        if (AppPreferences.hasRanBefore(this)) {
            initIfLoggedIn();
        }
        // Must run before registerReceiver below, which receives the object this creates.
        createBroadcastReceiver();

        // The spinner position is reset to zero on every start, as well as by the service started
        // next.
        AppPreferences.saveSpinnerSelectionPosition(0, getApplicationContext());
        // Resets that selection again when the task is swiped away from recents.
        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        // Listens for the custom action string "DATE_CHANGED" rather than a system broadcast;
        // onDestroy unregisters this receiver.
        registerReceiver(dateChangedReceiver, new IntentFilter("DATE_CHANGED"));
        AppInitializer.initialize();
        // Guarded by a stored flag so the device id is sent to analytics once per install rather
        // than on every start.
        if (!AppPreferences.isAmplitudeDeviceId()) {
            com.amplitude.api.Identify buildVersionCodeProp = new com.amplitude.api.Identify();
            buildVersionCodeProp.set("android_device_id", CommonUtils.getDeviceId());
            com.amplitude.api.Amplitude.getInstance().identify(buildVersionCodeProp);
            AppPreferences.setAmplitudeDeviceId(true);
        }
        // Game selection goes back to index 0, the "My Games" entry that bindGames places first.
        AppPreferences.saveGamesSelection(0, this);
    }

    private void createBroadcastReceiver() {
        dateChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the matches tab of an attached home fragment is reattached; when no
                // HomeFragment exists the broadcast is ignored.
                HomeFragment fragment = findHomeFragment();
                if (fragment != null)
                    fragment.reattachMatchesTab();
            }
        };
    }


    private void openUserProfile() {
        // Guests get no reaction; a logged-in user gets the drawer closed and their own profile
        // opened, marked by is_other_profile false.
        if (CommonUtils.isLoggedIn()) {
            drawerLayout.closeDrawer(android.view.Gravity.LEFT);
            Intent in = new Intent(MainActivity.this, UserProfileActivity.class);
            in.putExtra("is_other_profile", false);
            startActivity(in);
        }
    }

    private void replaceHomeFragment() {
        Fragment fragment = findHomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The swap happens only when a HomeFragment is already attached; a fresh instance then
        // takes its place under the same tag, dropping the old pager and its tabs.
        if (fragment != null && fragment.isAdded()) {
            transaction.replace(R.id.home_container, new HomeFragment(), "tagHomeFragment");
            transaction.commit();
        }
        // The field is read back from the fragment manager rather than taken from the new
        // instance.
        homeFragment = findHomeFragment();
    }

    private void refreshHomeFragment() {
        HomeFragment homeFragment = findHomeFragment();
        // Needs an attached home fragment with a built pager; each child tab is refreshed only if
        // it exists, so tabs not yet created are skipped.
        if (findHomeFragment() != null && findHomeFragment().getViewPager() != null) {
            if (homeFragment != null) {
                if (homeFragment.getHomeTabFragment() != null)
                    homeFragment.getHomeTabFragment().refresh();
                if (homeFragment.getTournamentTabFragment() != null)
                    homeFragment.getTournamentTabFragment().reload();
                if (homeFragment.getMatchesTabFragment() != null)
                    homeFragment.getMatchesTabFragment().refreshMatches();
            } else {
                findHomeFragment().getViewPager().setAdapter(findHomeFragment().getPagerAdapter());
                setupTabIcons();
            }
        }
    }

    private void resetHomeFragment() {
        replaceHomeFragment();
    }


    @SuppressLint("RestrictedApi")
    private void setupTabIcons() {
        // Each tab gets its own inflated view with a state-list drawable as background, so its
        // icon follows the tab's selected state.
        View feedsTabView = LayoutInflater.from(mainActivity).inflate(R.layout.tab_custom_view, null);
        ImageView feedTabIcon = feedsTabView.findViewById(R.id.feeds_tab_icon);
        feedTabIcon.setBackground(androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(mainActivity, R.drawable.news_tab_icon_selector));

        View socialView = LayoutInflater.from(mainActivity).inflate(R.layout.social_stream_tab_custom_view, null);
        ImageView socialTabIcon = socialView.findViewById(R.id.social_stream_tab_icon);
        socialTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(mainActivity, R.drawable.social_tab_icon_selector));

        View streamsTabView = LayoutInflater.from(mainActivity).inflate(R.layout.stream_tab_custom_view, null);
        ImageView streamTabIcon = streamsTabView.findViewById(R.id.stream_tab_icon);
        streamTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(mainActivity, R.drawable.stream_tab_selector));

        View matchesTabView = LayoutInflater.from(mainActivity).inflate(R.layout.matches_tab_layout, null);
        ImageView matchesTabIcon = matchesTabView.findViewById(R.id.premium_tab_icon);
        matchesTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(mainActivity, R.drawable.matches_tab_icon_selector));

        // The fourth tab reuses the matches layout and the matches selector.
        View premiumTabView = LayoutInflater.from(mainActivity).inflate(R.layout.matches_tab_layout, null);
        ImageView premiumTabIcon = premiumTabView.findViewById(R.id.premium_tab_icon);
        premiumTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(mainActivity, R.drawable.matches_tab_icon_selector));

        // Only tab 0 is checked; requireNonNull on tabs 1 to 3 throws when the layout holds fewer
        // than four tabs, so at least four must exist once tab 0 does.
        if (mainActivity.getTabLayout() != null && mainActivity.getTabLayout().getTabAt(0) != null) {
            Objects.requireNonNull(mainActivity.getTabLayout().getTabAt(0)).setCustomView(feedsTabView);
            Objects.requireNonNull(mainActivity.getTabLayout().getTabAt(1)).setCustomView(matchesTabView);
            Objects.requireNonNull(mainActivity.getTabLayout().getTabAt(2)).setCustomView(socialView);
            Objects.requireNonNull(mainActivity.getTabLayout().getTabAt(3)).setCustomView(premiumTabView);
        }
    }

    private void applyTypefaces() {
        txtUsername.setTypeface(Fonts.sfProTextRegular());
        txtSignUp.setTypeface(Fonts.sfProTextRegular());
        txtSignIn.setTypeface(Fonts.sfProTextRegular());
        txtCountTeams.setTypeface(Fonts.sfProTextRegular());
        txtCountPlayers.setTypeface(Fonts.sfProTextRegular());
        txtFavorite.setTypeface(Fonts.sfProTextRegular());
        txtPlayers.setTypeface(Fonts.sfProTextRegular());
        txtTeams.setTypeface(Fonts.sfProTextRegular());
        txtHideSpoiler.setTypeface(Fonts.sfProTextRegular());
        txtSettings.setTypeface(Fonts.sfProTextRegular());
    }

    private void checkAppUpdate() {
        // Stores the running version name as the previous one; reached when the
        // "upgrade_app_version" request succeeds.
        AppPreferences.savePreviousAppVersion(this, CommonUtils.getAppVersionName(this));
    }

    private void handleNotificationPayload(Bundle bundle) {
        // Expects the notification data as a JSON string under n_payload; Gson reads numbers
        // inside an untyped Map as Double, hence the Double casts below.
        String fullPayload = bundle.getString("n_payload");
        FcmDataModel fcmDataModel = new com.google.gson.Gson().fromJson(fullPayload, FcmDataModel.class);
        if (fcmDataModel != null) {
            Map data = fcmDataModel.getData();
            String objectType = (String) data.get("object_type");
            Double objectId = (Double) data.get("object_id");
            // The type and the id must both be present; once they are, comment_id must be present
            // too, because requireNonNull throws otherwise. A comment_id read as 42.0 becomes
            // comment 42.
            if (objectType != null && objectId != null) {
                int commentId = Objects.requireNonNull(((Double) data.get("comment_id"))).intValue();
                // News and series payloads open the same comment thread with reaction type 0; any
                // other object type is ignored.
                if (objectType.equals("news")) {
                    showCommentDialog(commentId, 0, objectType, objectId);
                } else if (objectType.equals("series")) {
                    showCommentDialog(commentId, 0, objectType, objectId);
                }
            }
        }
    }

    private void setupCountryCode() {
        SimCountryProvider simCountryProvider = new SimCountryProvider(this);
        settingsApi = new SettingsApi(this);
        // Falls back to the stored default country when the SIM reports null or an empty string.
        String countryCode = simCountryProvider.getSimCountry();
        if (countryCode == null || countryCode.equals("")) countryCode = AppPreferences.getDefaultCountryCode();
        // The update is skipped while the shared requester has not been created.
        if (apiRequester != null)
            apiRequester.updateCountryCode("country_code_update", countryCode);
    }

    private void markAllNotificationsRead() {
        MatchDetailHelper matchDetailHelper = new MatchDetailHelper(this, this);
        matchDetailHelper.fetchProfileData("https://apis.esportsapp.example/v1/notifications/mark-all-as-read/","update_notification_mark_all");
    }

    private void fetchNotificationCount() {
        apiRequests = new ApiRequests(this);
        apiRequests.getProfileData("https://apis.esportsapp.example/v1/notifications/unseen-count/","notification_count");
    }

    /**
     * This method uses InstanceID a.k.a Push Registration Id for cloud messaging
     */
    private void registerPushToken() {
        // The registration id is sent with the device id only when a non-empty token is available.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            FavoriteService favoriteService = new FavoriteService();
            favoriteService.updatePushRegistrationId(CommonUtils.getDeviceId(), FirebaseInstanceId.getInstance().getToken());
        }
    }

    private void runBackgroundTask() {
        new BackgroundSuccessTask().execute();
    }

    private void parseEsportsFavorites(String response) {
        // Rebuilt on each games response; only entries flagged favorite add their game id, and an
        // empty data list leaves the list empty.
        gameFavoriteIds = new ArrayList<>();
        ESportsResponseData data = new com.google.gson.Gson().fromJson(response, ESportsResponseData.class);
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getFavorite()) gameFavoriteIds.add(data.getData().get(i).getAbiosGameId());
            }
        }
        // Next step of the chain begun by parseProfile: teams, then players, then the analytics
        // properties.
        fetchFavoriteTeams();
    }


    static class BackgroundSuccessTask extends AsyncTask {

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return "success";
        }
    }


    private void checkSessionTimeout() {
        // Elapsed time is measured from markStartTime in onPause. A 20-minute pause gives 1200
        // seconds, inside the open range 900 to 86400, so the home fragment is replaced; 600
        // seconds, or a day or more, leaves it as it was.
        Application.getInstance().computeElapsed();
        long seconds = ((Application.getInstance().getElapsedMillis()/1000));
        if (seconds > 900L && seconds < 86400L)
            resetHomeFragment();
    }


    private void startPollingTimer() {
        // onPause cancels this timer, so it has to be created here on each resume before any pause
        // can reach it.
        pollingTimer = new Timer();
        pollingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Does nothing on each tick
            }
        }, 200, 200);
    }

    private void parseFavoritePlayers(String response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Parsed like the teams list: a missing response, data object or player list leaves the
        // ids empty rather than null.
        playerFavoriteIds = new ArrayList<>();
        FavoriteTeamResponse favoritePlayerResponse = gson.fromJson(response, FavoriteTeamResponse.class);
        if (favoritePlayerResponse != null) {
            FavoriteTeamData favoritePlayerObject = favoritePlayerResponse.getData();
            if (favoritePlayerObject != null) {
                if (favoritePlayerObject.getFavoritePlayers() != null) {
                    if (favoritePlayerObject.getFavoritePlayers().size() != 0) {
                        for (OnBoardingTeamData playerObj : favoritePlayerObject.getFavoritePlayers()) {
                            playerFavoriteIds.add(playerObj.getPlayerId());
                        }
                    }
                }
            }
        }
        // Last step of the request chain; toIntArray reads the size of the games and teams lists,
        // so they must already have been built by the earlier steps.
        logAmplitudeUserProps();
    }

    private void initIfLoggedIn() {
        // Country code, push token and the background task run only when the stored app version
        // differs from the running one.
        if (AppPreferences.isAppVersionChanged(this)) {
            runBackgroundTask();
            setupCountryCode();
            registerPushToken();
        }
    }

    private void parseProfile(String response) {
        // Expects a parseable reply with a data object; the profile id is kept for analytics
        // before the games request starts the favorites chain.
        UserProfileData profileObject = new com.google.gson.Gson().fromJson(response, ProfileResponse.class).getData();
        userId = profileObject.getId();
        fetchGamesList();
        AppPreferences.saveProfileData(Application.getInstance().getApplicationContext(), profileObject);
        // Once the profile is known, a chat access token is also requested under the "chat_auth"
        // tag.
        apiRequester.fetchAccessToken("chat_auth");
    }

    // Redirect to relevant screen on start of app
    private void routeToStartScreen() {
        final Handler handler = new Handler();
        // First launch: after a 250 ms post, the ran-before flag is set, onboarding slides in and
        // this activity finishes; the flag is set inside the callback, so it only changes once the
        // redirect actually runs.
        if (!AppPreferences.hasRanBefore(this)) {
            handler.postDelayed(() -> {
                AppPreferences.setRanBefore(true, MainActivity.this);
                Intent onboardingScreen = new Intent(MainActivity.this, OnBoardingActivity.class);
                startActivity(onboardingScreen);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
                finish();
            }, 250);
        } else if (AppPreferences.isNewUser(this)) {
            // New and signed-out users both go to the intro screen without delay; a returning
            // signed-in user falls through and stays on this screen.
            Intent introScreen = new Intent(MainActivity.this, IntroActivity.class);
            startActivity(introScreen);
            finish();
        } else if (AppPreferences.isSignedOut(this)) {
            Intent introScreen = new Intent(MainActivity.this, IntroActivity.class);
            startActivity(introScreen);
            finish();
        }
    }

    private void parseFavoriteTeams(String response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        teamFavoriteIds = new ArrayList<>();
        FavoriteTeamResponse favoriteTeamResponse = gson.fromJson(response, FavoriteTeamResponse.class);
        if (favoriteTeamResponse != null) {
            FavoriteTeamData favoriteTeamObject = favoriteTeamResponse.getData();
            if (favoriteTeamObject != null) {
                if (favoriteTeamObject.getFavoriteTeams() != null) {
                    if (favoriteTeamObject.getFavoriteTeams().size() != 0) {
                        for (OnBoardingTeamData teamObj : favoriteTeamObject.getFavoriteTeams()) {
                            teamFavoriteIds.add(teamObj.getTeamId());
                        }
                    }
                }
            }
        }
        // Players are fetched only after teams because fetchFavoritePlayers reuses the
        // UrlRequester that fetchFavoriteTeams creates.
        fetchFavoritePlayers();
    }

    private void updateProfileVisibility() {
        if (CommonUtils.isLoggedIn()) {
            // Logged-in users also refetch the drawer's games; guests see only the sign-in and
            // sign-up view.
            refreshChatState();
            viewProfileImage.setVisibility(View.VISIBLE);
            viewUserDetail.setVisibility(View.VISIBLE);
            viewGuest.setVisibility(View.GONE);
        } else {
            viewProfileImage.setVisibility(View.GONE);
            viewUserDetail.setVisibility(View.GONE);
            viewGuest.setVisibility(View.VISIBLE);
        }
    }

    private void parseNotificationCount(String response) {
        NotificationCountResponse notificationCountResponse = new com.google.gson.Gson().fromJson(response,NotificationCountResponse.class);
        if (notificationCountResponse.getData() != null) {
            // A non-zero count shows the badge with the number, zero hides it, and a reply without
            // data leaves the badge unchanged.
            if (notificationCountResponse.getData().getUnseenCount() != 0) {
                viewCountNotification.setVisibility(View.VISIBLE);
                txtCountNotification.setText(String.valueOf(notificationCountResponse.getData().getUnseenCount()));
            } else {
                viewCountNotification.setVisibility(View.GONE);
            }
        }
    }

    private void handleIntentExtras() {
        if (getIntent() != null) {
            boolean isFromSeries = getIntent().getBooleanExtra("is_from_series", false);
            boolean isFromPush = getIntent().getBooleanExtra("is_from_push", false);
            boolean isFromPushSummary = getIntent().getBooleanExtra("is_from_push_summary", false);
            boolean isPremiumTab = getIntent().getBooleanExtra("isPremiumTab",false);
            // Only the first matching flag is handled, in the order push, push summary, series,
            // premium, then any payload. Push opens page 0 after 500 ms, which gives onStart time
            // to create the home fragment.
            if (isFromPush) {
                new Handler().postDelayed(() -> {
                    if (homeFragment != null && homeFragment.getViewPager() != null)
                        homeFragment.getViewPager().setCurrentItem(0);
                }, 500);
            } else if (isFromPushSummary) {
                // With a pager already in place the switch is immediate; otherwise the home tab is
                // shown first and the switch is tried once more.
                if (homeFragment != null && homeFragment.getViewPager() != null) {
                    homeFragment.getViewPager().setCurrentItem(0);
                } else {
                    showHomeTab();
                    if (homeFragment != null && homeFragment.getViewPager() != null)
                        homeFragment.getViewPager().setCurrentItem(0);
                }
            } else if (isFromSeries) {
                // Series opens page 1 after 500 ms and premium opens page 4 after 50 ms, each read
                // from the field when the post runs.
                new Handler().postDelayed(() -> {
                    if (homeFragment != null && homeFragment.getViewPager() != null)
                        homeFragment.getViewPager().setCurrentItem(1);
                }, 500);
            } else if (isPremiumTab){
                new Handler().postDelayed(() -> {
                    if (homeFragment != null && homeFragment.getViewPager() != null)
                        homeFragment.getViewPager().setCurrentItem(4);
                }, 50);
            } else if (getIntent().getExtras() != null) {
                // Any other extras are treated as a notification payload.
                Bundle b = getIntent().getExtras();
                handleNotificationPayload(b);
            }
        }
    }

    private void fetchFavoritePlayers() {
        // Uses the requester built by fetchFavoriteTeams, so this must not run before that method.
        urlRequester.fetchUrl("https://apis.esportsapp.example/v1/esports/player/favorite-list/","favorite_unfavorite_players");
    }

    private void fetchFavoriteTeams() {
        // A new requester is built on each pass through the chain.
        urlRequester = new UrlRequester(this);
        urlRequester.fetchUrl("https://apis.esportsapp.example/v1/esports/team/favorite-list/","favorite_unfavorite_teams");
    }

    private void fetchGamesList() {
        apiRequests = new ApiRequests(this);
        apiRequests.getJsonLogged("games_list","https://apis.esportsapp.example/v1/ga/games/esports/list/");
    }

    private void bindListeners() {
        spinnerLayout.setOnClickListener(this);
        settingsBtn.setOnClickListener(this);
        starButton.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        imgTrophy.setOnClickListener(this);
        editPencilButton.setOnClickListener(this);
        torrilorLogo.setOnClickListener(this);
        imgNavigation.setOnClickListener(this);
        viewSettings.setOnClickListener(this);
        viewFavorites.setOnClickListener(this);
        // The switch gets a touch listener, which marks a change as the user's, and a
        // checked-change listener that acts only on marked changes.
        hideResults.setOnTouchListener(this);
        hideResults.setOnCheckedChangeListener(this);
        txtSignIn.setOnClickListener(this);
        txtSignUp.setOnClickListener(this);
        imgprofile.setOnClickListener(this);
        txtUsername.setOnClickListener(this);
        viewTopProfile.setOnClickListener(this);
        imgArrowProfile.setOnClickListener(this);


        // Same visibility split as updateProfileVisibility, applied here before onStart runs.
        if (CommonUtils.isLoggedIn()) {
            viewProfileImage.setVisibility(View.VISIBLE);
            viewUserDetail.setVisibility(View.VISIBLE);
            viewGuest.setVisibility(View.GONE);
        } else {
            viewProfileImage.setVisibility(View.GONE);
            viewUserDetail.setVisibility(View.GONE);
            viewGuest.setVisibility(View.VISIBLE);
        }
        apiRequester = new ApiRequester(mainActivity, this);
        AppPreferences.saveSpinnerSelectionPosition(0, MainActivity.this);
        spinnerText.setText(getString(R.string.my_events));
        tabLayout.bringToFront();
        favoriteService = new FavoriteService(this,"side_menu");
        apiRequests = new ApiRequests(this);
        // The profile is requested on every start; when no profile is stored yet (null or the
        // string "null") a second request follows, otherwise a chat token is fetched only when
        // none is stored.
        apiRequests.fetchProfileData("https://apis.esportsapp.example/v1/user/private-profile/","profile_data");
        String loginProfileData = AppPreferences.getProfileData(this);
        if (loginProfileData == null || loginProfileData.equals("null")) {
            apiRequests = new ApiRequests(this);
            apiRequests.fetchProfileData("https://apis.esportsapp.example/v1/user/private-profile/","profile_data");
        }else{
            if (AppPreferences.getChatToken(this) == null)
                apiRequester.fetchAccessToken("chat_auth");
        }
        // The unseen count is fetched once here; onResume then repeats it every 30 seconds.
        fetchNotificationCount();
        refreshChatState();
        imgHat.bringToFront();
    }

    private void createHomeFragment() {
        // A new instance on each start; showFragment still prefers a fragment already registered
        // under the tag, so this one is only added when none exists.
        homeFragment = new HomeFragment();
    }

    private void setupToolbar() {
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The logo and navigation icons are replaced only on API 20 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            torrilorLogo.setImageResource(R.drawable.ic_notification_new);
            imgNavigation.setImageResource(R.drawable.ic_nav_icon);
        }
    }

    private void logAmplitudeUserProps() {
        com.amplitude.api.Identify prop = new com.amplitude.api.Identify();
        // Each list is converted to a primitive int array before being set as a user property.
        prop.set("Games", toIntArray(gameFavoriteIds));
        prop.set("Players", toIntArray(playerFavoriteIds));
        prop.set("Teams", toIntArray(teamFavoriteIds));
        prop.set("Registered", CommonUtils.isLoggedIn());
        prop.set("Registered User ID", userId);
        com.amplitude.api.Amplitude.getInstance().identify(prop);
        Log.d("MainActivity","logAmplitude: ");
    }

    /**
     * Unboxes each element in order; a null list or a null element throws.
     */
    private int[] toIntArray(List<Integer> list) {
        int[] ret = new int[list.size()];
        for (int i = 0; i < ret.length; i++)
            ret[i] = list.get(i);
        return ret;
    }

    private void showHomeTab() {
        tabLayout.setVisibility(View.VISIBLE);
        AppPreferences.saveMenuSelectionPosition(0, this);
        // Nothing is shown while the field is null.
        if (homeFragment != null) {
            showFragment(homeFragment, "tagHomeFragment");
        }
    }

    private void showHomeTabOnStart() {
        showHomeTab();
    }

    public HomeFragment findHomeFragment() {
        if (getSupportFragmentManager() != null) {
            // Returns the first HomeFragment the manager holds, whatever its tag, or null when
            // there is none.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment)
                    return (HomeFragment) fragment;
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        HomeFragment fragment = findHomeFragment();
        // 1002 is the code settings_btn uses; on OK the profile fragment reloads because its
        // load-requested flag is cleared before loadIfNeeded runs.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (fragment != null) {
                if (fragment.getMatchesTabFragment() != null)
                    fragment.getHomeTabFragment();
                if (fragment.getProfileFragment() != null) {
                    fragment.getProfileFragment().setLoadRequested(false);
                    fragment.getProfileFragment().loadIfNeeded();
                }
            }
        } else if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            //if cancelled, show edit profile and flag icons
            imgFlag.setVisibility(View.VISIBLE);
            imgEditProfile.setVisibility(View.VISIBLE);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            if (fragment != null) {
                if (fragment.getProfileFragment() != null) {
                    fragment.getProfileFragment().setLoadRequested(false);
                    fragment.getProfileFragment().loadIfNeeded();
                    imgEditProfile.setVisibility(View.VISIBLE);
                    imgFlag.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 125011 && resultCode == 1001) {
            if (fragment != null) {
                fragment.getMatchesTabFragment();
            }
        } else if (requestCode == 35 && resultCode == RESULT_OK) {
            if (fragment != null) {
                if (fragment.getProfileFragment() != null) {
                    fragment.getProfileFragment().setLoadRequested(false);
                    fragment.getProfileFragment().loadIfNeeded();
                }
            }
        } else if (requestCode == 6 && resultCode == 14) {
            // Code 6 comes from the notification center: result 14 moves the pager to page 1, 15
            // fetches the count again under the notification_count tag, and 17 hides the badge.
            if (fragment != null && fragment.getHomeTabFragment() != null && fragment.getViewPager() != null) {
                fragment.getViewPager().setCurrentItem(1);
            }
        } else if (requestCode == 6 && resultCode == 15) {
            apiRequests = new ApiRequests(this);
            apiRequests.getProfileData("https://apis.esportsapp.example/v1/notifications/unread-count/","notification_count");
        } else if (requestCode == 6 && resultCode == 17) {
            viewCountNotification.setVisibility(View.GONE);
        }

        // Every case ends here, so fragments that started an activity for a result still receive
        // it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public AppCompatImageView getEditProfileButton() {
        return imgEditProfile;
    }

    public FlagImageView getFlagImage() {
        return imgFlag;
    }

    public void refreshChatState() {
        // Builds the shared requester if missing, then asks it for the games list.
        if (apiRequester != null) {
            apiRequester.fetchGames();
        } else {
            apiRequester = new ApiRequester(mainActivity, this);
            apiRequester.fetchGames();
        }
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * The toolbar set as the support action bar; the home tabs show or hide it per page.
     */
    public androidx.appcompat.app.ActionBar getMenuController() {
        return getSupportActionBar();
    }

    /**
     * The bar under the home pager; the home tabs keep it hidden.
     */
    public View getBottomBar() {
        return findViewById(R.id.bottom_bar);
    }

    public FloatingActionButton getFloatingActionButton() {
        return fab;
    }

    public View getOverlay() {
        return overlay;
    }

    public AppCompatImageView getPageRefresh() {
        return pageRefresh;
    }

    public ImageView getSettingsHighlightIcon() {
        return settingsHighlightIcon;
    }
    public AppCompatImageView getSettingsButton() {
        return settingsBtn;
    }

    public LinearLayout getSpinnerLayout() {
        return spinnerLayout;
    }

    public AppCompatImageView getStarButton() {
        return starButton;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public TextView getTitleText() {
        return titleTxt;
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }

    public boolean isAllEsportsSelected() {
        return allEsportsSelected;
    }

    public boolean isSingleGameSelected() {
        return singleGameSelected;
    }

    public boolean isHomeSelected() {
        return homeSelected;
    }

    @Override
    public void onBackPressed() {
        // Back on tab 0 closes the activity and removes its task; on any other tab it returns the
        // pager to page 0 instead.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() == 0) {
            finishAndRemoveTask();
        } else {
            if (findHomeFragment() != null && findHomeFragment().getViewPager() != null)
                findHomeFragment().getViewPager().setCurrentItem(0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Acts only after onTouch has marked the change as the user's.
        if (hideResultsTouched) {
            // The home tabs refresh before the setting is sent.
            refreshHomeFragment();
            String url;
            switch (compoundButton.getId()) {
                case R.id.hide_results_button:
                    if (isChecked) {
                        // Each toggle bumps the click counter; logged-in users update their
                        // account and guests their device, and the settings client is created on
                        // demand. setChecked with the value the switch already has does not call
                        // this listener again.
                        AppPreferences.incrementHideSpoilerHeaderClickCount();
                        if (CommonUtils.isLoggedIn())
                            url = "https://apis.esportsapp.example/v1/user/matches/hide-results/";
                        else
                            url = "https://apis.esportsapp.example/v1/device/matches/hide-results/";
                        if (settingsApi != null)
                            settingsApi.sendSettings(url,"hide_results");
                        else {
                            settingsApi = new SettingsApi(this);
                            settingsApi.sendSettings(url,"hide_results");
                        }
                        hideResults.setChecked(true);
                        AppPreferences.setSpoiler(true);
                    } else {
                        AppPreferences.setSpoiler(false);
                        AppPreferences.incrementHideSpoilerHeaderClickCount();
                        if (CommonUtils.isLoggedIn())
                            url = "https://apis.esportsapp.example/v1/user/matches/unhide-results/";
                        else
                            url = "https://apis.esportsapp.example/v1/device/matches/unhide-results/";
                        if (settingsApi != null)
                            settingsApi.sendSettings(url,"display_results");
                        else {
                            settingsApi = new SettingsApi(this);
                            settingsApi.sendSettings(url,"display_results");
                        }
                        hideResults.setChecked(false);
                    }
                    // Cleared so later programmatic changes send no request.
                    hideResultsTouched = false;
                    break;
            }

            // Analytics receives the new state as the string "True" or "False".
            JSONObject jsonObject = new JSONObject();
            try {
                if (isChecked) {
                    jsonObject.put("Toggle Status", "True");
                } else {
                    jsonObject.put("Toggle Status", "False");
                }
            } catch (JSONException ignored) { }
            com.amplitude.api.Amplitude.getInstance().logEvent("Toggle Hide Spoilers", jsonObject);
            LogUtils.log("Toggle Hide Spoilers");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The game selector opens through the framework fragment manager, not the support one.
            case R.id.spinner_layout:
                GameSelectorDialog gameSelectorDialog = new GameSelectorDialog();
                gameSelectorDialog.show(getFragmentManager(), "");
                com.amplitude.api.Amplitude.getInstance().logEvent("Game selector Menu in Home");
                break;
            // The drawer's settings row opens settings without a result, while the toolbar
            // settings button uses request code 1002 so onActivityResult can reload the profile.
            case R.id.view_settings: {
                Intent intent = new Intent(this, SettingsActivity.class);
                this.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                startActivity(intent);
                break;
            }
            case R.id.settings_btn:
                AppPreferences.incrementProfileSettingsIconClickCount();
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivityForResult(intent,1002);
                break;
            case R.id.view_favorites:
                this.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);

                Intent favoritesIntent = new Intent(this, NewFavoritesActivity.class);
                startActivity(favoritesIntent);break;
            case R.id.edit_button:
                break;

            case R.id.img_profile:
            case R.id.top_view:
            case R.id.txt_username:
            case R.id.ic_arrow_profile:
                openUserProfile();
                break;
            case R.id.img_trophy:
                break;
            case R.id.img_navigation:
                if (drawerLayout != null)
                    drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
                LogUtils.log("Tap Side Menu");
                com.amplitude.api.Amplitude.getInstance().logEvent("Tap Side Menu");
                break;
            // The logo opens the notification center with request code 6, whose result codes 14,
            // 15 and 17 onActivityResult handles.
            case R.id.torrilor_logo:
                Intent notificationCenterIntent = new Intent(MainActivity.this, NotificationCenterActivity.class);
                startActivityForResult(notificationCenterIntent,6);
                break;
            case R.id.search_btn:
                // Maps the selected home tab to the search screen's start page: on tab 2,
                // favorites sub-tab 1 maps to 2, sub-tab 2 maps to 1 and any other to 0; tab 3
                // maps to 3, and every other tab to 0.
                int position;
                if (tabLayout.getSelectedTabPosition() == 2) {
                    int favoritesTabPosition = AppPreferences.getFavoritesTabSelectedPosition();
                    if (favoritesTabPosition == 1) {
                        position = 2;
                    } else if (favoritesTabPosition == 2) {
                        position = 1;
                    } else {
                        position = 0;
                    }
                } else if (tabLayout.getSelectedTabPosition() == 3) {
                    position = 3;
                } else {
                    position = 0;
                }
                Intent searchIntent = new Intent(this, SearchActivity.class);
                searchIntent.putExtra("position", position);
                startActivity(searchIntent);
                break;
            case R.id.sign_up_btn:
                Intent emailsignupscreen = new Intent(MainActivity.this,EmailSignUpActivity.class);
                startActivity(emailsignupscreen);
                com.amplitude.api.Amplitude.getInstance().logEvent("Tap Sign In button");
                LogUtils.log("Tap Sign In button");
                break;
            case R.id.sign_in_btn:
                Intent signinscreen = new Intent(MainActivity.this,SignInActivity.class);
                startActivity(signinscreen);
                break;
            default:
                Log.d("CLICK ID","Error");
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate and with the EventBus registration in onStart.
        unregisterReceiver(dateChangedReceiver);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHomeAdapterEventModel eventModel) {
        // A refresh event rebuilds the home pager; one raised by an upvote also switches to page
        // 1.
        if (eventModel.isRefresh()) {
            if (findHomeFragment() != null) {
                findHomeFragment().setupViewPager();
                if (eventModel.isFromUpvote()) {
                    HomeFragment homeFragment = findHomeFragment();
                    if (homeFragment != null && homeFragment.getViewPager() != null)
                        findHomeFragment().getViewPager().setCurrentItem(1);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so handleIntentExtras reads the new extras instead of the
        // launch ones.
        setIntent(intent);
        handleIntentExtras();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Starts the clock that checkSessionTimeout reads on the next resume, then stops the timer
        // and the 30-second poll.
        Application.getInstance().markStartTime();
        pollingTimer.cancel();
        handler.removeCallbacks(pollingRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On tabs 0 and 3 the settings button and its highlight are hidden; the star is shown only
        // on tab 0.
        if (getTabLayout().getSelectedTabPosition() == 0 || getTabLayout().getSelectedTabPosition() == 3) {
            settingsBtn.setVisibility(View.GONE);
            settingsHighlightIcon.setVisibility(View.GONE);
            if (getTabLayout().getSelectedTabPosition() == 0) {
                starButton.setVisibility(View.VISIBLE);
            }
        }
        startPollingTimer();
        // Replaces the home fragment when the pause lasted long enough.
        checkSessionTimeout();
        // The runnable posts itself again after each fetch, so a count request goes out every 30
        // seconds until onPause removes it.
        pollingRunnable = () -> {
            fetchNotificationCount();
            handler.postDelayed(pollingRunnable, 30000L);
        };
        handler.postDelayed(pollingRunnable, 30000L);
        pageRefresh.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        createHomeFragment();
        showHomeTabOnStart();
        // EventBus registration happens only on API 24 and above; onDestroy checks registration
        // before unregistering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        }
        updateProfileVisibility();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so the switch still handles the touch and toggles normally.
        hideResultsTouched = true;
        return false;
    }

    public int getSelectedGameId() {
        return selectedGameId;
    }

    public ArrayList<Integer> getFavoriteIds() {
        return favoriteIds;
    }

    @Override
    public void onTitleChanged(String title) {
        spinnerText.setText(title);
    }

    /**
     * The visibility setters below use GONE, not INVISIBLE, so hidden toolbar and header views
     * give up their layout space.
     */
    @Override
    public void setFlagVisible(boolean visible) {
        if (visible)
            imgFlag.setVisibility(View.VISIBLE);
        else
            imgFlag.setVisibility(View.GONE);
    }

    @Override
    public void setEditProfileVisible(boolean visible) {
        if (visible)
            imgEditProfile.setVisibility(View.VISIBLE);
        else
            imgEditProfile.setVisibility(View.GONE);
    }

    @Override
    public void setEditPencilVisible(boolean visible) {
        if (visible)
            editPencilButton.setVisibility(View.VISIBLE);
        else
            editPencilButton.setVisibility(View.GONE);
    }

    @Override
    public void setMuted(boolean visible) {
    }

    @Override
    public void setSearchVisible(boolean visible) {
        if (visible)
            searchBtn.setVisibility(View.VISIBLE);
        else
            searchBtn.setVisibility(View.GONE);
    }


    /**
     * Opens the comment thread for a notification and logs the event to both analytics sinks.
     */
    private void showCommentDialog(int commentId, int reactionType, String objectType, double objectId) {
        CommentThreadDialog dialog =
                new CommentThreadDialog(this, this, commentId, reactionType, objectType, objectId);
        dialog.show();
        LogUtils.log("Comments from PN");
        com.amplitude.api.Amplitude.getInstance().logEvent("Comments from PN");
    }

    @Override
    public void showMessage(String message) {
        titleTxt.setText(message);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        if (visible)
            titleTxt.setVisibility(View.VISIBLE);
        else
            titleTxt.setVisibility(View.GONE);
    }

    @Override
    public void setLogoVisible(boolean visible) {
        if (visible)
            torrilorLogo.setVisibility(View.VISIBLE);
        else
            torrilorLogo.setVisibility(View.GONE);
    }


    @Override
    public void onGameFavoriteToggle(int position, boolean isFavorite) {
        if (isFavorite) {
            // Positions index the list built in bindGames, with its two synthetic entries first.
            // Adding always goes through; removing is refused while only one name is left in
            // myGameNames, so with a single favorite the toast shows and the label stays as it
            // was.
            favoriteService.favoriteTeamRequest(gamesResponse.getData().getGames().getGames().get(position).getGame_id());
            selectedGamesLabel = toggleGameFavorite(position, true);
            Toast.makeText(MainActivity.this, gamesResponse.getData().getGames().getGames().get(position).getName() + " added to My Games", Toast.LENGTH_LONG).show();
        } else {
            if (myGameNames.size() > 1) {
                favoriteService.unfollowTeam(gamesResponse.getData().getGames().getGames().get(position).getGame_id());
                Toast.makeText(MainActivity.this, gamesResponse.getData().getGames().getGames().get(position).getName() + " removed from My Games", Toast.LENGTH_LONG).show();
                selectedGamesLabel = toggleGameFavorite(position, false);
            } else {
                Toast.makeText(MainActivity.this, "You must favorite atleast 1 game", Toast.LENGTH_LONG).show();
            }
        }
        // The adapter gets a label either way, the previous one when a removal was refused.
        gamesAdapter.setLabel(selectedGamesLabel);
    }

    private void bindGames(ListGamesResponse response) {
        GamesInfo myGamesInfo = new GamesInfo();
        myGamesInfo.setName("My Games");
        myGamesInfo.setSelected(true);
        GamesInfo allGamesInfo = new GamesInfo();
        allGamesInfo.setName("All Games");
        // Two synthetic entries are inserted ahead of the server games, "My Games" at index 0 and
        // "All Games" at index 1. Every adapter position used later, in onGameFavoriteToggle,
        // onGameClick and toggleGameFavorite, therefore indexes this extended list, not the raw
        // server list.
        response.getData().getGames().getGames().add(0, myGamesInfo);
        response.getData().getGames().getGames().add(1, allGamesInfo);
        // Runs while hideResultsTouched is false, so it shows the server's state without sending a
        // setting back.
        if (hideResults != null)
            hideResults.setChecked(response.getData().isHide_results());
        gamesResponse = response;
        // myGameNames is cleared and rebuilt from each games response, so a second response does
        // not add the same names again.
        myGameNames.clear();
        if (response.getData().getGames().getMy_games() != null) {
            if (response.getData().getGames().getMy_games().size() > 0) {
                // The label joins the my_games names in order: ["A","B","C"] gives "A", then "A,
                // B", then "A, B, C".
                selectedGamesLabel = response.getData().getGames().getMy_games().get(0);
                myGameNames.add(response.getData().getGames().getMy_games().get(0));
            }
            for (int count = 1; count < response.getData().getGames().getMy_games().size(); count++) {
                selectedGamesLabel = String.format("%s, %s", selectedGamesLabel, response.getData().getGames().getMy_games().get(count));
                myGameNames.add(response.getData().getGames().getMy_games().get(count));
            }
        }
        gamesAdapter = new GamesAdapter(this, gamesResponse, this, selectedGamesLabel);
        setRecyclerAdapter(listGames, gamesAdapter);

        // Counts, username and picture in the drawer header come from the same response.
        if (txtCountPlayers != null)
            txtCountPlayers.setText(String.valueOf(response.getData().getFavorites_count().getPlayers()));
        if (txtCountTeams != null)
            txtCountTeams.setText(String.valueOf(response.getData().getFavorites_count().getTeams()));
        if (txtUsername != null)
            txtUsername.setText(response.getData().getUsername());
        CommonUtils.loadImageDirect(response.getData().getProfile_picture_thumbnail(), imgprofile);
    }

    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> classOfT, String tag) {
        // Optional exists only from API 24, so older versions get null instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Optional.empty();
        return null;
    }

    @Override
    public void onCallError(String error, String tag) {}

    @Override
    public void onGameClick(int position) {
        // Every entry is cleared before the tapped one is marked, so exactly one stays selected.
        for (int count = 0; count < gamesResponse.getData().getGames().getGames().size(); count++) {
            gamesResponse.getData().getGames().getGames().get(count).setSelected(false);
        }
        if (position >= 0 &&
                gamesResponse.getData().getGames().getGames().size() >= position) {
            gamesResponse.getData().getGames().getGames().get(position).setSelected(true);
            gamesAdapter.notifyDataSetChanged();
            drawerLayout.closeDrawer(android.view.Gravity.LEFT);
            txtTitle.setText((gamesResponse.getData().getGames().getGames().get(position).getName()));
            // Stores the index and the game id, and flags the matches and results adapters for
            // refresh before the home tabs reload.
            AppPreferences.saveGamesSelection(position, this);
            AppPreferences.setRefreshMatchesAdapter(true);
            AppPreferences.setRefreshResultsAdapter(true);
            AppPreferences.saveGamesSelectionId(gamesResponse.getData().getGames().getGames().get(position).getGame_id(), this);
            JSONObject jsonConfigObject = new JSONObject();
            try {
                jsonConfigObject.put("Button", gamesResponse.getData().getGames().getGames().get(position).getName());
            } catch (JSONException ignored) { }
            com.amplitude.api.Amplitude.getInstance().logEvent("Tap Side Menu Button", jsonConfigObject);
            LogUtils.log("Tap Side Menu Button");
            refreshHomeFragment();
        }
    }

    @Override
    public void onMenuItemClick(MenuItemData menuItemData, int position) {
        HomeFragment homeFragment = findHomeFragment();
        if (menuItemData.isHome()) {
            // Each branch acts only when an attached home fragment has a pager and the tapped
            // position differs from the saved spinner position; tapping the current item does
            // nothing.
            int selectedPosition = AppPreferences.getSpinnerSelectionPosition(this);
            if (findHomeFragment() != null) {
                if (findHomeFragment().getViewPager() != null) {
                    if (selectedPosition != position) {
                        singleGameSelected = false;
                        allEsportsSelected = false;
                        homeSelected = true;
                        AppPreferences.saveSpinnerSelectionPosition(position, this);
                        AppPreferences.saveGamesSelection(position, this);
                        if (homeFragment != null) {
                            refreshHomeFragment();
                        }
                    }
                }
            }
        } else if (menuItemData.isAllEsports()) {
            int selectedPosition = AppPreferences.getSpinnerSelectionPosition(this);
            if (findHomeFragment() != null) {
                if (findHomeFragment().getViewPager() != null) {
                    if (selectedPosition != position) {
                        singleGameSelected = false;
                        allEsportsSelected = true;
                        homeSelected = false;
                        AppPreferences.saveSpinnerSelectionPosition(position, this);
                        AppPreferences.saveGamesSelection(position, this);
                        if (homeFragment != null) {
                            refreshHomeFragment();
                        }
                    }
                }
            }
        } else {
            int selectedPosition = AppPreferences.getSpinnerSelectionPosition(this);
            if (findHomeFragment() != null) {
                if (findHomeFragment().getViewPager() != null) {
                    if (selectedPosition != position) {
                        // A single game also stores its id as the one-element favoriteIds list and
                        // its game id in preferences.
                        singleGameSelected = true;
                        allEsportsSelected = false;
                        homeSelected = false;
                        AppPreferences.saveSpinnerSelectionPosition(position, this);
                        AppPreferences.saveGamesSelection(position, this);
                        menuItemData.getGameSlug();
                        favoriteIds = new ArrayList<>();
                        favoriteIds.add(menuItemData.getAbiosGameId());
                        AppPreferences.saveGamesSelectionId(menuItemData.getGameId(), this);
                        if (homeFragment != null) {
                            refreshHomeFragment();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onGameIdSelected(int gameId) {
        selectedGameId = gameId;
    }

    @Override
    public void onGamesLoaded(ListGamesResponse response) {
        // Each loaded list replaces gamesResponse and the drawer's adapter.
        bindGames(response);
    }

    private void setRecyclerAdapter(androidx.recyclerview.widget.RecyclerView recyclerView, GamesAdapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    /**
     * Returns the comma-joined label; adding appends the acronym and removing drops its first
     * equal entry, so ["LoL","CS"] with "CS" removed gives "LoL".
     */
    private String toggleGameFavorite(int position, Boolean favorite) {
        StringBuilder sb = new StringBuilder();
        gamesResponse.getData().getGames().getGames().get(position).setFavorite(favorite);
        if (favorite)
            myGameNames.add(gamesResponse.getData().getGames().getGames().get(position).getAcronym());
        else
            myGameNames.remove(gamesResponse.getData().getGames().getGames().get(position).getAcronym());
        boolean first = true;
        for (String game : myGameNames) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(game);
        }
        return sb.toString();
    }

    private void showFragment(Fragment fragment, String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An existing fragment under the tag takes precedence over the one passed in, so repeated
        // starts keep the same instance.
        Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (currentFragment != null) {
            transaction.replace(R.id.home_container, currentFragment, fragmentTag);
        } else {
            if (fragment != null)
                transaction.replace(R.id.home_container, fragment, fragmentTag);
        }
        transaction.commit();
        // Runs the transaction at once so findHomeFragment sees the fragment as soon as this
        // returns.
        fragmentManager.executePendingTransactions();
        AppPreferences.saveMainFragmentTag(this.getApplicationContext(), fragmentTag);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false leaves the tapped drawer menu item unmarked as selected.
        return false;
    }

    /*
     |===============================================
     |              REQUEST LISTENERS
     |===============================================
     */
    @Override
    public void onRequestSuccess(String response,String tag,int callbackId) {
        // Tags match the ones given when each request was sent; an unknown tag is only logged.
        switch (tag) {
            case "profile_data": parseProfile(response); break;
            case "games_list": parseEsportsFavorites(response); break;
            case "favorite_unfavorite_teams": parseFavoriteTeams(response); break;
            case "favorite_unfavorite_players": parseFavoritePlayers(response); break;
            case "upgrade_app_version": checkAppUpdate(); break;
            case "notification_count": parseNotificationCount(response); break;
            default: Log.d("RESPONSE TAG","Error"); break;
        }
    }

    @Override
    public void onRequestError(VolleyError error,String tag,int callbackId) {
        // Errors are logged for every tag except the version-upgrade request, which fails
        // silently.
        if (!"upgrade_app_version".equals(tag)) {
            Log.d("VOLLEY RESPONSE","Error");
        }
    }

}
