/*
 * Supplies the three search tabs for teams, players and tournaments; each is a fresh fragment told
 * its kind through the "fragmentType" argument. TAB_TITLES fixes only the tab count and the valid
 * range, while the visible titles come from string resources through the stored context. Because
 * this is a FragmentPagerAdapter, the fragment manager keeps tab fragments once they are created,
 * and getItem runs only when a tab's fragment does not exist yet.
 */
package com.torrilor.adapter.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.R;
import com.torrilor.fragment.searchscreen.SearchPlayerFragment;
import com.torrilor.fragment.searchscreen.SearchTeamFragment;
import com.torrilor.fragment.searchscreen.SearchTournamentFragment;

/**
 * Three fixed tabs; the order of TAB_TITLES must match the cases in getItem and getPageTitle.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TAB_TITLES = new String[]{"Teams","Players","Tournaments"};
    private Context context;

    public SearchPagerAdapter(@NonNull FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 fall to the default case, which logs and returns null.
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (position){
            case 0:
                fragment = new SearchTeamFragment();
                bundle.putString("fragmentType","teams");
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new SearchPlayerFragment();
                bundle.putString("fragmentType","players");
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new SearchTournamentFragment();
                bundle.putString("fragmentType","tournaments");
                fragment.setArguments(bundle);
                break;
            default:
                Log.d("position","error");
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // An out-of-range position or a null context returns null rather than an empty title; for
        // example, position 3 returns null without touching resources.
        if (position >= 0 && position < TAB_TITLES.length && context != null){
            switch (position){
                case 0:
                    title = context.getResources().getString(R.string.teams);
                    break;
                case 1:
                    title = context.getResources().getString(R.string.players);
                    break;
                case 2:
                    // The third tab's title is read from the events string, not from a tournaments
                    // one.
                    title = context.getResources().getString(R.string.events);
                    break;
                default:
                    Log.d("position","error");
            }
        }else return null;

        return title;
    }
}
