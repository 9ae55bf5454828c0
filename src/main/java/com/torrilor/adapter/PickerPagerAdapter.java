/*
 * Feeds a two-page picker pager: page 0 is the gif picker and page 1 is the gallery picker, and
 * getItem creates a new one whenever the state-saving pager asks for it.
 */
package com.torrilor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrilor.fragment.GalleryPickerFragment;
import com.torrilor.fragment.GifPickerFragment;

public class PickerPagerAdapter extends FragmentStatePagerAdapter {

    public PickerPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return new GifPickerFragment();
            }
            case 1: {
                return new GalleryPickerFragment();
            }
        }
        // Not reached while getCount stays at 2; adding a page needs a matching case here.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
