/*
 * Supplies the three tabs of a team screen: overview, statistics and roster. Each created page
 * gets a new fragment carrying the same Bundle of team data and the three flags, so the fragments
 * read their inputs from arguments rather than from this adapter. The statistics tab chooses its
 * fragment class from hasPbpData, while its title stays the same.
 */
package com.torrilor.adapter.statistics;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.R;
import com.torrilor.fragment.team.TeamDetailFragment;
import com.torrilor.fragment.team.TeamDetailStatisticsFragment;
import com.torrilor.fragment.team.TeamOverviewFragment;
import com.torrilor.fragment.team.TeamRosterFragment;
import com.torrilor.model.teamdetail.TeamData;

public class TeamDetailPagerAdapter extends FragmentPagerAdapter{

    private final Context context;
    private final TeamData teamData;
    private final boolean isDota2;
    private final boolean hasPbpData;
    private final boolean hideResults;

    public TeamDetailPagerAdapter(Context context, FragmentManager fm, TeamData teamData, boolean isDota2, boolean hasPbpData,boolean hideResults) {
        super(fm);
        this.context = context;
        this.teamData = teamData;
        this.isDota2 = isDota2;
        this.hasPbpData = hasPbpData;
        this.hideResults = hideResults;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Only positions 0 to 2 are requested, because getCount returns 3; any other position gets
        // an empty title.
        if(position==0){
            return context.getResources().getString(R.string.overview);
        }else if (position == 1){
            return context.getResources().getString(R.string.statistics);
        }else if (position == 2){
            return context.getResources().getString(R.string.roster);
        }

        return "";
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position yet, so a
     * Bundle is built per created page.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle b = new Bundle();
        b.putSerializable("teamData",this.teamData);
        b.putBoolean("isDota2", isDota2);
        b.putBoolean("has_pbp_data",hasPbpData);
        b.putBoolean("hide_results", hideResults);

        if(position==0){
             fragment = new TeamOverviewFragment();
             fragment.setArguments(b);
        }else if (position == 1&& hasPbpData){

            fragment = new TeamDetailStatisticsFragment();
            fragment.setArguments(b);
        }else if(position==1){
            fragment = new TeamDetailFragment();
            fragment.setArguments(b);
        }else if (position == 2){
            fragment = new TeamRosterFragment();
            fragment.setArguments(b);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // This count must stay in step with getItem and getPageTitle, which handle positions 0 to
        // 2 only.
        return 3;
    }

}
