/*
 * Supplies tab fragments from a caller-provided list to a ViewPager and keeps a lookup of the
 * fragments currently instantiated. getItem returns the list entry at a position with a fixed
 * argument bundle attached. instantiateItem and destroyItem keep fragmentsByPosition in step with
 * what the superclass creates and tears down, and getCachedFragment reads from it.
 */
package com.torrilor.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter for the news, community, social and matches tabs.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The tab titles, by position.
     */
    private static final String[] TITLES =
            new String[]{
                    "News Sources",
                    "Community",
                    "Social Accounts",
                    "Matches"
            };
    /**
     * Fragments instantiated so far, by position.
     */
    private final SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();

    /**
     * The fragments associated with this pager adapter.
     */
    private final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        // Records whatever the superclass returns for the position, which may be a fragment it
        // already holds rather than one fetched through getItem, so the cache matches the pager.
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        // Every tab gets the same three flags, and setArguments replaces any arguments the
        // fragment already had.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNews", true);
        bundle.putBoolean("is_other_profile", false);
        bundle.putBoolean("is_from_tab", true);

        Fragment fragment = fragments.get(position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Fragment getCachedFragment(int position) {
        // Returns null for a position that has not been instantiated or has since been destroyed.
        return fragmentsByPosition.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the fragment, so the cache stops
        // returning it from that point on.
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab count comes from the fragment list, but the titles are fixed at four; with five
        // fragments, position 4 gets a null title.
        return position >= 0 && position < TITLES.length ? TITLES[position] : null;
    }


}
