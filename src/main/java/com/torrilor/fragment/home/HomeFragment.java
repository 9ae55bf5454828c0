/*
 * Puts a pager of four child pages (feed, matches, tournaments, profile) inside MainActivity and
 * keeps the activity's toolbar, menu, title, refresh button and floating button in step with
 * whichever page is shown. Lifecycle order matters. onAttach stores the host as three interfaces,
 * onCreateView binds the pager, and onActivityCreated then builds the adapter and links it to the
 * activity's TabLayout. After that, page swipes reach onPageSelected, and tab taps reach
 * onTabSelected and onTabReselected. The index getters read the adapter's cached pages. An
 * EventBus "refreshTabs" event, received only between onStart and onStop, rebuilds the matches and
 * feed page views.
 */
package com.torrilor.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.adapter.TabPagerAdapter;
import com.torrilor.fragment.HomeTabV2Fragment;
import com.torrilor.fragment.MatchesTabFragment;
import com.torrilor.fragment.NewProfileFragment;
import com.torrilor.fragment.TournamentTabV2Fragment;
import com.torrilor.model.eventmodels.HomeFragmentEventModel;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;
import app.callback.MenuListener;
import app.callback.ViewStateListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the four-page home pager and reacts to both pager page changes and tab reselection from
 * the host activity's tab bar, adjusting the host's toolbar and title state per page.
 */
