package com.torrilor.adapter.favorites;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.fragment.app.q;

import com.torrilor.fragment.home.ExploreFragment;
import com.torrilor.fragment.home.HomeFavoritesTeamFragment;

import java.util.ArrayList;

/**
 * Pager with three fixed pages: favorite teams, favorite players and explore.
 */
public class HomePagerAdapter  extends q {

    private ArrayList<String> titles;
    private SparseArray<Fragment> fragmentsByPosition = new SparseArray<Fragment>();

    public HomePagerAdapter(m fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.a(container, position);
        // Keeps a handle to each instantiated fragment, so getFragment can reach live pages.
        // Entries are dropped again on destroy.
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment c(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new HomeFavoritesTeamFragment();
                // Both favorites pages share one fragment class and are told apart only by the
                // "is_team" argument.
                bundle.putBoolean("is_team",true);
                break;
            case 1:
                fragment = new HomeFavoritesTeamFragment();
                bundle.putBoolean("is_team",false);
                break;
            case 2:
                fragment = new ExploreFragment();
                break;

            default:
                Log.d("ITEM POSITION", "error");
                // Any position other than 0 to 2 leaves fragment null, and the next line then
                // throws. a() returning 3 keeps positions in that range.
                fragment = null;
                break;
        }
        fragment.m(bundle);
        return fragment;
    }


    /**
     * Returns null for a page that is not currently instantiated.
     */
    public Fragment getFragment(int position) {
        return fragmentsByPosition.get(position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        fragmentsByPosition.remove(position);
        super.a(container, position, object);
    }


    @Override
    public CharSequence a(int position) {
        // Missing or empty titles give blank tab labels. Otherwise titles needs at least three
        // entries, or get throws.
        if (titles == null || titles.size() == 0) {
            return "";
        } else {
            return titles.get(position);
        }
    }

    @Override
    public int a() {
        return 3;
    }

    // A NullPointerException thrown while finishing the update is ignored
    @Override
    public void a(ViewGroup container) {
        try {
            super.a(container);
        } catch (NullPointerException nullPointerException) {

        }
    }
}
