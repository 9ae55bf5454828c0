/*
 * Hosts a three-tab ViewPager whose pages come from HomePagerAdapter, plus a no-internet panel
 * with a retry button. onCreateView binds the views and builds the tabs once per view through
 * initTabsIfNeeded. Choosing a tab then asks the page at that position to load its data once. A
 * visibility change can force the team and player pages to refresh when AppPreferences has a
 * pending request. Broadcast receivers for two connectivity actions are registered in onStart and
 * unregistered in onStop. Pages are reached by adapter position: 0 teams, 1 players, 2 explore.
 */
package com.torrilor.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.favorites.HomePagerAdapter;
import com.torrilor.utils.AppPreferences;

import java.util.ArrayList;

public class HomeFavoritesFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    public HomeFavoritesFragment() {

    }


    private BroadcastReceiver internetLostReceiver;
    private BroadcastReceiver internetReconnectedReceiver;
    private FirebaseAnalytics analytics;

    @BindView(R.id.favorites_vp) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;
    private HomePagerAdapter tabAdapter;
    /**
     * Set to true after setupTabs and reset in onCreateView, so each new view gets its tabs built
     * exactly once.
     */
    private boolean tabsLoaded = false;


    @BindView(R.id.no_internet_layout) RelativeLayout noInternetLayout;
    @BindView(R.id.no_internet_txt) TextView noInternetText;
    @BindView(R.id.retry_button) TextView retryButton;
    @BindView(R.id.content_layout) RelativeLayout contentLayout;


    /**
     * Uses the bound views, so it can only run after ButterKnife.bind. Titles come from string
     * resources while attached and fall back to fixed English labels otherwise.
     */
    private void setupTabs() {
        ArrayList<String> tabs = new ArrayList<>();

        if (getContext() != null && isAdded()) {
            tabs.add(getContext().getString(R.string.teams));
            tabs.add(getContext().getString(R.string.players));
            tabs.add(getContext().getString(R.string.tournaments));
        }else {
            tabs.add("Teams");
            tabs.add("Players");
            tabs.add("Tournaments");
        }
        tabAdapter = new HomePagerAdapter(getChildFragmentManager(), tabs);

        // With three pages, a limit of 3 keeps every page's fragment alive while swiping. With the
        // default limit, the page two positions away would be destroyed.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the panel, then asks the pages at positions 1 and 0 to reload their
                // favorites.
                hideNoInternetLayout();
                getPlayersFragment().loadFavorites();
                getTeamsFragment().loadFavorites();
            }
        });
    }


    @Override public void onStop() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Catching it still lets super.onStop run.
            getActivity().unregisterReceiver(this.internetLostReceiver);
            getActivity().unregisterReceiver(this.internetReconnectedReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null){
            // analytics was assigned in onAttach, which runs before onResume. The simple class
            // name serves as both screen name and class override.
            analytics.setCurrentScreen(getActivity(), HomeFavoritesFragment.class.getSimpleName(),HomeFavoritesFragment.class.getSimpleName());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (requireContext() != null){
            requireContext();
        }
        if (requireContext()!= null){
            // Stored here so onResume can report the current screen.
            analytics = FirebaseAnalytics.getInstance(requireContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receivers are created before registration; registering in onStart pairs with
        // unregistering in onStop.
        initReceivers();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both filters match custom action strings, so only broadcasts sent with exactly these
        // actions reach the receivers.
        getActivity().registerReceiver(internetLostReceiver,
                new IntentFilter("INTERNET_LOST"));

        getActivity().registerReceiver(internetReconnectedReceiver,
                new IntentFilter("INTERNET_RECONNECTED"));
    }

    private void initReceivers() {
    }


    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refresh the tabs once when a refresh was requested
        if (isVisibleToUser) {
            // Acts only when a refresh request is pending and the players page exists. Clearing
            // the flag afterwards limits each request to one refresh.
            if (AppPreferences.shouldRefreshFavoritesTab() && getPlayersFragment() != null) {
                // Refresh tab data:
                getTeamsFragment().onRefresh();
                getPlayersFragment().onRefresh();
                AppPreferences.setRefreshFavoritesTab(false);
            }
        }
    }

    public ExploreFragment getExploreFragment() {
        // Adapter position 2. Returns null while the adapter or that page does not exist yet, so
        // callers check before use.
        return tabAdapter != null && tabAdapter.getFragment(2) != null ? (ExploreFragment) tabAdapter.getFragment(2): null;
    }

    public HomeFavoritesTeamFragment getPlayersFragment() {
        // Position 1 holds the players page, typed as HomeFavoritesTeamFragment like the teams
        // page at position 0.
        return tabAdapter != null && tabAdapter.getFragment(1) != null ? (HomeFavoritesTeamFragment) tabAdapter.getFragment(1): null;
    }

    public HomeFavoritesTeamFragment getTeamsFragment() {
        return tabAdapter != null && tabAdapter.getFragment(0) != null ? (HomeFavoritesTeamFragment) tabAdapter.getFragment(0): null;
    }

    public void hideNoInternetLayout() {
        noInternetLayout.setVisibility(View.GONE);
    }

    /**
     * The tabsLoaded flag keeps setupTabs to a single run per view, while the analytics event is logged on
     * every call.
     */
    public void initTabsIfNeeded() {
        // isAdded prevents building tabs on a detached fragment, where getChildFragmentManager in
        // setupTabs would throw.
        if (!tabsLoaded && isAdded()){
            setupTabs();
            tabsLoaded = true;
        }
        Amplitude.getInstance().logEvent("Favorites Tab");

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_favorites_home, container, false);
        ButterKnife.bind(this,contentView);
        // A new view brings a new ViewPager and TabLayout, so the flag is reset to build tabs for
        // them even if an earlier view already had them.
        tabsLoaded = false;
        initTabsIfNeeded();
        return contentView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected position is persisted before dispatching to the page.
        AppPreferences.saveFavoritesTabSelectedPosition(tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                getTeamsFragment();
                break;
            case 1:
                // The players and explore pages load lazily on first selection through their
                // once-only loaders. Each getter can return null before the adapter holds that
                // page.
                if (getPlayersFragment() != null) {
                    getPlayersFragment().loadFavoritesOnce();
                }
                break;
            case 2:
                if (getExploreFragment() != null) {
                    getExploreFragment().loadOnce();
                }
                break;
            default: Log.d("TAB POSITION","Error");
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
