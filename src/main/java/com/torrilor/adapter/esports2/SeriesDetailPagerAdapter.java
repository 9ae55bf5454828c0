/*
 * Builds the pages of a series detail screen as fragments for a ViewPager. Each page's fragment
 * and arguments depend on its position, on the game id read from the series, on whether a match
 * list was passed, on the hasVideos flag and on the battle royale flag. The constructor fixes all
 * of these inputs once, so getItem and getCount read the same final state and have to agree on how
 * many pages exist. instantiateItem and destroyItem keep a position-to-fragment map in step with
 * the pager, and getCachedFragment lets callers read it. Pages get their data only through
 * argument bundles keyed by string names.
 */
package com.torrilor.adapter.esports2;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrilor.fragment.comments.CommentsFragment;
import com.torrilor.fragment.seriesdetailscreen.BattleRoyaleOverviewFragment;
import com.torrilor.fragment.seriesdetailscreen.CSGOMatchesFragment;
import com.torrilor.fragment.seriesdetailscreen.DotaMatchFragment;
import com.torrilor.fragment.seriesdetailscreen.LOLMatchFragment;
import com.torrilor.fragment.seriesdetailscreen.OverviewFragment;
import com.torrilor.fragment.seriesdetailscreen.VideosFragment;
import com.torrilor.fragment.tournamentinfo.TournamentBracketsFragment;
import com.torrilor.model.CompetitorSeedingModel;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.model.matchdetailscreen.SeriesMatchData;

import java.util.ArrayList;

/**
 * Extends FragmentStatePagerAdapter, so a page that leaves the pager's retained range has its
 * fragment destroyed and later rebuilt by getItem. That is why each page's inputs are put into its
 * argument bundle rather than held only by this adapter.
 */
