/*
 * Runs the detail screen for one tournament: a three-tab pager (brackets, overview, matches) under
 * a header with favourite, pin, notification-bell and back controls. onCreate binds the views,
 * reads the tournament id and push flags from the launching intent, starts the info request when
 * opened from a push, and then builds the pager and listeners. parseIntentExtras has to run before
 * loadTournamentInfo and setupViews, because both read pushReceived, PushId and tournamentId.
 * Header state is set through the public setters, and each toggle flips its local flag, swaps the
 * icon, sends a request through the shared FavoriteRequests instance and, for favourites and
 * notifications, posts a sticky EventBus event. onNewIntent re-reads the extras so the same screen
 * can show a tournament from a newer intent.
 */
package com.torrilor.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.adapter.TabsPagerAdapter;
import com.torrilor.app.Application;
import com.torrilor.fragment.tournamentinfo.TournamentBracketsFragment;
import com.torrilor.fragment.tournamentinfo.TournamentInformationFragment;
import com.torrilor.fragment.tournamentinfo.TournamentMatchesFragment;
import com.torrilor.model.FcmDataModel;
import com.torrilor.model.eventmodels.TournamentNotificationStatusModel;
import com.torrilor.model.eventmodels.TournamentsTabEvent;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.UiHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.network.FavoriteRequests;
import app.core.AppInitializer;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object takes the pager, click, network-request and tab callbacks; onClick tells the header
 * controls apart by view id.
 */
