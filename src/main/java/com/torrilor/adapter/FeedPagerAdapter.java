/*
 * Supplies a tabbed pager with two pages whose titles come from TAB_TITLES and whose fragments are
 * built fresh in getItem: position 0 gives a FeedSettingFragment and position 1 a
 * YoutubeSourcesFragment. getCount returns the title array's length, so adding a tab needs both a
 * new title and a matching case in getItem.
 */
package com.torrilor.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.fragment.FeedSettingFragment;
import com.torrilor.fragment.YoutubeSourcesFragment;

public class FeedPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array order is the tab order, and each index must match a case in getItem.
     */
    private static final String[] TAB_TITLES = new String[]{"News Sources", "Youtube Channels"};


    public FeedPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);

    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions, such as -1 or 2, get a null title instead of an exception.
        if (position >= 0 && TAB_TITLES.length > position)
            return TAB_TITLES[position];
        return null;
    }


    // page fragment
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0: {
                fragment = new FeedSettingFragment();
            }
            break;
            case 1: {
                fragment = new YoutubeSourcesFragment();
            }
            break;
            // Only reached for positions other than 0 and 1; the method then logs and returns
            // null.
            default: {
                Log.d("position", "error");
            }
            break;
        }
        return fragment;
    }


    // page count
    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }


}