public class SeriesDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Series response that supplies the game id, the substage id, the videos and the fake match
     * count. getItem reads getSeries() from it without a null check for position 0 in every
     * layout, so a series object is needed whenever the brackets page is built.
     */
    private final MatchDetailBody seriesData;
    private final boolean hasVideos;
    /**
     * Match list of the series, or null. A non-null list maps positions past the fixed pages to
     * list entries by index (for games 5, 1 and 2). A null list makes those positions fall back to
     * an overview page.
     */
    private final ArrayList<SeriesMatchData> matches;
    /**
     * Passed unchanged to comments pages under seeding_models; the adapter itself never reads it.
     */
    private final ArrayList<CompetitorSeedingModel> seedingModels;
    /**
     * Stays 0 when the series or its game is missing, which sends both getItem and getCount into
     * their final else branches.
     */
    private int gameId = 0;
    /**
     * Maps page position to the fragment last returned by instantiateItem(ViewGroup, int). An entry
     * is dropped when the matching destroyItem runs for that position.
     */
    private final SparseArray<Fragment> fragments =
            new SparseArray<>();
    /**
     * Chooses BattleRoyaleOverviewFragment over OverviewFragment for the fixed overview page in
     * every layout; it does not change page order or page count.
     */
    private final boolean isBattleRoyale;

    /**
     * Stores the inputs and derives gameId and hasVideos once; no field changes afterwards, so the
     * page layout stays fixed for the adapter's lifetime. seriesData must be non-null, since
     * getSeries() is called on it directly.
     */
    public SeriesDetailPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager,
                                    MatchDetailBody seriesData,
                                    ArrayList<SeriesMatchData> matches,
                                    ArrayList<CompetitorSeedingModel> seedingModels,
                                    boolean isBattleRoyale) {
        super(fragmentManager);
        this.seriesData = seriesData;
        this.matches = matches;
        this.seedingModels = seedingModels;
        this.isBattleRoyale = isBattleRoyale;

        // Both null checks are needed so that a series without a game leaves gameId at 0 instead
        // of throwing.
        if (seriesData.getSeries() != null && seriesData.getSeries().getGame() != null)
            gameId = seriesData.getSeries().getGame().getId();
        if (seriesData.getSeries() != null && seriesData.getSeries().getVideos() != null
                && seriesData.getSeries().getVideos().size() != 0)
            hasVideos = false;
        else
            hasVideos = false;

    }

    /**
     * The superclass returns the fragment it already holds for this position, or builds one
     * through getItem and adds it. Recording the result lets getCachedFragment return the live
     * instance rather than a new, unattached one that getItem would build.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Fragment fragment =
                (Fragment) super.instantiateItem(container, position);
        // put replaces any earlier entry for the same position, so the map holds at most one
        // fragment per page.
        fragments.put(position, fragment);

        return fragment;
    }

    /**
     * Picks a layout first by gameId (5, 1, 2 or any other) and then by whether matches is null
     * and by hasVideos; within that layout the position selects the page. Layouts without videos
     * place brackets, overview and comments at 0 to 2. Layouts with videos insert a videos page at
     * 1 and shift overview and comments to 2 and 3. Later positions become a game-specific match
     * page when gameId is 5, 1 or 2 and a match list exists, and an overview page otherwise.
     */
    @Override
    public Fragment getItem(int position) {
        // Each of the three game branches covers all four combinations of a null match list and
        // hasVideos, and the final else covers both values of hasVideos. So fragment is always
        // assigned before setArguments is called below.
        Fragment fragment = null;
        // A new bundle per call becomes the new fragment's arguments, which the framework keeps
        // with the fragment when it is recreated.
        final Bundle bundle = new Bundle();
        // Match pages for this game id use CSGOMatchesFragment, with the match chosen by position.
        if (gameId == 5) {
            // No videos page in this layout: the fixed pages take positions 0 to 2, and the match
            // list starts at position 3.
            if (matches != null && !hasVideos) {
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        // The substage id is read through getSeries() without a check, so the
                        // series object must be present for the brackets page.
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 2:
                        //comments
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        // Comments pages get the series together with the seeding models in every
                        // layout except the game 5 layout with matches and videos, where only
                        // series_data is put.
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;
                    default:
                        fragment =
                                new CSGOMatchesFragment();
                        // Example: with 2 matches, position 3 gives index 0 and position 4 gives
                        // index 1, while position 5 gives index 2, which fails the size check
                        // below.
                        final int matchPosition =
                                position - 3;
                        // An index at or past the end of the list carries is_fake_match instead of
                        // a match_id, so get is only called with an index inside the list.
                        if (matchPosition < matches.size())
                            bundle.putInt("match_id",
                                    matches.get(matchPosition).getId());
                        else
                            bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches == null && !hasVideos) {
                // No match list and no videos: the same three fixed pages as above, and any later
                // position repeats an overview page instead of building a match page.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 2:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);

                        break;
                    default:
                        // This default always builds a plain OverviewFragment, even when
                        // isBattleRoyale is set; only the fixed overview page at position 1
                        // honours that flag.
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            } else if (matches != null && hasVideos) {
                // Match list and videos: brackets at 0, videos at 1, overview at 2, comments at 3,
                // and the match list from position 4. This is the only case in which getCount
                // counts pages beyond the fixed ones.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        fragment =
                                new VideosFragment();
                        // The series' video list goes in under video_data; getSeries() is again
                        // read without a null check.
                        bundle.putSerializable("video_data", seriesData.getSeries().getVideos());
                        break;
                    case 2:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }
                        break;
                    case 3:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        break;
                    default:
                        fragment =
                                new CSGOMatchesFragment();
                        // Offset is 4 because this layout has four fixed pages. So position
                        // 4 maps to match 0.
                        final int matchPosition =
                                position - 4;
                        // Example: with 3 matches and 2 fake matches, getCount gives 4 + 3 + 2 = 9
                        // pages. Positions 4 to 6 map to matches 0 to 2, and positions 7 and 8
                        // give indices 3 and 4, so they become fake match pages.
                        if (matchPosition  < matches.size())
                            bundle.putInt("match_id",
                                    matches.get(matchPosition ).getId());
                        else
                            bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches == null && hasVideos) {
                // No match list but videos: the four fixed pages, and any further position repeats
                // an overview page.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        fragment =
                                new VideosFragment();
                        bundle.putSerializable("video_data", seriesData.getSeries().getVideos());
                        break;
                    case 2:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }
                        break;
                    case 3:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;

                    default:
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            }
        } else if (gameId == 1) {
            // Game 1 follows the same four layouts as game 5 but uses DotaMatchFragment for match
            // pages. getCount returns 3 for this game whatever matches and hasVideos hold, so only
            // positions 0 to 2 are counted.
            if (matches != null && !hasVideos) {
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 2:
                        //comments
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;
                    default:
                        fragment =
                                new DotaMatchFragment();
                        final int matchPosition =
                                position - 3;
                        // Same bounds rule as for game 5: index = position - 3, and an index at or
                        // past the list size becomes a fake match page.
                        if (matchPosition < matches.size())
                            bundle.putInt("match_id",
                                    matches.get(matchPosition).getId());
                        else
                            bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches == null && !hasVideos) {
                // Without a match list, game 1 never builds a DotaMatchFragment; positions past 2
                // fall back to OverviewFragment.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 2:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);

                        break;
                    default:
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            } else if (matches != null && hasVideos) {
                // With hasVideos set, the first three pages here are brackets, videos and
                // overview; comments sits at position 3 and match pages begin at 4.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        fragment =
                                new VideosFragment();
                        // As in the other videos layouts, video_data is the series' list as
                        // returned by getVideos.
                        bundle.putSerializable("video_data", seriesData.getSeries().getVideos());

                        break;
                    case 2:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }
                        break;
                    case 3:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;

                    default:
                        fragment =
                                new DotaMatchFragment();
                        // Same offset of 4 as the game 5 layout with matches and videos.
                        final int matchPosition =
                                position - 4;
                        if (matchPosition  < matches.size())
                            bundle.putInt("match_id",
                                    matches.get(matchPosition ).getId());
                        else
                            bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches == null && hasVideos) {
                // No match list but videos for game 1: four fixed pages, then overview pages for
                // any further position.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        fragment =
                                new VideosFragment();
                        bundle.putSerializable("video_data", seriesData.getSeries().getVideos());

                        break;
                    case 2:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }
                        break;
                    case 3:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;

                    default:
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            }
        } else if (gameId == 2) {
            // Game 2 repeats the game 5 layouts with LOLMatchFragment for match pages, and
            // getCount counts games 5 and 2 by the same rule.
            if (matches != null && !hasVideos) {
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 2:
                        //comments
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;
                    default:
                        fragment =
                                new LOLMatchFragment();
                        final int matchPosition =
                                position - 3;
                        // Index = position - 3 as in the other layouts without videos; an
                        // out-of-range index gets is_fake_match instead of a match_id.
                        if (matchPosition < matches.size())
                            bundle.putInt("match_id",
                                    matches.get(matchPosition).getId());
                        else
                            bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches == null && !hasVideos) {
                // No match list and no videos for game 2: brackets, overview and comments, then
                // overview pages for any further position.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 2:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);

                        break;
                    default:
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            } else if (matches != null && hasVideos) {
                // Match list and videos for game 2: the four fixed pages, then LOLMatchFragment
                // pages from position 4, one per match and then one per counted fake match.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        fragment =
                                new VideosFragment();
                        bundle.putSerializable("video_data", seriesData.getSeries().getVideos());
                        break;
                    case 2:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }
                        break;
                    case 3:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;
                    default:
                        fragment =
                                new LOLMatchFragment();
                        // Same offset of 4 as the other layouts with matches and videos.
                        final int matchPosition =
                                position - 4;
                        // Example: with 1 match and 1 fake match, getCount gives 4 + 1 + 1 = 6
                        // pages. Position 4 gets match 0's id, and position 5 gives index 1, equal
                        // to the size, so it becomes a fake match page.
                        if (matchPosition  < matches.size())
                            bundle.putInt("match_id",
                                    matches.get(matchPosition ).getId());
                        else
                            bundle.putBoolean("is_fake_match", true);
                }
            } else if (matches == null && hasVideos) {
                // No match list but videos for game 2: four fixed pages, then overview pages.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        fragment =
                                new VideosFragment();
                        bundle.putSerializable("video_data", seriesData.getSeries().getVideos());

                        break;
                    case 2:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }
                        break;
                    case 3:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);
                        break;
                    default:
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            }
        } else {
            // Any other game id, including 0 when the series has no game, never builds match
            // pages, so the match list is ignored. getCount returns 4 with hasVideos set and 3
            // without, which matches the fixed pages of these two layouts.
            if (hasVideos) {
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        fragment =
                                new VideosFragment();
                        bundle.putSerializable("video_data", seriesData.getSeries().getVideos());

                        break;
                    case 2:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 3:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);

                        break;
                    default:
                        // Positions past the fixed pages are not counted by getCount for this game
                        // branch, but if requested they get a plain OverviewFragment.
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            } else {
                // Without videos: brackets, overview and comments at positions 0 to 2.
                switch (position) {
                    case 0:
                        //brackets
                        fragment =
                                new TournamentBracketsFragment();
                        bundle.putInt("staging_id",
                                seriesData.getSeries().getSubstageId());
                        bundle.putBoolean("is_from_series", true);
                        bundle.putSerializable("series_data",
                                seriesData);
                        break;
                    case 1:
                        //overview
                        if (!isBattleRoyale) {
                            fragment =
                                    new OverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        } else {
                            fragment =
                                    new BattleRoyaleOverviewFragment();
                            bundle.putSerializable("series_data", seriesData);
                        }

                        break;
                    case 2:
                        fragment =
                                new CommentsFragment();
                        bundle.putSerializable("series_data", seriesData);
                        bundle.putSerializable("seeding_models", seedingModels);

                        break;
                    default:
                        fragment =
                                new OverviewFragment();
                        bundle.putSerializable("series_data", seriesData);
                }
            }
        }
        // The pager adds the fragment only after getItem returns, so the arguments are set before
        // the fragment is attached.
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Returns the fragment currently instantiated at this position, or null when that page was
     * never instantiated or has since been destroyed. It never calls getItem, so it never creates
     * a page.
     */
    public Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropping the entry here, in step with the superclass destroying the fragment, keeps the
        // map limited to pages the pager still holds.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page count must agree with the layouts in getItem(int). For game ids 5 and 2, the count
     * includes one page per match plus the series' fake match count, but only when both matches
     * and videos are present.
     */
    @Override
    public int getCount() {
        // Each branch here except the one with both matches and videos returns only the fixed page
        // count: 3 without videos and 4 with them. Example: with 2 matches, 0 fake matches and
        // videos, the count is 4 + 2 + 0 = 6. That branch reads getSeries() without a null check.
        if (gameId == 5 || gameId == 2) {
            if (matches != null && !hasVideos)
                return 3;
            else if (matches == null && !hasVideos)
                return 3;
            else if (matches != null && hasVideos)
                return 4 + matches.size()
                        + seriesData.getSeries().getFakeMatches();
            else if (matches == null && hasVideos)
                return 4;
            else
                return 3;
        } else if (gameId == 1) {
            // Game 1 always has exactly 3 pages, whatever the match list or hasVideos holds.
            return 3;
        } else {
            // Other game ids count only fixed pages: brackets, overview and comments, plus the
            // videos page when hasVideos is set.
            if (hasVideos)
                return 4;//1 Videos
            else
                return 3;
        }
    }

    /**
     * Returning null gives the pager no saved adapter state, so restoreState receives nothing and
     * pages are built again through getItem with fresh argument bundles.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
