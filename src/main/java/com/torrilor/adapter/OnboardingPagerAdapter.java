/*
 * Supplies onboarding pages to a view pager, with the page count fixed when the adapter is built.
 * Position 0 gets OB1Fragment and position 3 gets OBHideSpoilerFragment. Every other position gets
 * a new OBFragment carrying its index under "page_number".
 */
package com.torrilor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrilor.fragment.onboarding.OB1Fragment;
import com.torrilor.fragment.onboarding.OBFragment;
import com.torrilor.fragment.onboarding.OBHideSpoilerFragment;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private final int pageCount;

    public OnboardingPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            return new OB1Fragment(); //First fragment

        }else if(position == 3){
            return new OBHideSpoilerFragment();
        }


        // Positions such as 1, 2 or 4 reach this point; passing the index as an argument lets one
        // OBFragment class serve several pages.
        Fragment fragment = new OBFragment();
        Bundle fragment_args = new Bundle();
        fragment_args.putInt("page_number", position);

        fragment.setArguments(fragment_args);
        return fragment;

    }
}
