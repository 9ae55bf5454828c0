/*
 * Supplies three TournamentsFragment pages for a view pager, together with their localized tab
 * titles. Each page learns its tab index through a "position" argument. getCount comes from the
 * length of TAB_TITLES, so the switch cases in getItem and getPageTitle must stay in step with
 * that array.
 */
package com.torrilor.adapter.mymatches;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.R;
import com.torrilor.fragment.tournamentsscreen.TournamentsFragment;

public class TournamentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only the array's length is used: it sets the page count and bounds getPageTitle, while the
     * displayed titles come from string resources.
     */
    private static final String[] TAB_TITLES = new String[]{"Upcoming", "Ongoing", "Completed"};
    private Context context;

    public TournamentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Each page gets its own Bundle, and its tab index is stored under the "position" key.
        Bundle args = new Bundle();

        switch (position) {
            case 0:
                fragment = new TournamentsFragment();
                args.putInt("position", 0);
                fragment.setArguments(args);
                break;

            case 1:
                fragment = new TournamentsFragment();
                args.putInt("position", 1);
                fragment.setArguments(args);
                break;

            case 2:
                fragment = new TournamentsFragment();
                args.putInt("position", 2);
                fragment.setArguments(args);
                break;

            default:
                // For any index outside 0..2 this only logs, and getItem returns null.
                Log.d("position", "error");
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // An out-of-range position or a missing context returns a null title before any resource
        // lookup.
        if ((position < 0 || position >= TAB_TITLES.length) || (context == null)) {
            return null;
        }

        String tabTitle;
        switch (position) {

            case 0:
                tabTitle = context.getResources().getString(R.string.upcoming);
                break;

            case 1:
                tabTitle = context.getResources().getString(R.string.ongoing);
                break;

            case 2:
                tabTitle = context.getResources().getString(R.string.completed);
                break;
            default:
                // Reached only if TAB_TITLES grows beyond three entries without a matching case.
                Log.d("position", "error");
                tabTitle = "";
        }
        return tabTitle;
    }
}
