/*
 * Supplies the fragments and tab titles for a profile pager. Another user's profile gets two tabs,
 * predictions and global leaderboard, and the own profile adds a third how-it-works tab. The first
 * two tabs get the same arguments in both modes, built from the ids and name passed at
 * construction.
 */
package com.torrilor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.fragment.HowItWorksFragment;
import com.torrilor.fragment.profilescreen.GlobalLeaderboardFragment;
import com.torrilor.fragment.profilescreen.MyPredictionFragment;

import java.util.ArrayList;

public class ProfilePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> tabTitles;
    private boolean isOtherProfile;
    private int userId, gameId;
    private String userName;

    public ProfilePagerAdapter(FragmentManager fm, ArrayList<String>tabTitles, int gameId, boolean isOtherProfile, int userId, String userName) {
        super(fm);
        this.tabTitles = tabTitles;
        this.isOtherProfile = isOtherProfile;
        this.userId = userId;
        this.userName = userName;
        this.gameId = gameId;
    }


    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment the FragmentManager
     * does not already hold.
     */
    @Override
    public int getCount() {

        if(isOtherProfile)
            return 2;
        else return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment someFragment;
        // A new Bundle is attached to every fragment, so fragments given no values still get
        // non-null, empty arguments.
        Bundle data = new Bundle();

        if(isOtherProfile) {
            switch(position){
                case 0:
                    someFragment = new MyPredictionFragment();
                    // The predictions tab receives the profile flag, user id, game id and user
                    // name.
                    data.putBoolean("is_other_profile", isOtherProfile);
                    data.putInt("user_id", userId);
                    data.putInt("game_id", gameId);
                    data.putString("user_name", userName);
                    break;

                case 1:
                    // The leaderboard gets the same flag and ids but no user name.
                    someFragment = new GlobalLeaderboardFragment();
                    data.putBoolean("is_other_profile", isOtherProfile);
                    data.putInt("user_id", userId);
                    data.putInt("game_id", gameId);
                    break;

                // Any other position falls back to a predictions fragment with no arguments set.
                default:
                    someFragment = new MyPredictionFragment();
            }
        }

        else {
            switch(position){
                case 0:
                    someFragment = new MyPredictionFragment();
                    data.putBoolean("is_other_profile", isOtherProfile);
                    data.putInt("user_id", userId);
                    data.putInt("game_id", gameId);
                    data.putString("user_name", userName);
                    break;

                case 1:
                    someFragment = new GlobalLeaderboardFragment();
                    data.putBoolean("is_other_profile", isOtherProfile);
                    data.putInt("user_id", userId);
                    data.putInt("game_id", gameId);
                    break;

                case 2:
                    // How-it-works takes nothing beyond the empty Bundle.
                    someFragment = new HowItWorksFragment();
                    break;

                default:
                    someFragment = new MyPredictionFragment();
            }

        }

        someFragment.setArguments(data);
        return someFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // With no titles every tab is untitled. Otherwise a title list shorter than the tab count
        // throws IndexOutOfBoundsException for the positions it lacks.
        if(tabTitles  == null || tabTitles.size() == 0) {
            return "";
        }

        else  {
            return tabTitles.get(position);
        }
    }
}
