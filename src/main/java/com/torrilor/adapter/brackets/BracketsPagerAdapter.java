/*
 * Pages a bracket one column per page. Each page is a new BracketsViewPagerItemFragment built from
 * one array of series, with arguments for its index, the previous column's size, the bracket side,
 * the status and the competitor type. Because getItemPosition returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages.
 */
package com.torrilor.adapter.brackets;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrilor.custombehavior.WrapContentHeightViewPager;
import com.torrilor.fragment.bracketsscreen.BracketsViewPagerItemFragment;
import com.torrilor.model.bracketsscreen.UBSeriesColumnData;

import java.util.ArrayList;

public class BracketsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * One array per column, in page order; getCount treats a null list as zero pages.
     */
    private ArrayList<UBSeriesColumnData[]> columns;
    private WrapContentHeightViewPager viewPager;
    private boolean winnerBracket = false;
    private String status, competitorType;

    public BracketsPagerAdapter(WrapContentHeightViewPager viewPager, FragmentManager fm, ArrayList<UBSeriesColumnData[]> columns, boolean winnerBracket, String stats, String competitorType) {
        super(fm);
        this.columns = columns;
        this.winnerBracket = winnerBracket;
        this.viewPager = viewPager;
        this.status = stats;
        this.competitorType = competitorType;
    }

    @Override
    public int getCount() {
        if (columns != null && columns.size() != 0){
            return columns.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {

        Fragment list;
        list = new BracketsViewPagerItemFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("colomn_data", columns.get(position));
        bundle.putInt("section_number", position);

        // Column 0 has no previous column, so it passes its own length: columns of 8, 4 and 2
        // series yield 8, 8 and 4.
        if (position > 0) {
            bundle.putInt("previous_section_size", columns.get(position - 1).length);
        } else if (position == 0) {
            bundle.putInt("previous_section_size", columns.get(position).length);
        }

        bundle.putBoolean("is_winner_bracket", winnerBracket);

        bundle.putString("status", status);
        bundle.putString("competitortype", competitorType);

        list.setArguments(bundle);
        return list;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