public class HomeFragment extends Fragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Filled by ButterKnife in onCreateView; setupViewPager needs it non-null, so it must run
     * after binding.
     */
    @BindView(R.id.home_vp)
    ViewPager homeVP;
    /**
     * Kept from onAttach so setupViewPager can read the launch intent and load drawables while
     * getActivity() is used elsewhere.
     */
    private FragmentActivity hostActivity;
    /**
     * Same host object as hostActivity, cast in onAttach; used only to change the title to "my
     * events" on page 1.
     */
    private MenuListener hostListener;
    private TabPagerAdapter pagerAdapter;
    /**
     * Same host object as hostActivity, cast in onAttach; every page and tab handler drives title,
     * search, mute, pencil, logo and flag visibility through it.
     */
    private ViewStateListener tabController;
    /**
     * Created in onActivityCreated, so onResume, which runs later, finds it set whenever a context
     * existed then.
     */
    private FirebaseAnalytics analytics;

    /**
     * Detaching and re-attaching the cached home page in one transaction forces its view to be
     * rebuilt; the page is skipped when absent from the adapter cache or when isAdded() is false.
     */
    private void reattachHomeTab() {
        Fragment frag = getHomeTabFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (frag != null && frag.isAdded()) {
            ft.detach(frag);
            ft.attach(frag);
            // commitAllowingStateLoss avoids the IllegalStateException that commit() throws once
            // the child fragment manager has saved state, so a late refresh event does not crash.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, because unregistering twice is guarded against here
        // and in onStop(), whichever runs first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics
                .setCurrentScreen(getActivity(),
                    HomeFragment.class.getSimpleName(),
                    HomeFragment.class.getSimpleName());
        }
        // The menu selection position is reset to 0 on every resume, whichever page is shown.
        AppPreferences.saveMenuSelectionPosition(0, getActivity());
        if (getActivity() != null && (getActivity() instanceof MainActivity)) {
            MainActivity activity = (MainActivity) getActivity();
            // Tab 3 is the profile page, because setupViewPager adds NewProfileFragment fourth and
            // the TabLayout mirrors the pager.
            if (activity.getTabLayout().getSelectedTabPosition() == 3) {
                // The Handler is made on the main thread in onResume, so the runnable runs there
                // 100 ms later.
                new Handler()
                    .postDelayed(
                        () -> {
                            // The fragment may have been detached during the 100 ms delay, so the
                            // host is checked again before touching its views.
                            if (getActivity() != null && (getActivity() instanceof MainActivity)) {
                                ((MainActivity) getActivity()).getSettingsButton().setVisibility(View.VISIBLE);
                                // The highlight icon stays visible only until the profile settings
                                // icon has been clicked at least once (count below 1).
                                if (AppPreferences.getProfileSettingsIconClickCount() < 1) {
                                    ((MainActivity) getActivity()).getSettingsHighlightIcon().setVisibility(View.VISIBLE);
                                }
                            }
                        },
                        100);
            }
            // On the first tab the settings controls and bottom bar are hidden and the title is
            // off, and setMuted gets true.
            if (((MainActivity) Objects.requireNonNull(getActivity())).getTabLayout().getSelectedTabPosition()
                == 0) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.getAppBarLayout().setExpanded(true);
                mainActivity.getSettingsButton().setVisibility(View.GONE);
                mainActivity.getSettingsHighlightIcon().setVisibility(View.GONE);
                mainActivity.getBottomBar().setVisibility(View.GONE);
                tabController.setTitleVisible(false);
                tabController.setEditPencilVisible(false);
                tabController.setSearchVisible(true);
                tabController.setMuted(true);
                // requireNonNull throws NullPointerException if the activity has no menu
                // controller at this point.
                Objects.requireNonNull(((MainActivity) getActivity()).getMenuController()).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The (Object) cast selects ButterKnife's bind(Object, View) overload, which fills homeVP
        // from the inflated root.
        ButterKnife.bind((Object) this, rootView);
        // Throws ClassCastException if the host is not MainActivity; a null context passes the
        // cast and fails at requireNonNull below.
        MainActivity act = (MainActivity) getContext();

        Amplitude.getInstance().logEvent("Home");
        LogUtils.log("Home");
        // The floating button's click only records analytics here; it opens nothing.
        Objects.requireNonNull(act)
            .getFloatingActionButton()
            .setOnClickListener(
                view -> {
                    Amplitude.getInstance().logEvent("Tap on New Post button");
                    LogUtils.log("Tap on New Post button");
                });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded so repeated onStart() calls never register the same subscriber twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Pairing this with onStart means events reach onEvent only while the fragment is started,
        // so onDestroy's check is usually a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        // Only delegates to the base class; onActivityCreated calls it with true.
        super.setMenuVisibility(isVisibleToUser);
    }

    @Subscribe
    public void onEvent(HomeFragmentEventModel homeFragmentEventModel) {
        // Only the first key of the event payload is inspected.
        String eventType =
            (String) ((Map.Entry) homeFragmentEventModel.getKey().entrySet().iterator().next()).getKey();
        // Matches tab first, then feed tab, each rebuilt only if cached and added; any other key
        // is only logged. An empty payload map makes iterator().next() throw
        // NoSuchElementException before this point.
        if ("refreshTabs".equals(eventType)) {
            reattachMatchesTab();
            reattachHomeTab();
        } else {
            Log.d("KEY", "Error");
        }
    }

    /**
     * Null until setupViewPager has run.
     */
    public TabPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Returns null before setupViewPager or while page 0 is not cached; otherwise the cast throws
     * ClassCastException if page 0 is not a HomeTabV2Fragment.
     */
    public HomeTabV2Fragment getHomeTabFragment() {
        return pagerAdapter != null && pagerAdapter.getCachedFragment(0) != null
            ? (HomeTabV2Fragment) pagerAdapter.getCachedFragment(0)
            : null;
    }

    /**
     * Runs only when the host is MainActivity and the stored spinner position is 0 or 1; for any
     * other value, swipes leave the toolbar unchanged. Each handled position is saved with
     * AppPreferences.saveCurrentTabPosition.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onPageSelected(int position) {
        if (hostActivity instanceof MainActivity) {
            MainActivity act = (MainActivity) hostActivity;
            TextView title = act.getTitleText();
            if (AppPreferences.getSpinnerSelectionPosition(getContext()) == 0
                || AppPreferences.getSpinnerSelectionPosition(getContext()) == 1) {
                // Example: a swipe to page 1 with spinner position 0 hides the title, shows page
                // refresh, mutes, and sets the title to "my events". With spinner position 1, the
                // same swipe keeps the old title text.
                switch (position) {
                    case 0:
                        title.setVisibility(View.VISIBLE);
                        AppPreferences.saveCurrentTabPosition(position);
                        act.getSpinnerLayout().setVisibility(View.GONE);
                        tabController.setEditPencilVisible(false);
                        title.setVisibility(View.VISIBLE);
                        tabController.setSearchVisible(true);
                        tabController.setMuted(false);
                        if (getContext() instanceof MainActivity) {
                            MainActivity context = (MainActivity) getContext();
                            context.getPageRefresh().setVisibility(View.GONE);
                        }
                        if (CommonUtils.isNetworkAvailable(getContext())) {
                            act.getFloatingActionButton().hide();
                        } else {
                            act.getFloatingActionButton().hide();
                        }
                        break;
                    case 1:
                        AppPreferences.saveCurrentTabPosition(position);
                        title.setVisibility(View.GONE);
                        act.getSettingsButton().setVisibility(View.GONE);
                        act.getSettingsHighlightIcon().setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                        tabController.setSearchVisible(true);
                        if (getContext() instanceof MainActivity) {
                            MainActivity context = (MainActivity) getContext();
                            context.getPageRefresh().setVisibility(View.VISIBLE);
                        }
                        tabController.setMuted(true);
                        tabController.setEditPencilVisible(false);
                        act.getFloatingActionButton().hide();
                        if (AppPreferences.getSpinnerSelectionPosition(getContext()) == 0) {
                            hostListener.onTitleChanged(act.getString(R.string.my_events));
                        }
                        break;
                    case 2:
                    // Pages 2 and 4 only hide page refresh and save the position, leaving the
                    // other toolbar items as they were.
                    case 4:
                        if (getContext() instanceof MainActivity) {
                            MainActivity context = (MainActivity) getContext();
                            context.getPageRefresh().setVisibility(View.GONE);
                        }
                        AppPreferences.saveCurrentTabPosition(position);
                        break;
                    case 3:
                        if (getContext() instanceof MainActivity) {
                            MainActivity context = (MainActivity) getContext();
                            context.getPageRefresh().setVisibility(View.GONE);
                        }
                        title.setVisibility(View.VISIBLE);
                        AppPreferences.saveCurrentTabPosition(position);
                        act.getSpinnerLayout().setVisibility(View.GONE);
                        tabController.setEditPencilVisible(false);
                        title.setVisibility(View.VISIBLE);
                        tabController.setSearchVisible(true);
                        tabController.setMuted(false);
                        break;
                    default:
                        // Positions outside 0 to 4 change nothing and are only logged.
                        Log.d("POSITION", "Error");
                        break;
                }
            }
        }
    }

    public ViewPager getViewPager() {
        return homeVP;
    }

    /**
     * Page 1; null before setupViewPager or while uncached, and ClassCastException if the page has
     * another type.
     */
    public MatchesTabFragment getMatchesTabFragment() {
        return pagerAdapter != null && pagerAdapter.getCachedFragment(1) != null
            ? (MatchesTabFragment) pagerAdapter.getCachedFragment(1)
            : null;
    }

    /**
     * Requires setupViewPager to have set pagerAdapter. It differs from getNewProfileFragment
     * because a page 3 of another type gives null here instead of a ClassCastException.
     */
    public NewProfileFragment getProfileFragment() {
        return pagerAdapter.getCachedFragment(3) != null
            && pagerAdapter.getCachedFragment(3) instanceof NewProfileFragment
            ? (NewProfileFragment) pagerAdapter.getCachedFragment(3)
            : null;
    }

    /**
     * Null-safe on the adapter, but the cast throws if page 3 is not a NewProfileFragment.
     */
    public NewProfileFragment getNewProfileFragment() {
        return pagerAdapter != null && pagerAdapter.getCachedFragment(3) != null
            ? (NewProfileFragment) pagerAdapter.getCachedFragment(3)
            : null;
    }

    /**
     * Page 2; null before setupViewPager or while uncached.
     */
    public TournamentTabV2Fragment getTournamentTabFragment() {
        return pagerAdapter != null && pagerAdapter.getCachedFragment(2) != null
            ? (TournamentTabV2Fragment) pagerAdapter.getCachedFragment(2)
            : null;
    }

    /**
     * The list order fixes the page indices that the getters read: 0 feed, 1 matches, 2
     * tournaments, 3 profile. Each call makes fresh page instances and a new adapter.
     */
    public void setupViewPager() {
        ArrayList tabs = new ArrayList<Fragment>();
        tabs.clear();
        tabs.add(new HomeTabV2Fragment());
        tabs.add(new MatchesTabFragment());
        tabs.add(new TournamentTabV2Fragment());
        tabs.add(new NewProfileFragment());
        // The child fragment manager makes the pages nested fragments, so the detach/attach
        // refreshes above go through the same manager.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        homeVP.setAdapter(pagerAdapter);
        Bundle args = hostActivity.getIntent().getExtras();
        // A launch intent with "from_local_notification" true opens on the matches page (index 1)
        // instead of page 0.
        if (args != null && args.getBoolean("from_local_notification")) {
            homeVP.setCurrentItem(1);
        }
        // A limit of 5 exceeds the four pages, so no page is destroyed for being far from the
        // current one, and cached pages stay reachable through the getters.
        homeVP.setOffscreenPageLimit(5);
        // Registers this fragment so swipes reach onPageSelected.
        homeVP.addOnPageChangeListener(this);
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views below
            // must be set after this call or they would be replaced.
            activity.getTabLayout().setupWithViewPager(homeVP);
            // Adds this fragment as a second tab listener, alongside the one setupWithViewPager
            // installs, so taps reach onTabSelected and onTabReselected.
            activity.getTabLayout().addOnTabSelectedListener(this);
        }
        // Inflated with a null parent, so the layout's root layout params are dropped; the
        // TabLayout supplies its own.
        View newsTabView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_custom_view, null);
        ImageView feedTabIcon = newsTabView.findViewById(R.id.feeds_tab_icon);
        TextView feedTabTitle = newsTabView.findViewById(R.id.title);
        feedTabTitle.setTypeface(Fonts.proximaNovaRegular());
        feedTabTitle.setTextColor(getResources().getColorStateList(R.color.tab_text_color_selector));
        feedTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(hostActivity, R.drawable.news_tab_icon_selector));

        View socialStreamTabView =
            LayoutInflater.from(getActivity()).inflate(R.layout.social_stream_tab_custom_view, null);
        ImageView socialStreamTabIcon = socialStreamTabView.findViewById(R.id.social_stream_tab_icon);
        TextView socialStreamTabTitle = socialStreamTabView.findViewById(R.id.title);
        socialStreamTabTitle.setTypeface(Fonts.proximaNovaRegular());
        socialStreamTabTitle.setTextColor(getResources().getColorStateList(R.color.tab_text_color_selector));
        socialStreamTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(hostActivity, R.drawable.social_tab_icon_selector));
        View profileTabView =
            LayoutInflater.from(getActivity()).inflate(R.layout.profile_tab_custom_view, null);
        ImageView profileTabIcon = profileTabView.findViewById(R.id.stream_tab_icon);
        TextView profileTabTitle = profileTabView.findViewById(R.id.profile_title);
        profileTabTitle.setTypeface(Fonts.proximaNovaRegular());
        profileTabTitle.setTextColor(getResources().getColorStateList(R.color.tab_text_color_selector));
        profileTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(hostActivity, R.drawable.stream_tab_selector));

        // This favorites-styled view goes to tab 2 and the profile view to tab 3; see the
        // assignments below.
        View streamTabView = LayoutInflater.from(getActivity()).inflate(R.layout.stream_tab_custom_view, null);
        ImageView streamTabIcon = streamTabView.findViewById(R.id.stream_tab_icon);

        TextView streamTabTitle = streamTabView.findViewById(R.id.fav_title);
        streamTabTitle.setTypeface(Fonts.proximaNovaRegular());
        streamTabTitle.setTextColor(getResources().getColorStateList(R.color.tab_text_color_selector));
        streamTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(hostActivity, R.drawable.favorites_tab_selector));

        View matchesTabView = LayoutInflater.from(getActivity()).inflate(R.layout.matches_tab_layout, null);
        ImageView matchesTabIcon = matchesTabView.findViewById(R.id.matches_tab_icon);
        TextView matchesTabTitle = matchesTabView.findViewById(R.id.title);
        matchesTabTitle.setTypeface(Fonts.proximaNovaRegular());
        matchesTabTitle.setTextColor(getResources().getColorStateList(R.color.tab_text_color_selector));
        matchesTabIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(hostActivity, R.drawable.matches_tab_icon_selector));
        // Only tab 0 is null-checked; if fewer than four tabs exist, requireNonNull on tabs 1 to 3
        // throws NullPointerException.
        if (activity != null
            && activity.getTabLayout() != null
            && activity.getTabLayout().getTabAt(0) != null) {
            Objects.requireNonNull(activity.getTabLayout().getTabAt(0)).setCustomView(newsTabView);
            Objects.requireNonNull(activity.getTabLayout().getTabAt(1)).setCustomView(matchesTabView);
            Objects.requireNonNull(activity.getTabLayout().getTabAt(2)).setCustomView(streamTabView);
            Objects.requireNonNull(activity.getTabLayout().getTabAt(3)).setCustomView(profileTabView);
        }
    }

    /**
     * Public counterpart of reattachHomeTab for page 1. The transaction is begun only after the
     * page is known to be added, so nothing is opened when the page is absent.
     */
    public void reattachMatchesTab() {
        Fragment frag = getMatchesTabFragment();
        if (frag != null && frag.isAdded()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (frag.isAdded()) {
                ft.detach(frag);
                ft.attach(frag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps this fragment object, and its fields, across host
        // recreation.
        setRetainInstance(true);
        // Placed here rather than in onCreateView's caller chain because it needs both homeVP
        // (bound in onCreateView) and hostActivity (set in onAttach).
        setupViewPager();
        setMenuVisibility(true);
        if (getContext() != null) {
            // Analytics stays null without a context, and onResume then dereferences it only when getActivity()
            // is non-null.
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity that also implements MenuListener and
        // ViewStateListener, or one of these casts throws ClassCastException.
        hostActivity = (FragmentActivity) context;
        hostListener = (MenuListener) context;
        tabController = (ViewStateListener) context;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab selection stores the position and sets toolbar, title and menu state for that tab;
        // out-of-range positions are only logged.
        switch (tab.getPosition()) {
            // Feed tab: shows the title and menu and unmutes; analytics logs "Home".
            case 0:
                AppPreferences.saveCurrentTabPosition(tab.getPosition());
                Amplitude.getInstance().logEvent("Home");
                LogUtils.log("Home");
                if (getContext() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getContext();
                    activity.getAppBarLayout().setExpanded(true);

                    activity.getSpinnerLayout().setVisibility(View.GONE);
                    activity.getSettingsButton().setVisibility(View.GONE);
                    activity.getSettingsHighlightIcon().setVisibility(View.GONE);

                    activity.getBottomBar().setVisibility(View.GONE);
                    tabController.setTitleVisible(true);
                    // requireNonNull throws if the activity is gone or has no menu controller.
                    Objects.requireNonNull(((MainActivity) Objects.requireNonNull(getActivity())).getMenuController()).show();
                    tabController.setSearchVisible(true);
                    tabController.setMuted(false);
                    activity.getFloatingActionButton().hide();

                    tabController.setEditProfileVisible(false);
                    tabController.setFlagVisible(false);
                    tabController.setLogoVisible(true);
                }
                break;
            // Matches tab: the only tab that shows page refresh; it also hides the title and
            // mutes.
            case 1:
                AppPreferences.saveCurrentTabPosition(tab.getPosition());

                if (getContext() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getContext();
                    mainActivity.getAppBarLayout().setExpanded(true);
                    mainActivity.getPageRefresh().setVisibility(View.VISIBLE);
                    mainActivity.getSettingsButton().setVisibility(View.GONE);
                    mainActivity.getSettingsHighlightIcon().setVisibility(View.GONE);
                    mainActivity.getBottomBar().setVisibility(View.GONE);
                    tabController.setTitleVisible(false);
                    tabController.setSearchVisible(true);
                    tabController.setMuted(true);
                    tabController.setLogoVisible(true);
                    tabController.setEditProfileVisible(false);
                    tabController.setFlagVisible(false);
                    tabController.setEditPencilVisible(false);
                    Objects.requireNonNull(((MainActivity) Objects.requireNonNull(getActivity())).getMenuController())
                        .show();
                    mainActivity.getFloatingActionButton().hide();

                    Amplitude.getInstance().logEvent("View Match Schedule Tab");
                    LogUtils.log("View Match Schedule Tab");
                }
                break;
            case 2:
                AppPreferences.saveCurrentTabPosition(tab.getPosition());
                if (getContext() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getContext();
                    mainActivity.getAppBarLayout().setExpanded(true);

                    mainActivity.getSpinnerLayout().setVisibility(View.GONE);
                    mainActivity.getSettingsButton().setVisibility(View.GONE);
                    mainActivity.getSettingsHighlightIcon().setVisibility(View.GONE);
                    mainActivity.getBottomBar().setVisibility(View.GONE);
                    tabController.setTitleVisible(true);
                    Objects.requireNonNull(((MainActivity) getActivity()).getMenuController()).show();

                    tabController.showMessage("");
                    tabController.setSearchVisible(true);
                    tabController.setMuted(false);
                    mainActivity.getFloatingActionButton().hide();

                    tabController.setLogoVisible(true);
                    tabController.setEditProfileVisible(false);
                    tabController.setFlagVisible(false);

                    Amplitude.getInstance().logEvent("View Tournament Tab");
                    LogUtils.log("View Tournament Tab");
                }
                break;
            // Profile tab: the only tab besides 4 that hides the menu controller, and the only one
            // that sets the activity title to "Profile".
            case 3:
                AppPreferences.saveCurrentTabPosition(tab.getPosition());
                LogUtils.log("Profile");
                Amplitude.getInstance().logEvent("Profile");
                if (getContext() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getContext();
                    mainActivity.getAppBarLayout().setExpanded(true);

                    mainActivity.getSpinnerLayout().setVisibility(View.GONE);
                    mainActivity.getSettingsButton().setVisibility(View.GONE);
                    mainActivity.getSettingsHighlightIcon().setVisibility(View.GONE);
                    mainActivity.getBottomBar().setVisibility(View.GONE);
                    tabController.setTitleVisible(true);

                    // The profile page loads on demand, only once it is cached in the adapter;
                    // getNewProfileFragment is looked up twice.
                    if (getNewProfileFragment() != null) {
                        getNewProfileFragment().loadIfNeeded();
                    }

                    tabController.setTitleVisible(true);
                    Objects.requireNonNull(
                        Objects.requireNonNull(((MainActivity) getActivity())).getMenuController())
                        .hide();
                    tabController.setSearchVisible(true);
                    tabController.setMuted(false);
                    tabController.setEditPencilVisible(false);
                    // The floating button is hidden only when the network is available; offline,
                    // it keeps its current visibility.
                    if (CommonUtils.isNetworkAvailable(getContext())) {
                        mainActivity.getFloatingActionButton().hide();
                    }
                    tabController.setEditProfileVisible(false);
                    tabController.setFlagVisible(false);
                    tabController.setLogoVisible(true);
                    String actMenuName = String.valueOf(((MainActivity) getActivity()).getTxtTitle());
                    getActivity().setTitle("Profile");
                }
                break;
            // Position 4 is the only case that hides search.
            case 4:
                AppPreferences.saveCurrentTabPosition(tab.getPosition());
                if (getContext() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getContext();
                    mainActivity.getAppBarLayout().setExpanded(true);

                    mainActivity.getSpinnerLayout().setVisibility(View.GONE);
                    mainActivity.getSettingsButton().setVisibility(View.GONE);
                    mainActivity.getSettingsHighlightIcon().setVisibility(View.GONE);
                    mainActivity.getBottomBar().setVisibility(View.GONE);
                    tabController.setTitleVisible(true);
                    Objects.requireNonNull(((MainActivity) getActivity()).getMenuController()).hide();

                    tabController.showMessage("");
                    tabController.setSearchVisible(false);
                    tabController.setMuted(false);
                    mainActivity.getFloatingActionButton().hide();

                    tabController.setLogoVisible(true);
                    tabController.setEditProfileVisible(false);
                    tabController.setFlagVisible(false);
                }
                break;
            default:
                // Other positions change nothing and are only logged.
                Log.d("HOME TAB POSITION", "Error");
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the current tab again returns that page to its start. Feed and tournaments
     * smooth-scroll their list to item 0, and matches scrolls to today and shows page refresh. Tab
     * 3 has no action and only logs.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                // Skipped when the page is not cached or its RecyclerView is not yet available.
                if (getHomeTabFragment() != null
                    && getHomeTabFragment().getRecyclerView() != null) {
                    getHomeTabFragment()
                        .getRecyclerView()
                        .smoothScrollToPosition(0);
                }
                break;
            case 1:
                if (getMatchesTabFragment() != null) {
                    getMatchesTabFragment().scrollToToday();
                }
                if (getContext() instanceof MainActivity) {
                    MainActivity context = (MainActivity) getContext();
                    context.getPageRefresh().setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (getTournamentTabFragment() != null
                    && getTournamentTabFragment().getRecyclerView() != null) {
                    getTournamentTabFragment().getRecyclerView().smoothScrollToPosition(0);
                }
                break;
            default:
                Log.d("TAB POSITION", "Error");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
