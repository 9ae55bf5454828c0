/*
 * Supplies three tabs to a ViewPager: two HomeFavoritesTeamFragment pages that differ only in the
 * is_team argument (true, then false), followed by an ExploreFragment. Fragments are tracked by
 * position from instantiateItem until destroyItem. getFragment therefore returns the fragment
 * currently attached for a tab, or null when there is none.
 */
package com.torrilor.adapter.favorites;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.fragment.home.ExploreFragment;
import com.torrilor.fragment.home.HomeFavoritesTeamFragment;

import java.util.ArrayList;

public class HomePagerAdapter  extends FragmentPagerAdapter {

    private ArrayList<String> titles;
    private SparseArray<Fragment> fragmentsByPosition = new SparseArray<Fragment>();

    public HomePagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Recorded here rather than in getItem because the base class can return a fragment the
        // FragmentManager already holds, without calling getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new HomeFavoritesTeamFragment();
                bundle.putBoolean("is_team",true);
                break;
            case 1:
                fragment = new HomeFavoritesTeamFragment();
                bundle.putBoolean("is_team",false);
                break;
            case 2:
                // The explore page receives the empty bundle as its arguments.
                fragment = new ExploreFragment();
                break;

            default:
                Log.d("ITEM POSITION", "error");
                // Any position other than 0 to 2 leaves fragment null, and the next line then
                // throws. getCount() returning 3 keeps positions in that range.
                fragment = null;
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    public Fragment getFragment(int position) {
        return fragmentsByPosition.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the base call, so getFragment no longer returns a fragment that is being
        // detached.
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every tab is untitled. Otherwise the list needs an entry for each of the
        // three positions, or titles.get throws.
        if (titles == null || titles.size() == 0) {
            return "";
        } else {
            return titles.get(position);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    // A NullPointerException thrown while finishing the update is ignored
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {

        }
    }
}
