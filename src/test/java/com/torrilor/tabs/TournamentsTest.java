package com.torrilor.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.TournamentBracketsActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.activities.TournamentDetailsSubListActivity;
import com.torrilor.fragment.tournamentinfo.TournamentInformationFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TournamentsTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private TournamentDetailActivity openDetail() throws Exception {
        return openDetail(201L, "Winter Circuit 2026", "Ancients Clash", "Oslo, EU", "Iron Lotus");
    }

    /** A tournament's detail as its row opens it, once it shows the given texts. */
    private TournamentDetailActivity openDetail(long id, String name, String game, String... shown) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class);
        intent.putExtra("tournament_id", id);
        intent.putExtra("tournament_name", name);
        intent.putExtra("game_name", game);
        TournamentDetailActivity activity = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(activity).containsAll(Arrays.asList(shown)), 10000));
        return activity;
    }

    /** J45-J47: tournament detail from a tournament row: header, overview tab and matches tab. */
    @Test
    public void tournamentDetailShowsOverviewAndMatches() throws Exception {
        TournamentDetailActivity activity = openDetail();
        List<String> texts = Ui.texts(activity);
        assertTrue(texts.containsAll(Arrays.asList("Brackets", "Overview", "Matches", "$250,000",
                "Winter Circuit 2026 in Oslo.", "01 Dec 2026", "20 Dec 2026", "Northwind Wolves")));
    }

    /** J48: the brackets tab shows the default substage's standings. */
    @Test
    public void bracketsTabShowsStandings() throws Exception {
        TournamentDetailActivity activity = openDetail();
        // looked up while waiting: the substage spinner fires twice as the detail comes, each time putting a new brackets page in place of the last
        Ui.waitShows(() -> activity.findViewById(R.id.gf_container), "Northwind Wolves", "Crimson Owls", "Iron Lotus", "Top 2 advancing");
    }

    /** J48: a standings row recycled from a qualified team's (green badge) for a team that does not advance shows its rank with no badge. */
    @Test
    public void recycledStandingsRowDropsBadge() throws Exception {
        TournamentDetailActivity activity = openDetail();
        Ui.waitShows(() -> activity.findViewById(R.id.gf_container), "Iron Lotus", "Top 2 advancing");
        RecyclerView standings = activity.findViewById(R.id.gf_container).findViewById(R.id.standings_RV);
        RecyclerView.ViewHolder row = standings.findViewHolderForAdapterPosition(0);
        standings.getAdapter().bindViewHolder(row, 2);   // as scrolling hands the row on
        assertNull(row.itemView.findViewById(R.id.serial_no).getBackground());
    }

    /** J48 + J46 + J49: the battle royale's brackets tab shows its own Finals, the squads placed in series 601 by rank, not 205's groups; past ten participants the overview shows "all participants", which opens the sub-list with them all. */
    @Test
    public void allParticipantsOpensTeamList() throws Exception {
        TournamentDetailActivity activity = openDetail(207L, "Storm Drop Invitational", null);
        Ui.waitShows(() -> activity.findViewById(R.id.gf_container), "Northwind Wolves", "Crimson Owls", "Iron Lotus", "Solar Foxes");
        assertTrue(Ui.texts(activity).contains("Finals") && !Ui.texts(activity).contains("Groups") && !Ui.texts(activity).contains("Top 2 advancing"));
        View all = activity.findViewById(R.id.rel_all_participants);
        assertTrue(AppHost.waitUntil(all::isShown, 10000));
        TextView title = activity.findViewById(R.id.tmnt_title);   // the finished tournament's header, its bell and favourite hidden, keeps the name
        assertTrue(title.isShown() && "Storm Drop Invitational".contentEquals(title.getText()) && title.getWidth() > 0);
        all.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentDetailsSubListActivity.class.getName(), next.getComponent().getClassName());
        TournamentDetailsSubListActivity list = Robolectric.buildActivity(TournamentDetailsSubListActivity.class, next).setup().get();
        assertTrue(String.valueOf(Ui.texts(list)), Ui.texts(list).containsAll(Arrays.asList("All participants (24)", "Frostbyte", "Kestrel")));
    }

    /** J46: a tournament whose detail leaves out its game, description, format, prize pool and images still shows its overview. */
    @Test
    public void sparseTournamentShowsOverview() throws Exception {
        openDetail(209L, "Quiet Qualifier 2026", null, "Quiet Qualifier 2026", "01 Dec 2026", "20 Dec 2026", "Oslo", "Iron Lotus");
    }

    /** J45: the pin icon pins the tournament for the user, and a second tap unpins it. */
    @Test
    public void pinIconPinsAndUnpinsTournament() throws Exception {
        AppHost.signIn("tok-dana");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class);
        intent.putExtra("tournament_id", 204L);
        intent.putExtra("tournament_name", "Vanguard League Season 3");
        TournamentDetailActivity activity = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup().get();
        Ui.waitShows(() -> activity.getWindow().getDecorView(), "Vanguard League Season 3 in Toronto.");

        activity.findViewById(R.id.pin_ic).performClick();
        assertTrue(AppHost.waitUntil(() -> sent("/v1/esports/tournament/pin/"), 10000));
        assertTrue(pinnedInList(204));   // the tournaments tab now has it in the month's pinned group
        activity.findViewById(R.id.pin_ic).performClick();
        assertTrue(AppHost.waitUntil(() -> sent("/v1/esports/tournament/unpin/"), 10000));
        assertFalse(pinnedInList(204));
    }

    /** J45: with only some of its notifications on, "No" to turning them off leaves them so: nothing turns them all on. */
    @Test
    public void declineTurningOffNotificationsKeepsThem() throws Exception {
        String token = Seen.newUser("bell");
        AppHost.signIn(token);
        TournamentDetailActivity activity = openDetail();
        activity.setNotificationsEnabled(true);   // as the overview sets them for a tournament with only series starts on
        activity.setAllNotificationsEnabled(false);
        activity.findViewById(R.id.notification_icon).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertTrue(Seen.sent(token, "POST", "/all-notification/enable/").isEmpty());
    }

    /** J45: after the screen is recreated, as on a rotation, its retry button still answers a tap. */
    @Test
    public void retryAnswersAfterRecreation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class).putExtra("tournament_id", 201L);
        org.robolectric.android.controller.ActivityController<TournamentDetailActivity> screen =
                Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup();
        screen.recreate();
        // the screen's own retry, not one of its pages' (those come first in the tree)
        assertTrue(screen.get().findViewById(R.id.no_internet_layout).findViewById(R.id.view_retry).performClick());
    }

    /** J45: the star, tapped, shows the tournament favourited with the drawable the screen opens a favourite with. */
    @Test
    public void favouriteStarShowsFavourited() throws Exception {
        AppHost.signIn(Seen.newUser("fan"));
        android.widget.ImageView star = openDetail().findViewById(R.id.favorite_icon);
        star.performClick();
        assertEquals(R.drawable.ic_favourite_active, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** The Main Event's brackets, from the tournament's overview, on their Playoffs tab. */
    private static TournamentBracketsActivity openPlayoffs(TournamentDetailActivity activity) throws Exception {
        View overview = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TournamentInformationFragment).findFirst().get().getView();
        Seen.clickableAncestor(Ui.withText(overview, "Main Event")).performClick();
        TournamentBracketsActivity brackets = Robolectric.buildActivity(TournamentBracketsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = brackets.getWindow().getDecorView();
        Ui.waitShows(() -> root, "Playoffs");
        ((View) Ui.withText(root, "Playoffs").getParent()).performClick();
        return brackets;
    }

    /** Whether the tournaments tab's list, as dana reads it, has the tournament in December's pinned group. */
    private static boolean pinnedInList(long id) {
        com.google.gson.JsonArray pinned = com.google.gson.JsonParser.parseString(
                        Seen.get("https://localhost/v1/esports/tournament/list/ongoing/v3/", "tok-dana")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("pinned");
        for (com.google.gson.JsonElement t : pinned) {
            if (t.getAsJsonObject().get("tournament_id").getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    /** The last such POST was dana's, for tournament 204 of game 12. */
    private static boolean sent(String path) {
        com.google.gson.JsonObject r = Ui.lastRequest("POST", path);
        if (r == null || !"Token tok-dana".equals(r.get("authorization").getAsString())) {
            return false;
        }
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(r.get("body").getAsString()).getAsJsonObject();
        return body.get("tournament_id").getAsLong() == 204 && body.get("game_id").getAsLong() == 12;
    }

    /** J48: a stage row on the overview opens the stage's brackets screen. */
    @Test
    public void stageRowOpensBrackets() throws Exception {
        TournamentDetailActivity activity = openDetail();
        View overview = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TournamentInformationFragment).findFirst().get().getView();
        View row = Ui.withText(overview, "Main Event");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentBracketsActivity.class.getName(), next.getComponent().getClassName());
        TournamentBracketsActivity brackets = Robolectric.buildActivity(TournamentBracketsActivity.class, next).setup().get();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(brackets).containsAll(Arrays.asList(
                "Main Event", "Groups", "Playoffs", "Northwind Wolves", "Top 2 advancing")), 10000));

        // the Playoffs are double elimination: the upper, lower and final buttons each show their own rounds
        View root = brackets.getWindow().getDecorView();
        ((View) Ui.withText(root, "Playoffs").getParent()).performClick();   // its tab
        Ui.waitShows(() -> root, "Upper bracket", "Lower bracket", "Grand final");
        List<String> rounds = Arrays.asList("Upper semifinal", "Lower final", "Grand final - ");
        for (String[] part : new String[][] {{null, "Upper semifinal"}, {"Lower bracket", "Lower final"}, {"Grand final", "Grand final - "}, {"Upper bracket", "Upper semifinal"}}) {
            if (part[0] != null) {
                Ui.withText(root, part[0]).performClick();
            }
            assertTrue(part[1] + " in " + Ui.texts(root), AppHost.waitUntil(() -> rounds.stream()
                    .allMatch(r -> Ui.texts(root).stream().anyMatch(t -> t.contains(r)) == r.equals(part[1])), 5000));
        }
    }

    /** J48: a bracket cell recycled from a series its second side lost for one that side won shows the winner in white. */
    @Test
    public void recycledBracketCellShowsWinnerInWhite() throws Exception {
        TournamentBracketsActivity brackets = openPlayoffs(openDetail());
        View root = brackets.getWindow().getDecorView();
        Ui.waitShows(() -> root, "Upper bracket", "Iron Lotus");
        View cell = Seen.findText(root, "Upper semifinal");
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        RecyclerView column = (RecyclerView) cell.getParent();
        RecyclerView.ViewHolder first = column.findViewHolderForAdapterPosition(0);   // Northwind Wolves 2 - 1 Crimson Owls
        column.getAdapter().bindViewHolder(first, 1);   // as scrolling hands it on, to Crimson Owls 0 - 2 Iron Lotus
        TextView winner = first.itemView.findViewById(R.id.team_two_name);
        assertEquals("Iron Lotus", winner.getText().toString());
        assertEquals(Color.WHITE, winner.getCurrentTextColor());
    }

    /** J48: the grand final, whose second side waits on the lower final, shows its known team. */
    @Test
    public void grandFinalAwaitingOpponentShows() throws Exception {
        TournamentDetailActivity activity = openDetail();
        TournamentBracketsActivity brackets = openPlayoffs(activity);
        View root = brackets.getWindow().getDecorView();
        Ui.waitShows(() -> root, "Grand final");
        Ui.withText(root, "Grand final").performClick();
        assertTrue(Ui.texts(root).toString(), AppHost.waitUntil(() -> Ui.texts(root).contains("Northwind Wolves")
                && Ui.texts(root).stream().anyMatch(t -> t.contains("Grand final - ")), 5000));
    }

    /** A single-elimination bracket's columns swipe: the pager settles on the next round. */
    @Test
    public void bracketColumnsSwipe() throws Exception {
        TournamentDetailActivity activity = openDetail(202L, "Rift Masters Cup", "Rift Legends", "Main Event");
        TournamentBracketsActivity brackets = openPlayoffs(activity);
        View root = brackets.getWindow().getDecorView();
        // each substage tab is a BracketsFragment inside the screen's home fragment; the Playoffs' pager holds its two rounds
        java.util.function.Supplier<View> playoffs = () -> brackets.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().map(f -> f.getView()).filter(v -> v != null
                        && ((ViewPager) v.findViewById(R.id.container)).getAdapter() != null
                        && ((ViewPager) v.findViewById(R.id.container)).getAdapter().getCount() == 2).findFirst().orElse(null);
        // the user swipes once the spinner is gone
        assertTrue(AppHost.waitUntil(() -> playoffs.get() != null && !playoffs.get().findViewById(R.id.progress_bar).isShown(), 10000));
        ViewPager columns = playoffs.get().findViewById(R.id.container);
        columns.setCurrentItem(1, true);
        // the scroller moves on the frames a device draws; here each wait step runs one
        assertTrue(AppHost.waitUntil(() -> {
            columns.computeScroll();
            return columns.getCurrentItem() == 1 && columns.getScrollX() == columns.getWidth() + columns.getPageMargin();
        }, 5000));
        Ui.waitShows(() -> columns, "Night Harbor vs Solar Foxes -  (BO3)");
    }
}
