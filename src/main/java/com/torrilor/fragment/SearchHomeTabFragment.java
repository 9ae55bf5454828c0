/*
 * Hosts a tabbed ViewPager of search pages and keeps the selected page index in the position field
 * and in AppPreferences. The order of calls matters: onAttach gets the analytics instance,
 * onCreateView inflates the layout and binds tabLayout, and onActivityCreated reads the start
 * index from the arguments and then builds the pager. When the user selects page 0, 1 or 2,
 * onPageSelected saves that index and tells the team, player or tournament child fragment to rerun
 * its query. The three find methods locate those children among this fragment's child fragments.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.search.SearchPagerAdapter;
import com.torrilor.fragment.searchscreen.SearchPlayerFragment;
import com.torrilor.fragment.searchscreen.SearchTeamFragment;
import com.torrilor.fragment.searchscreen.SearchTournamentFragment;
import com.torrilor.utils.AppPreferences;

import java.util.List;

public class SearchHomeTabFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private SearchPagerAdapter pagerAdapter;
    /**
     * Index of the selected page. readPosition sets it, onPageSelected updates it, and onResume
     * selects it again.
     */
    private int position = 0;
    private ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    /**
     * Set in onAttach and used in onResume to report the screen name.
     */
    private FirebaseAnalytics analytics;

    public SearchHomeTabFragment() {
    }

    /**
     * The "position" key must be present in the arguments bundle given by getArguments(); when it is
     * missing, getInt returns 0 and the first page is used.
     */
    private void readPosition() {
        position = getArguments().getInt("position");
    }

    /**
     * The view must already exist before this runs, because the pager is found through getView() and
     * tabLayout is filled by the ButterKnife binding.
     */
    private void setupViewPager() {
        // The child fragment manager makes the pages children of this fragment, which is the list
        // the find methods search.
        pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), getContext());

        viewPager = getView().findViewById(R.id.view_pager);
        // Pages up to three away from the current one stay attached, so for indexes 0 to 2 a child
        // that has been created stays findable from any page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter and keeps tab clicks and swipes in step; tabLayout must
        // already be bound here.
        tabLayout.setupWithViewPager(viewPager);
        // The page is selected before the listener is added, so choosing the start page here does
        // not call onPageSelected().
        viewPager.setCurrentItem(position);
        AppPreferences.saveSearchCurrentTabPosition(position);
        viewPager.addOnPageChangeListener(this);
    }

    private void initViews() {
        // All view setup is in setupViewPager, so this only delegates.
        setupViewPager();
    }

    /**
     * The last selected tab is selected and saved again on every resume, so a swipe made before the
     * pause is kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewPager.setCurrentItem(position);
        AppPreferences.saveSearchCurrentTabPosition(position);
        if (getActivity() != null) {
            // analytics is only assigned in onAttach when getContext() was non-null, so this call relies
            // on that having happened.
            analytics.setCurrentScreen(getActivity(), SearchHomeTabFragment.class.getSimpleName(), SearchHomeTabFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // readPosition must run first, because setupViewPager selects and saves the position it
        // reads.
        readPosition();
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_home, container, false);
        // Fills tabLayout from R.id.tabs; setupViewPager needs this before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int page) {
        // Stored first, so onResume reselects this page even for indexes the switch does not
        // handle.
        position = page;
        // Each handled case saves its index and refreshes the matching child. For example, a swipe
        // to page 1 saves 1 and calls onQueryChanged on the SearchPlayerFragment, but only if that
        // child exists yet.
        switch (page) {
            case 0:
                AppPreferences.saveSearchCurrentTabPosition(0);
                if(findTeamFragment() != null){
                    findTeamFragment().onQueryChanged();
                }
                break;
            case 1:
                AppPreferences.saveSearchCurrentTabPosition(1);
                if(findPlayerFragment() != null){
                    findPlayerFragment().onQueryChanged();
                }
                break;
            case 2:
                AppPreferences.saveSearchCurrentTabPosition(2);
                if(findTournamentFragment() != null){
                    findTournamentFragment().onQueryChanged();
                }
                break;
            default:
                // Other indexes are only logged and are not saved to AppPreferences.
                Log.d("PAGE POSITION", "Error");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Scans the child fragments in order and returns the first SearchTeamFragment it finds, or
     * null when there is none.
     */
    public SearchTeamFragment findTeamFragment() {
        if (getChildFragmentManager() != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof SearchTeamFragment) {
                        return (SearchTeamFragment) fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works like findTeamFragment, but matches SearchPlayerFragment.
     */
    public SearchPlayerFragment findPlayerFragment() {
        if (getChildFragmentManager() != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof SearchPlayerFragment) {
                        return (SearchPlayerFragment) fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works like findTeamFragment, but matches SearchTournamentFragment.
     */
    public SearchTournamentFragment findTournamentFragment() {
        if (getChildFragmentManager() != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof SearchTournamentFragment) {
                        return (SearchTournamentFragment) fragment;
                    }
                }
            }
        }
        return null;
    }
}
