/*
 * Backs a ViewPager with fragments and titles registered through addFragment, kept in two parallel
 * lists so index i gives page i's fragment and title. getItem also stores the page index under
 * "position" in a new arguments Bundle.
 */
package com.torrilor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {


    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fm, String companyName) {
        super(fm);
    }



    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment registered at this index is returned itself, so getItem does not create a
        // new fragment.
        Fragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragment and title are added together so both lists stay the same length and aligned.
     */
    public void addFragment(Fragment fragment,String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
