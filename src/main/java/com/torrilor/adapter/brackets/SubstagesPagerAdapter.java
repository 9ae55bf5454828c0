/*
 * Supplies one tab per substage, titled with that substage's title. Each tab is a new
 * BracketsFragment given the substage's id, the shared status and a flag set to true. The page
 * count and titles come straight from the substages list, which must be non-null.
 */
package com.torrilor.adapter.brackets;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrilor.adapter.matches2.TabFragmentAdapter;
import com.torrilor.fragment.bracketsscreen.BracketsFragment;
import com.torrilor.model.bracketsscreen.BracketsSubstageDetailModel;

import java.util.ArrayList;

public class SubstagesPagerAdapter extends TabFragmentAdapter {

    private ArrayList<BracketsSubstageDetailModel> substages;
    private String status;

    public SubstagesPagerAdapter(FragmentManager fm, ArrayList<BracketsSubstageDetailModel> substages, String status) {
        super(fm);
        this.substages = substages;
        this.status = status;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return substages.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // Each tab gets a new fragment instance, and only the staging_id argument differs between
        // tabs.
        Fragment list = new BracketsFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_tournament_detail", true);
        bundle.putInt("staging_id", substages.get(position).getId());
        bundle.putString("status", status);

        list.setArguments(bundle);

        return list;
    }

    @Override
    public int getCount() {
        return substages.size();
    }
}
