/*
 * Serves one ClipsStoryFragment per clip in a swipeable pager, and each fragment gets its clip in
 * its arguments under "data". instantiateItem records every page the base adapter hands back in a
 * position-keyed map, and destroyItem removes it, so getFragment reaches only pages that are
 * currently alive. Returning POSITION_NONE rebuilds every page on notifyDataSetChanged, and a null
 * saveState means no page state is carried across a restore.
 */
package com.torrilor.adapter.favorites2;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrilor.fragment.ClipsStoryFragment;
import com.torrilor.model.feeds.ClipsOfFeeds;

import java.util.ArrayList;

public class ClipsStoryPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ClipsOfFeeds> clips;
    /**
     * Holds only instantiated pages, so a position that was never created or was already destroyed
     * yields null from getFragment.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    public ClipsStoryPagerAdapter(FragmentManager fragmentManager, ArrayList<ClipsOfFeeds> clips) {
        super(fragmentManager);
        this.clips = clips;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ClipsStoryFragment();
        Bundle bundle = new Bundle();
        // The list is read directly, so the position must be below getCount, and the list must not
        // shrink while the pager is showing it.
        bundle.putSerializable("data", clips.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }


    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            // ignored: a NullPointerException from the base adapter is swallowed
        }
    }

    @Override
    public int getCount() {
        return clips.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
