/*
 * Serves profile pages from a supplied list of fragments, giving each one the same arguments: the
 * other-profile flag, the profile data and the from-tab flag. instantiateItem and destroyItem keep
 * a map from position to the fragment currently attached, so callers can reach a live page through
 * getExistingFragment. Page titles come from a parallel list, with an empty title as the fallback.
 */
package com.torrilor.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.model.profilescreen.UserProfileData;

import java.util.ArrayList;

public class ProfilePagerAdapter2 extends FragmentPagerAdapter {
    private final ArrayList<String> titles;
    private final boolean isOtherProfile;
    private final UserProfileData profileData;
    private ArrayList<Fragment> fragments;
    /**
     * Maps each position to its attached fragment. An entry is added in instantiateItem and
     * removed in destroyItem.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private final boolean isFromTab;

    public ProfilePagerAdapter2(FragmentManager fm, ArrayList<String> titles, boolean isOtherProfile, boolean isFromTab, UserProfileData profileData, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.isOtherProfile = isOtherProfile;
        this.profileData = profileData;
        this.fragments = fragments;
        this.isFromTab = isFromTab;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may hand back a fragment the FragmentManager already holds instead of calling
        // getItem, so recording its result tracks the instance actually on screen.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // A new Bundle is built on each call and replaces that fragment's arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_other_profile", isOtherProfile);
        bundle.putSerializable("profile_data", profileData);
        bundle.putBoolean("is_from_tab", isFromTab);
        Fragment fragment = fragments.get(position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Fragment getExistingFragment(int position) {
        // Returns null for a position that is not currently instantiated.
        return registeredFragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the titles list, or a null list, get an empty title.
        if (titles != null && titles.size() > position)
            return titles.get(position);
        return "";
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
