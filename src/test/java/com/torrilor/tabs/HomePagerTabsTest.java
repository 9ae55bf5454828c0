package com.torrilor.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.Seen;
import com.torrilor.activities.UPLDetailsActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

/** The Matches, Tournaments and Profile tabs: pages 1-3 of the home pager of the signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class HomePagerTabsTest {

    private HomeFragment home;

    @Before
    public void startSignedIn() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrilor");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        assertNotNull(home);
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /** The Matches tab, once its first answer is read, showing every game's rows. */
    private View matchesTabOfAllGames() throws Exception {
        home.getViewPager().setCurrentItem(1);
        assertTrue(AppHost.waitUntil(() -> home.getMatchesTabFragment() != null
                && home.getMatchesTabFragment().getView() != null, 10000));
        View tab = home.getMatchesTabFragment().getView();
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(tab, "Winter Circuit 2026") && !tab.findViewById(R.id.pbar).isShown(), 10000));   // read before choosing
        Seen.pickGame(home.getActivity(), "All Games");   // every game's rows
        return tab;
    }

    /**
     * J30: the Matches tab starts at today's series; the first answer's "previous" page (past days) is
     * loaded at once and put above, and its "next" page below.
     */
    @Test
    public void matchesTabListsSeriesFromToday() throws Exception {
        View tab = matchesTabOfAllGames();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(tab).containsAll(Arrays.asList(
                "Winter Circuit 2026", "42 in chat", "Iron Lotus", "Northwind Wolves")), 10000));
        assertTrue(AppHost.waitUntil(() -> Ui.requests().contains("\"query\": \"page=3\""), 10000));
        RecyclerView list = tab.findViewById(R.id.list_matches);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // the next page comes on scrolling near the end
        assertTrue(AppHost.waitUntil(() -> Ui.requests().contains("\"query\": \"page=2\""), 10000));
        assertTrue(AppHost.waitUntil(() -> list.getAdapter().getItemCount() > 12, 5000));
        home.getMatchesTabFragment().scrollToToday();   // and back, as the tab's today button does
        assertFalse(Ui.texts(tab).contains("Something went wrong"));
        // each day's header (drawn over the list) names that day's weekday and month, the later pages' days too
        com.torrilor.adapter.MatchesAdapter2 rows = (com.torrilor.adapter.MatchesAdapter2) list.getAdapter();
        java.util.Set<String> days = new java.util.HashSet<>();
        assertTrue(days.toString(), AppHost.waitUntil(() -> {
            for (int i = 0; i < rows.getItemCount(); i++) {
                if (i > 0 && rows.getHeaderId(i - 1) == rows.getHeaderId(i)) continue;   // bound from a day's first row, as StickyHeaderDecoration does
                com.torrilor.viewholder.DateViewHolder day = rows.onCreateHeaderViewHolder(list);
                rows.onBindHeaderViewHolder(day, i);
                days.add(day.getDayText().getText() + " " + day.getMonthText().getText() + " " + day.getDateText().getText());
            }
            return days.containsAll(Arrays.asList("11 Dec Fri", "13 Dec Sun", "21 Jan Thu"));
        }, 10000));
        // today's first tournament name reads below the date header StickyHeaderDecoration draws over its row
        int[] name = new int[2], top = new int[2];
        assertTrue(AppHost.waitUntil(() -> {
            View row = Seen.row(list, "Winter Circuit 2026");
            if (row == null || list.getChildAdapterPosition(row) < 0) return false;
            list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));   // places the headers
            View header = ((Map<Long, RecyclerView.ViewHolder>) ReflectionHelpers.getField(list.getItemDecorationAt(0), "headerViewCache"))
                    .get(rows.getHeaderId(list.getChildAdapterPosition(row))).itemView;
            Seen.findText(row, "Winter Circuit 2026").getLocationInWindow(name);
            list.getLocationInWindow(top);
            return name[1] - top[1] >= header.getTranslationY() + header.getHeight();
        }, 5000));
    }

    /**
     * J30: tomorrow's series name their second side as sent: TBD for one not decided yet (a single
     * roster), the other player for a player-versus-player series.
     */
    @Test
    public void matchesTabNamesTheSecondSide() throws Exception {
        View tab = matchesTabOfAllGames();
        RecyclerView list = tab.findViewById(R.id.list_matches);
        boolean[] seen = new boolean[2];
        assertTrue(AppHost.waitUntil(() -> {   // scrolling down to tomorrow's series
            for (int i = 0; i < list.getChildCount(); i++) {
                String row = Seen.texts(list.getChildAt(i));
                seen[0] |= row.contains("Blue Meridian") && row.contains("TBD");
                seen[1] |= row.contains("Jolt") && row.contains("Flint");
            }
            list.scrollBy(0, 200);
            return seen[0] && seen[1];
        }, 10000));
    }

    /** The legacy today list (MatchesV2Fragment): hiding results takes off the hide-result row only, never the live-stream row above it. */
    @Test
    public void legacyTodayListKeepsStreamRowOnHidingResults() throws Exception {
        AppHost.signIn(Seen.newUser("hider"));   // hiding results is a setting of the user's: not ava's, which the other tests read
        com.torrilor.utils.AppPreferences.setCreateDeviceCompleted(RuntimeEnvironment.getApplication(), true);
        com.torrilor.fragment.home.MatchesV2Fragment today = new com.torrilor.fragment.home.MatchesV2Fragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("date", "2026-12-13");
        args.putBoolean("isToday", true);
        today.setArguments(args);
        home.getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, today).commitNow();
        RecyclerView list = today.getView().findViewById(R.id.matches_rv);
        assertTrue(AppHost.waitUntil(() -> streamRows(list) == 1, 10000));
        today.onHideResultsClick();   // as the hide-results row's button does
        assertEquals(1, streamRows(list));
    }

    private static int streamRows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows += list.getAdapter().getItemViewType(i) == 88 ? 1 : 0;
        }
        return rows;
    }

    /** J44: the Tournaments tab lists the pinned and the other ongoing tournaments of the month. */
    @Test
    public void tournamentsTabListsOngoingTournaments() throws Exception {
        home.getViewPager().setCurrentItem(2);
        Ui.waitShows(() -> home.getTournamentTabFragment() == null ? null : home.getTournamentTabFragment().getView(),
                "Breach Point Open", "$150,000", "08 Dec 26 - 22 Dec 26", "Winter Circuit 2026");
    }

    /** J53-J56: the Profile tab shows the signed-in user's header, prediction points, favourites and comments. */
    @Test
    public void profileTabShowsOwnProfile() throws Exception {
        home.getViewPager().setCurrentItem(3);
        Ui.waitShows(() -> home.getNewProfileFragment() == null ? null : home.getNewProfileFragment().getView(),
                "ava", "Support main. Predictions league regular.", "Edit",   // J53 header
                "1000", "2W - 0L", "December 2026",                            // J54 points (her settled picks)
                "My Teams (2)", "Northwind Wolves",                            // J55 favourites
                "Comments (2)", "Agreed, the opener was wild.");               // J56 comments

        // J54: her Breach Point card (its pick lost) shows its game's icon, and its global rank opens that game's leaderboard.
        ViewPager cards = home.getNewProfileFragment().getView().findViewById(R.id.predection_view_pager);
        cards.setCurrentItem(1);
        // the month spinner's own reload rebuilds the cards, so the card is looked up again until one on screen has its icon
        View[] card = new View[1];
        assertTrue(AppHost.waitUntil(() -> {
            card[0] = Seen.findText(cards, "0W - 1L");
            while (card[0] != null && card[0].getId() != R.id.detail_layout) card[0] = (View) card[0].getParent();
            return card[0] != null && card[0].isAttachedToWindow() && ((ImageView) card[0].findViewById(R.id.game_icon)).getDrawable() != null;
        }, 5000));
        card[0].findViewById(R.id.global_rank_layout).performClick();
        Intent open = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(UPLDetailsActivity.class.getName(), open.getComponent().getClassName());
        UPLDetailsActivity board = Robolectric.buildActivity(UPLDetailsActivity.class, open).setup().get();
        Ui.waitShows(() -> board.getWindow().getDecorView(), "Breach Point", "dana", "2100");
        assertTrue(Ui.lastRequest("GET", "/v1/prediction/global-leaderboard/").get("query").getAsString().startsWith("g_id=5&"));
    }

    /** The Tournaments tab's list puts in two batches of rows handed to it in one turn in the order they came. */
    @Test
    public void tournamentsTabKeepsBatchesInOrder() throws Exception {
        home.getViewPager().setCurrentItem(2);
        Ui.waitShows(() -> home.getTournamentTabFragment() == null ? null : home.getTournamentTabFragment().getView(), "Breach Point Open");
        AppHost.settle();
        com.torrilor.adapter.TournamentListAdapter rows =
                (com.torrilor.adapter.TournamentListAdapter) home.getTournamentTabFragment().getRecyclerView().getAdapter();
        int before = rows.getItemCount();
        for (int month : new int[] {901, 902}) {   // two months' empty-state rows, as the tab makes for a month with none
            com.torrilor.model.TournementTabV2.TournamentDatum row = new com.torrilor.model.TournementTabV2.TournamentDatum();
            row.setNoTournaments(true);
            row.setHeaderId(month);
            rows.appendItems(java.util.Collections.singletonList(row));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before + 2, rows.getItemCount());
        assertEquals(901, rows.getHeaderId(before));
        assertEquals(902, rows.getHeaderId(before + 1));
    }
}
