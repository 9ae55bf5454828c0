/*
 * Builds the tabs of a player detail pager: an overview tab, an optional statistics tab and a
 * matches tab. The game type passed as statsType, together with whether PlayerData carries stats,
 * decides between two and three tabs. getCount, getItem and getPageTitle each repeat that decision
 * so that positions, fragments and titles line up. Every fragment receives the same PlayerData and
 * the hide-results flag in its arguments.
 */
package com.torrilor.adapter.playerdetail;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.R;
import com.torrilor.fragment.playerdetailscreen.CSGOStatisticsFragment;
import com.torrilor.fragment.playerdetailscreen.DotaStatisticsFragment;
import com.torrilor.fragment.playerdetailscreen.PlayerDetailFragment;
import com.torrilor.fragment.playerdetailscreen.PlayerMatchesFragment;
import com.torrilor.fragment.playerdetailscreen.PlayerOverviewFragment;
import com.torrilor.model.teamdetail.PlayerData;

public class PlayerPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * Passed into every fragment under "is_hide_results".
     */
    private boolean hideResults = false;
    private PlayerData playerData;
    /**
     * Type 1 puts DotaStatisticsFragment and type 5 puts CSGOStatisticsFragment in the second tab.
     * Any other value falls back to the layout based on stats.
     */
    private int statsType;

    /**
     * PlayerData must not be null for types other than 1 and 5, because getCount, getItem and
     * getPageTitle then read its stats.
     */
    public PlayerPagerAdapter(FragmentManager fragmentManager, Context context, PlayerData playerData, int statsType, boolean hideResults) {
        super(fragmentManager);
        this.playerData = playerData;
        this.statsType = statsType;
        this.context = context;
        this.hideResults = hideResults;
    }

    @Override
    public int getCount() {
        // The tab count must match the cases handled in getItem and getPageTitle, or positions
        // beyond them yield null fragments or empty titles.
        // Types 1 and 5 always have a game-specific statistics tab
        if (this.statsType == 5 || this.statsType == 1) {
            return 3;
        }
        if (this.playerData.getStats() != null) {
            // A stats object with neither singlePlayer nor playByPlay set counts as no stats and
            // gives two tabs. For example, stats with only playByPlay give three.
            return (this.playerData.getStats().getSinglePlayer() == null && this.playerData.getStats().getPlayByPlay() == null) ? 2 : 3;
        }
        // Null stats also mean two tabs: overview and matches.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh Bundle and fragment are built on each call. The FragmentPagerAdapter base class
        // calls getItem only when no fragment for that position exists yet.
        Bundle bundle = new Bundle();
        if (this.statsType == 1) {
            if (position == 0) {
                Fragment fragment = new PlayerOverviewFragment();
                bundle.putSerializable("player_data", this.playerData);
                bundle.putBoolean("is_hide_results", this.hideResults);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 1) {
                Fragment fragment = new DotaStatisticsFragment();
                bundle.putSerializable("player_data", this.playerData);
                bundle.putBoolean("is_hide_results", this.hideResults);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position != 2) {
                return null;
            } else {
                Fragment fragment = new PlayerMatchesFragment();
                bundle.putSerializable("player_data", this.playerData);
                bundle.putBoolean("is_hide_results", this.hideResults);
                fragment.setArguments(bundle);
                return fragment;
            }
        } else if (this.statsType == 5) {
            if (position == 0) {
                Fragment fragment = new PlayerOverviewFragment();
                bundle.putSerializable("player_data", this.playerData);
                bundle.putBoolean("is_hide_results", this.hideResults);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 1) {
                Fragment fragment = new CSGOStatisticsFragment();
                bundle.putSerializable("player_data", this.playerData);
                bundle.putBoolean("is_hide_results", this.hideResults);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position != 2) {
                return null;
            } else {
                Fragment fragment = new PlayerMatchesFragment();
                bundle.putSerializable("player_data", this.playerData);
                bundle.putBoolean("is_hide_results", this.hideResults);
                fragment.setArguments(bundle);
                return fragment;
            }
        } else if (this.playerData.getStats() == null || (this.playerData.getStats().getPlayByPlay() == null && this.playerData.getStats().getSinglePlayer() == null)) {
            if (position == 0) {
                Fragment fragment = new PlayerOverviewFragment();
                bundle.putSerializable("player_data", this.playerData);
                bundle.putBoolean("is_hide_results", this.hideResults);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position != 1) {
                return null;
            } else {
                Fragment fragment = new PlayerMatchesFragment();
                bundle.putBoolean("is_hide_results", this.hideResults);
                bundle.putSerializable("player_data", this.playerData);
                fragment.setArguments(bundle);
                return fragment;
            }
        } else if (position == 0) {
            Fragment fragment = new PlayerOverviewFragment();
            bundle.putSerializable("player_data", this.playerData);
            bundle.putBoolean("is_hide_results", this.hideResults);
            fragment.setArguments(bundle);
            return fragment;
        } else if (position == 1) {
            Fragment fragment = new PlayerDetailFragment();
            bundle.putSerializable("player_data", this.playerData);
            bundle.putBoolean("is_hide_results", this.hideResults);
            fragment.setArguments(bundle);
            fragment.setArguments(bundle);
            return fragment;
        } else if (position != 2) {
            return null;
        } else {
            Fragment fragment = new PlayerMatchesFragment();
            bundle.putSerializable("player_data", this.playerData);
            bundle.putBoolean("is_hide_results", this.hideResults);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles mirror getItem: types 1 and 5 always have overview, statistics and matches at
        // positions 0, 1 and 2.
        if (this.statsType == 5 || this.statsType == 1) {
            if (position == 0) {
                return this.context.getString(R.string.overview);
            }
            if (position == 1) {
                return this.context.getString(R.string.statistics);
            }
            if (position != 2) {
                return "";
            }
            return this.context.getString(R.string.matches);
        } else if (this.playerData.getStats() != null) {
            // This is the same test as getCount, so having either singlePlayer or playByPlay adds
            // the statistics title at position 1.
            if (this.playerData.getStats().getSinglePlayer() != null || this.playerData.getStats().getPlayByPlay() != null) {
                if (position == 0) {
                    return this.context.getString(R.string.overview);
                }
                if (position == 1) {
                    return this.context.getString(R.string.statistics);
                }
                if (position != 2) {
                    return "";
                }
                return this.context.getString(R.string.matches);
            } else if (position == 0) {
                return this.context.getString(R.string.overview);
            } else {
                if (position != 1) {
                    return "";
                }
                return this.context.getString(R.string.matches);
            }
        } else if (position == 0) {
            return this.context.getString(R.string.overview);
        } else {
            if (position != 1) {
                return "";
            }
            return this.context.getString(R.string.matches);
        }
    }
}