public class TournamentDetailActivity extends AppCompatActivity
		implements ViewPager.OnPageChangeListener,
		View.OnClickListener, RequestListener,
		TabLayout.OnTabSelectedListener {

	/**
	 * Read by toggleFavourite before it flips, so it decides both the branch taken and the value
	 * sent to the server.
	 */
	private boolean favourited = false;
	/**
	 * If either notification flag is true, a bell tap offers to turn notifications off, and
	 * removing the favourite asks whether to drop them.
	 */
	private boolean notificationsEnabled = false;
	private boolean allNotificationsEnabled = false;
	private String tournamentName;
	/**
	 * Created in loadTournamentInfo; the favourite, pin, notification and refresh paths all call
	 * it, so onCreate must have run loadTournamentInfo first.
	 */
	private FavoriteRequests tournamentApi;


	private String gameName;

	private Snackbar proTipSnackbar = null;
	private boolean pinned = false;

	private long tournamentId;

	/**
	 * Set from the intent in parseIntentExtras; it gates the info request, the starting tab and
	 * the brackets fragment's push mode.
	 */
	private boolean pushReceived = false;
	/**
	 * Passed to the pager adapter and the brackets fragment as a reference id; it stays null
	 * unless the intent carries it.
	 */
	private String PushId;

	@BindView(R.id.htab_viewpager)
	ViewPager viewPager;
	@BindView(R.id.toolbar_one)
	Toolbar toolBar;
	@BindView(R.id.htab_tabs)
	TabLayout tabLayout;
	@BindView(R.id.htab_appbar_2)
	AppBarLayout appBarLayout;
	@BindView(R.id.favorite_icon)
	ImageView favIcon;
	@BindView(R.id.htab_maincontent)
	CoordinatorLayout rootLayout;
	@BindView(R.id.notification_icon)
	ImageView notificationIcon;
	@BindView(R.id.notify_layout)
	RelativeLayout notifyLayout;
	@BindView(R.id.tmnt_title)
	TextView title;
	@BindView(R.id.action_bar_bg)
	RelativeLayout imgActionBarBg;
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.p_bar) ProgressBar progressBar;
	@BindView(R.id.parent_layout)
	RelativeLayout parentLayout;
	@BindView(R.id.pin_ic) AppCompatImageView pinIcon;

	public AppCompatImageView getPinIcon() {
		return pinIcon;
	}

	public TextView getTitleView() {
		return title;
	}

	/**
	 * Lets the first selection of the matches tab skip the forced reload; onTabSelected keeps it
	 * true while the device is offline.
	 */
	private boolean firstMatchesLoad = true;

	public long getTournamentId() {
		return tournamentId;
	}

	@BindView(R.id.no_internet_layout) RelativeLayout noInternetLayout;
	@BindView(R.id.img_game) CircleImageView imgGame;
	@BindView(R.id.img_torrilor_large) AppCompatImageView imgTorrilor;
	@BindView(R.id.view_no_internet) RelativeLayout viewNoInternet;
	@BindView(R.id.txt_offline) TextView txtOffline;
	@BindView(R.id.view_retry) RelativeLayout viewRetry;
	/**
	 * Checked by the retry button to decide between reloading and the offline message.
	 */
	private MerlinsBeard connectionMonitor;


	public void hideNoInternet()
	{
		noInternetLayout.setVisibility(View.GONE);
	}

	public void showOfflineMessage(String offline)
	{
	}

	public void reloadData()
	{

	}

	/**
	 * Runs before any child view sees the touch, so a tap anywhere on the screen reaches the
	 * pro-tip check.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Any touch dismisses the pro tip and counts it as seen
			if (proTipSnackbar != null && proTipSnackbar.isShown()) {
				proTipSnackbar.dismiss();
				AppPreferences.incrementNotificationToolTipCount();
			}

		}
		// The touch is still passed on, so the same tap also acts on whatever view it landed on.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Called from onCreate and again from the retry button; each call builds a fresh adapter and
	 * registers the tab, page and click listeners again.
	 */
	private void setupViews() {
		setSupportActionBar(toolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setElevation(0.0f);

		setupViewPager(viewPager);
		tabLayout.setupWithViewPager(viewPager);
		// A limit of 3 keeps every one of the three pages attached, so switching tabs does not
		// destroy a fragment's loaded data.
		viewPager.setOffscreenPageLimit(3);

		if (pushReceived)
		{
			// A push notification opens the screen on index 1, the overview tab.
			viewPager.setCurrentItem(1);
		}

		tabLayout.addOnTabSelectedListener(this);
		title.setText(tournamentName);
		viewPager.addOnPageChangeListener(this);

		favIcon.bringToFront();
		favIcon.setOnClickListener(this);
		imgBack.setOnClickListener(this);
		notificationIcon.setOnClickListener(this);
		pinIcon.setOnClickListener(this);

		notifyLayout.setVisibility(View.VISIBLE);
		notifyLayout.bringToFront();

	}

	/**
	 * Tab order here is the index used by setCurrentItem and by the switch in onTabSelected(TabLayout.Tab): 0
	 * brackets, 1 overview, 2 matches.
	 */
	private void setupViewPager(ViewPager viewPager) {
		// The adapter receives PushId so the pages can carry the notification reference.
		TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), PushId);
		adapter.addFragment(new TournamentBracketsFragment(), getString(R.string.brackets_and_standings_1));
		adapter.addFragment(new TournamentInformationFragment(), getString(R.string.overview));
		adapter.addFragment(new TournamentMatchesFragment(), getString(R.string.matches));
		viewPager.setAdapter(adapter);
	}


	/**
	 * The request object is always created here; the detail request is only sent when the screen
	 * was opened from a push.
	 */
	private void loadTournamentInfo() {
		tournamentApi = new FavoriteRequests(this);

		if (pushReceived)
		{
			// The tag string names this request in the listener callbacks; the device's default
			// time-zone id is sent along with the tournament id and PushId.
			tournamentApi.fetchTournamentDetails("https://api.esports-service.example/v1/esports/tournament/%1$s/detail/info?ref=pn&ref_id=%2$s", "Tournament_information", tournamentId, TimeZone.getDefault().getID(), PushId);

		}

	}

	/**
	 * Same request as loadTournamentInfo but it reuses the existing tournamentApi; onNewIntent
	 * calls it after re-reading the extras.
	 */
	private void refreshTournamentInfo() {
		if (pushReceived) {
			tournamentApi.fetchTournamentDetails("https://api.esports-service.example/v1/esports/tournament/%1$s/detail/info?ref=pn&ref_id=%2$s", "Tournament_information", tournamentId, TimeZone.getDefault().getID(), PushId);

		}

	}

	/**
	 * The server call gets the flag value from before the flip, so true there means "remove". The
	 * two branches set different result codes for the calling screen. Both branches post a sticky
	 * event keyed by "notifyId" so other screens can update the same tournament.
	 */
	private void toggleFavourite() {
		TournamentsTabEvent event = new TournamentsTabEvent();
		UiHelper uiHelper = new UiHelper();
		if (favourited) {
			setResult(22);
			favIcon.setImageResource(R.drawable.ic_favourite_inactive);
			tournamentApi.updateFavourite(tournamentId, "tournament_favorite", gameId, favourited);

			favourited = false;

			// Removing the favourite while any notifications are on opens a dialog; its buttons
			// show the removal snackbar, so removing with notifications off shows none.
			if (notificationsEnabled || allNotificationsEnabled) {
				confirmRemoveNotifications();
			}

			HashMap<String, Long> gameMap = new HashMap<>();
			gameMap.clear();
			gameMap.put("notifyId", tournamentId);
			event.setKey(gameMap);
			event.setFavourited(favourited);
			// Sticky, so a subscriber that registers after this post still gets the latest
			// favourite state.
			EventBus.getDefault().postSticky(event);


		} else {
			setResult(24);
			favIcon.setImageResource(R.drawable.ic_favourite_active);
			tournamentApi.updateFavourite(tournamentId, "tournament_favorite", gameId, favourited);

			favourited = true;

			// Only the add branch shows a snackbar directly.
			uiHelper.showSnackbar(rootLayout,"Tournament added to favorites",this);

			HashMap<String, Long> gameMap = new HashMap<>();
			gameMap.clear();
			gameMap.put("notifyId", tournamentId);
			event.setKey(gameMap);
			event.setFavourited(favourited);
			EventBus.getDefault().postSticky(event);
		}
	}


	/**
	 * Both buttons show the removal snackbar; only Yes calls disableNotifications, greys the bell
	 * and clears both notification flags.
	 */
	private void confirmRemoveNotifications() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to remove notifications too?");
		builder.setCancelable(true);
		UiHelper uiHelper = new UiHelper();


		builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				uiHelper.showSnackbar(rootLayout,"Tournament removed from favorites", getApplicationContext());
				tournamentApi.disableNotifications(gameId, tournamentId, "disable_all_tmnt");
				notificationIcon.setImageResource(R.drawable.ic_bell_ash_new);
				allNotificationsEnabled = false;
				notificationsEnabled = false;
				dialog.cancel();
			}
		});
		builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				uiHelper.showSnackbar(rootLayout,"Tournament removed from favorites", getApplicationContext());
				dialog.cancel();
			}
		});


		builder.create().show();
	}

	public ImageView getFavIcon() {
		return favIcon;
	}

	/**
	 * Only the exact string "completed" hides the bell and favourite icons; the argument must be
	 * non-null, since equals is called on it.
	 */
	public void hideControlsIfCompleted(String tournamentOverviewStatus) {
		if (tournamentOverviewStatus.equals("completed")) {
			notificationIcon.setVisibility(View.GONE);
			favIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the screen height in pixels as the application's item limit; calling it from onResume
	 * refreshes it each time the screen returns, including after rotation.
	 */
	private void saveScreenHeight() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		Application.getInstance().setItemLimit(height);
	}

	/**
	 * LENGTH_INDEFINITE keeps the tip up until the next touch, which dispatchTouchEvent turns into
	 * a dismiss and a count increment.
	 */
	private void showProTip() {
		proTipSnackbar = Snackbar.make(parentLayout, getResources().getString(R.string.pro_tip), Snackbar.LENGTH_INDEFINITE);
		proTipSnackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.news_update_bg_blue));
		proTipSnackbar.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.favorite_icon:
				toggleFavourite();
				break;
			case R.id.img_back:
				// Opened from a notification: go to the main screen instead of closing the app
				if (isTaskRoot()) {
					startActivity(new Intent(this, MainActivity.class));
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_bottom);
					finish();
				} else {
					onBackPressed();
				}
				break;
			case R.id.notification_icon:
				// A count below 1 means the tip has never been dismissed by a touch, so it is
				// shown again on each bell tap until then.
				if (AppPreferences.getNotificationToolTipCount() < 1) {
					showProTip();
				}

				if (notificationsEnabled || allNotificationsEnabled) {
					showNotificationDialog(false);
				} else {
					showNotificationDialog(true);
				}
				break;
			case R.id.pin_ic:
				togglePin();
				break;
			default:
				Log.d("CLICK ID", "Error");
		}
	}

	/**
	 * The icon, the flag and the toast change before the pin or unpin request is sent. The body
	 * carries tournament_id and the current gameId, and the two tags let the request callbacks
	 * tell pin from unpin.
	 */
	private void togglePin() {
		if (pinned) {

			JSONObject params = new JSONObject();
			try {
				params.put("tournament_id", tournamentId);
				params.put("game_id", gameId);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			pinIcon.setImageResource(R.drawable.ic_follow_tournament);
			Toast.makeText(this, "Event unfavorited", Toast.LENGTH_SHORT).show();

			pinned = false;

			tournamentApi.postJson("https://api.esports-service.example/v1/esports/tournament/unpin/", "unpin_tournaments", params);

		} else {

			JSONObject params = new JSONObject();
			try {
				params.put("tournament_id", tournamentId);
				params.put("game_id", gameId);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			pinIcon.setImageResource(R.drawable.ic_unfollow_tournaments);
			pinned = true;

			Toast.makeText(this, "Event favorited", Toast.LENGTH_SHORT).show();

			tournamentApi.postJson("https://api.esports-service.example/v1/esports/tournament/pin/", "pin_tournaments", params);

		}

	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// ButterKnife.bind must follow setContentView, because the bindings look up views in the
		// layout it inflates.
		setContentView(R.layout.activity_tournament_detail_screen);
		ButterKnife.bind(this);
		
		MerlinBuilder builder = new Merlin.Builder();

		builder.withConnectableCallbacks();

		builder.build(this);
		// MerlinsBeard answers connectivity queries on demand; the retry button uses it.
		connectionMonitor = MerlinsBeard.from(this);

		// Order matters: the extras fill tournamentId and the push fields, loadTournamentInfo
		// creates tournamentApi, and setupViews then uses both.
		parseIntentExtras();
		loadTournamentInfo();
		setupViews();


		CommonUtils.setTransparentNavigationBar(this);

		// On recreation the default bracket, analytics and initializer are skipped; the
		// navigation bar styling above and the retry listener below run on every create.
		if (savedInstanceState == null) {
			AppPreferences.saveDefaultBracket(getApplicationContext(), "UB");
			LogUtils.log("Tournament Detail");
			AppInitializer.initialize();
		}



		// When connected, retry reloads and rebuilds the pager; otherwise it shows the offline
		// message.
		viewRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if(connectionMonitor.isConnected() )
				{
					reloadData();
					setupViews();
				}
				else {
					showOfflineMessage(getString(R.string.currently_offline));
				}
			}
		});
		AppPreferences.isPremium(getApplicationContext());

	}

	/**
	 * With no extras, nothing is read: tournamentId stays 0 and pushReceived keeps its previous
	 * value.
	 */
	private void parseIntentExtras() {
		if (getIntent().getExtras() != null) {
			String payload = getIntent().getExtras().getString("n_payload");

			// The assignment stores the push flag and tests it at once; PushId is read only when
			// the flag is true.
			if (pushReceived = getIntent().getExtras().getBoolean("push_recieved")) {
				PushId = getIntent().getStringExtra("push_id");
			}

			if (payload != null) {

				// A notification payload is JSON. Gson reads numbers in its untyped data map as
				// Double, hence the cast before longValue: for example, a t_id of 1234 arrives as
				// 1234.0 and becomes 1234L.
				FcmDataModel model = new Gson().fromJson(payload, FcmDataModel.class);
				tournamentId = ((Double) model.getData().get("t_id")).longValue();
				// In the payload branch PushId is read whatever the push flag says, and
				// tournamentName is not set, so the title keeps its earlier value.
				PushId = getIntent().getStringExtra("push_id");
				LogUtils.log("Tournament Detail from PN");
				Amplitude.getInstance().logEvent("Tournament Detail from PN");
			} else {
				// A missing id falls back to 0.
				tournamentId = getIntent().getLongExtra("tournament_id", 0);
				tournamentName = getIntent().getStringExtra("tournament_name");
				getIntent().getStringExtra("game_name");
			}
		}
	}

	/**
	 * The hardware back key at the task root opens MainActivity instead of leaving the app, and
	 * returning true stops the default back handling; other keys and non-root cases go to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isTaskRoot()) {
				startActivity(new Intent(this, MainActivity.class));
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_bottom);
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		parseIntentExtras();
		refreshTournamentInfo();
		// The overview fragment, if it exists yet, reloads with the newly parsed tournamentId.
		if (getInfoFragment() != null) {
			getInfoFragment().loadTournamentInfo(tournamentId);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int action = item.getItemId();
		// The toolbar up arrow always just finishes, without the task-root check used by the back
		// icon and back key.
		if (action == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
		saveScreenHeight();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Each time the pager settles after a swipe or a tab tap, the overview's scroll view is
		// reset to the top.
		if (state == ViewPager.SCROLL_STATE_SETTLING) {
			getInfoFragment().getScrollView().scrollTo(0, 0);
		} else {
			Log.d("PAGE POSITION", "Error");
		}
	}


	/**
	 * Only the pin and unpin tags are named, and both do nothing; any other tag is logged.
	 */
	@Override
	public void onRequestSuccess(String response, String requestTag, int id) {
		switch (requestTag) {
			case "pin_tournaments":

				break;
			case "unpin_tournaments":

				break;
			default:
				Log.d("RESPONSE TAG", "error");
		}
	}

	@Override
	public void onRequestError(VolleyError error, String requestTag, int id) {
		switch (requestTag) {
			case "pin_tournaments":

				break;
			case "unpin_tournaments":

				break;
			default:
				Log.d("VOLLEY TAG", "error");
		}
	}


	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameName() {
		return gameName;
	}

	public ImageView getNotificationIcon() {
		return notificationIcon;
	}

	public CircleImageView getGameImage() {
		return imgGame;
	}


	/**
	 * Stores the id used by the favourite, pin and notification requests, then logs an analytics
	 * event with both ids, so tournamentId should already be parsed; if building the JSON fails,
	 * the event is logged with whatever fields were added.
	 */
	public void setGameId(long gameId) {
		this.gameId = gameId;
		JSONObject object = new JSONObject();
		try {
			object.put("Tournament ID", this.tournamentId);
			object.put("Game ID", this.gameId);
		} catch (JSONException e) {

		}
		Amplitude.getInstance().logEvent("Tournament Detail", object);
	}

	/**
	 * Stays 0 until setGameId is called, and any request sent before that carries 0.
	 */
	private long gameId;

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Each case asks the adapter for the fragment at the tab's position, then loads it only if
		// needed.
		switch (tab.getPosition()) {
			case 0:
				TournamentBracketsFragment bracketsFragment = (TournamentBracketsFragment) viewPager.getAdapter().instantiateItem(viewPager, tab.getPosition());
				// The ref id and push mode are set before the fetch so the fetch can use them; the
				// fetch runs only if the fragment has no data yet.
				bracketsFragment.setRefId(PushId);

				if (pushReceived)
				{
					bracketsFragment.setFromPushNotification(true);
				}


				if (!bracketsFragment.isDataLoaded())
					bracketsFragment.fetchTournamentInfo();
				break;
			case 1:
				TournamentInformationFragment tournamentInfoFragment = (TournamentInformationFragment) viewPager.getAdapter().instantiateItem(viewPager, tab.getPosition());
				if (!tournamentInfoFragment.isDataLoaded())
					tournamentInfoFragment.loadTournamentInfo(tournamentId);
				break;
			case 2:

				TournamentMatchesFragment matchesFragment = (TournamentMatchesFragment) viewPager.getAdapter().instantiateItem(viewPager, tab.getPosition());
				// Example: the first selection while online skips the reload and sets the flag to
				// false, so the next selection forces a reload. If the device is offline at a
				// selection, the flag becomes true and the following selection skips the reload.
				if (!firstMatchesLoad) {
					if (matchesFragment != null) {
						matchesFragment.setDataRequested(false);
						matchesFragment.loadMatchesOnce();

					}
				}
				firstMatchesLoad = !CommonUtils.isNetworkAvailable((Context) this);
				LogUtils.log("Tournament - Matches");
				Amplitude.getInstance().logEvent("Tournament - Matches");
				break;
			default:
				Log.d("TAB POSITION", "Error");
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	/**
	 * Scans the fragments attached to the support fragment manager and returns the first overview
	 * fragment, or null before the pager has created one.
	 */
	public TournamentInformationFragment getInfoFragment() {
		if (getSupportFragmentManager() != null) {
			List<Fragment> fragments = getSupportFragmentManager().getFragments();
			for (Fragment fragment : fragments) {
				if (fragment instanceof TournamentInformationFragment) {
					return (TournamentInformationFragment) fragment;
				}
			}
		}
		return null;
	}

	/**
	 * The public setters load header state from outside; the toggles and dialogs then read and
	 * change these flags.
	 */
	public void setFavourited(boolean favourited) {
		this.favourited = favourited;
	}

	public void setNotificationsEnabled(boolean notificationsEnabled) {
		this.notificationsEnabled = notificationsEnabled;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public void setAllNotificationsEnabled(boolean allNotificationsEnabled) {
		this.allNotificationsEnabled = allNotificationsEnabled;
	}

	/**
	 * toTurnOn picks the message. Yes applies the requested change, sets both notification flags
	 * together, swaps the bell icon and posts the new status.
	 */
	private void showNotificationDialog(boolean toTurnOn) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (toTurnOn)
			builder.setMessage(getString(R.string.turn_on_notifications_1));
		else
			builder.setMessage(getString(R.string.turn_off_notifications_1));
		builder.setCancelable(true);
		UiHelper uiHelper = new UiHelper();


		builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (toTurnOn) {
					tournamentApi.enableNotifications(gameId, tournamentId,"enable_all_tmnt");
					notificationIcon.setImageResource(R.drawable.ic_bell_red_new);
					allNotificationsEnabled = true;
					notificationsEnabled = true;
					postNotificationStatus(true);
				} else {
					tournamentApi.disableNotifications(gameId,tournamentId,"disable_all_tmnt");
					notificationIcon.setImageResource(R.drawable.ic_bell_ash_new);
					allNotificationsEnabled = false;
					notificationsEnabled = false;
					postNotificationStatus(false);
				}
				dialog.cancel();
			}
		});
		// Declining turning them on confirms them off; declining turning them off leaves them as
		// they are, some or all on.
		builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (toTurnOn) {
					tournamentApi.disableNotifications(gameId, tournamentId, "disable_all_tmnt");
					notificationIcon.setImageResource(R.drawable.ic_bell_ash_new);
					allNotificationsEnabled = false;
					notificationsEnabled = false;
					postNotificationStatus(false);
				}
				dialog.cancel();
			}
		});


		builder.create().show();
	}

	/**
	 * Posted sticky, so a subscriber that registers later still receives the last notification
	 * status.
	 */
	private void postNotificationStatus(boolean enabled) {
		TournamentNotificationStatusModel event = new TournamentNotificationStatusModel(enabled);
		EventBus.getDefault().postSticky(event);
	}
}
