/*
 * Supplies the pages of a match-detail pager, one fragment per match in a series, and picks the
 * fragment class from the series' game id. The constructor reads the game id from the body,
 * getCount turns the match list into a page count, and getItem builds each page's fragment with
 * arguments that say which match to show and whether to load data first. Pages the pager creates
 * are kept in a position-keyed SparseArray while they exist. For game id 12, an extra summary page
 * comes before the matches.
 */
package com.torrilor.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.fragment.OverwatchMatchesFragment;
import com.torrilor.fragment.seriesdetailscreen.CSGOMatchesFragment;
import com.torrilor.fragment.seriesdetailscreen.DotaMatchFragment;
import com.torrilor.fragment.seriesdetailscreen.LOLMatchFragment;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.model.matchdetailscreen.SeriesMatchData;

import java.util.ArrayList;

public class MatchDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only pages that the pager
     * has created and not yet destroyed.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final ArrayList<String> titles;
    private final MatchDetailBody body;
    /**
     * Stays 0 when the series or its game is missing, and getCount then gives no pages.
     */
    private int gameId = 0;
    private final ArrayList<SeriesMatchData> matches;
    private boolean hideMatches;


    public MatchDetailPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> postActivities, MatchDetailBody body, ArrayList<SeriesMatchData> matches) {
        super(fm);
        this.titles = titles;
        this.body = body;
        this.matches = matches;

        if (body.getSeries() != null &&
                body.getSeries().getGame() != null) {
            this.gameId = body.getSeries().getGame().getId();
        }


        if (body.getSeries() != null &&
                body.getSeries().getVideos() != null &&
                body.getSeries().getVideos().size() != 0) {
            this.hideMatches = false;
        } else {
            this.hideMatches = false;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds instead of
        // calling getItem, so caching here covers both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Fragment fragment = null;

        // Game ids 5, 1 and 2 follow one pattern. Page 0 gets load_data, each page inside the
        // match list gets its match_id and an isHide flag that is true on every page except page
        // 0, and a page past the list is marked is_fake_match. Example: with 3 matches, page 1
        // gets the second match's id and isHide true.
        if (gameId == 5) {
            if (matches != null && !hideMatches) {
                fragment = new CSGOMatchesFragment();

                if (position == 0) {
                    bundle.putBoolean("load_data", true);
                }

                if (position < matches.size()) {
                    bundle.putInt("match_id", matches.get(position).getId());
                    bundle.putBoolean("isHide", position != 0);
                } else {
                    bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches != null && hideMatches) {
                fragment = new CSGOMatchesFragment();

                if (position == 0) {
                    bundle.putBoolean("load_data", true);
                }

                if (position < matches.size()) {
                    bundle.putInt("match_id", matches.get(position).getId());
                    bundle.putBoolean("isHide", position != 0);
                } else {
                    bundle.putBoolean("is_fake_match", true);
                }
            }
        } else if (gameId == 1) {

            if (matches != null && !hideMatches) {
                fragment = new DotaMatchFragment();

                if (position == 0) {
                    bundle.putBoolean("load_data", true);
                }

                if (position < matches.size()) {
                    bundle.putInt("match_id", matches.get(position).getId());
                    bundle.putBoolean("isHide", position != 0);
                } else {
                    bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches != null || hideMatches) {
                if (matches != null && hideMatches) {
                    fragment = new DotaMatchFragment();

                    if (position == 0) {
                        bundle.putBoolean("load_data", true);
                    }

                    if (position < matches.size()) {
                        bundle.putInt("match_id", matches.get(position).getId());
                        bundle.putBoolean("isHide", position != 0);
                    } else {
                        bundle.putBoolean("is_fake_match", true);
                    }
                } else if (matches == null || hideMatches) {

                } else {
                }
            }
        } else if (gameId == 2) {
            if (matches == null || hideMatches) {
                if (matches != null && hideMatches) {
                    fragment = new LOLMatchFragment();

                    if (position == 0) {
                        bundle.putBoolean("load_data", true);
                    }

                    if (position < matches.size()) {
                        bundle.putInt("match_id", matches.get(position).getId());
                        bundle.putBoolean("isHide", position != 0);
                    } else {
                        bundle.putBoolean("is_fake_match", true);
                    }
                }
            } else if (matches != null && !hideMatches) {
                fragment = new LOLMatchFragment();

                if (position == 0) {
                    bundle.putBoolean("load_data", true);
                }

                if (position < matches.size()) {
                    bundle.putInt("match_id", matches.get(position).getId());
                    bundle.putBoolean("isHide", position != 0);
                } else {
                    bundle.putBoolean("is_fake_match", true);
                }
            } else {
            }

        } else if (gameId == 12) {

            // The summary page reads body.getSeries() without a null check, so the series must be
            // present whenever game id 12 has matches.
            if (matches != null && !hideMatches) {
                if (position != 0) {
                    fragment = new OverwatchMatchesFragment();
                    // the first page is the summary, so matches start one page later
                    position = position - 1;

                    // Example: with 3 matches, getCount gives 4 pages, and page 3 becomes index 2,
                    // the last match. Every match page here gets isHide true, while the other
                    // games leave it false on their first page.
                    if (position < matches.size()) {
                        bundle.putInt("match_id", matches.get(position).getId());
                        bundle.putBoolean("isHide", true);
                    } else {
                        bundle.putBoolean("is_fake_match", true);
                    }
                } else {
                    fragment = new OverwatchMatchesFragment();
                    bundle.putBoolean("load_data", true);
                    bundle.putBoolean("is_summary", true);
                    bundle.putParcelable("summary_data", body.getSeries().getSummary());
                    bundle.putParcelableArrayList("matches_data", matches);

                }
            } else if (matches != null || hideMatches) {
                if (matches != null && hideMatches) {
                    fragment = new OverwatchMatchesFragment();

                    if (position == 0) {
                        bundle.putBoolean("load_data", true);
                    }

                    if (position < matches.size()) {
                        bundle.putBoolean("isHide", true);
                        bundle.putInt("match_id", matches.get(position).getId());
                    } else {
                        bundle.putBoolean("is_fake_match", true);
                    }
                } else if (matches == null || hideMatches) {

                } else {
                }
            }
        }


        // Every case that leaves fragment null, such as a null match list or a game id with no
        // branch, also gets 0 pages from getCount, so the pager does not request those pages.
        if (fragment != null) {
            fragment.setArguments(bundle);
            return fragment;
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Drops the cached page before the superclass removes it, so the cache keeps only live
        // pages.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // A NullPointerException thrown while the superclass commits its pending fragment
        // transaction is caught and ignored, and the pager carries on without that update.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException ignored) {

        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title for a null or empty list, or for a position past its end, so the
        // titles list may be shorter than the page count.
        if (titles == null || titles.size() == 0 || position >=
                titles.size()) {
            return "";
        }
        return titles.get(position);
    }

    @Override
    public int getCount() {
        int count = 0;
        // Game ids 5, 2 and 1 give one page per match, and id 12 adds one page for the summary, so
        // 3 matches make 4 pages. Any other id gives 0.
        if (this.gameId == 5 || gameId == 2 || gameId == 1) {
            if (matches != null && !hideMatches) {
                count = matches.size();
            }
        } else if (gameId == 12) {
            // A null match list gives no pages, as for the other games.
            if (matches != null) {
                count = matches.size() + 1;
            }
        }
        return count;
    }
}
