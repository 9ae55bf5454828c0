/*
 * Serves one HomeLiveMatchesFragment page per Series in the list it is given, with
 * FragmentStatePagerAdapter creating pages through getItem and saving their state as they leave.
 * The list is kept by reference, and its size sets the page count.
 */
package com.torrilor.adapter.hometab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrilor.fragment.HomeLiveMatchesFragment;
import com.torrilor.model.HomeTabV2.Live.Series;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchesPagerAdapter extends FragmentStatePagerAdapter {

    private List<Series> series;

    /**
     * Package-private, so only classes in this package, such as HomeTabAdapter, can build one.
     */
    LiveMatchesPagerAdapter(FragmentManager fm, ArrayList<Series> series) {
        super(fm);
        this.series = series;
    }

    @Override
    public int getCount() {
        // The empty check gives the same result as size(), since an empty list has size 0.
        if(series.isEmpty()) {
            return 0;
        }
        return series.size();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeLiveMatchesFragment.newInstance(series.get(position));
    }
}
