package com.torrilor.teamplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.ExoPlayerActivity;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.app.Application;
import com.torrilor.fragment.playerdetailscreen.CSGOStatisticsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamPlayerDetailTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent, String shownText) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains(shownText), 10000);
        assertTrue(Seen.texts(root), shown);
        return activity;
    }

    private static Intent team(long id) {
        // as SearchActivity / HomeTabAdapter open it
        return new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("team_id", id).putExtra("isTeamDetail", true);
    }

    private static Intent player(long id) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerDetailActivity.class)
                .putExtra("playedId", id).putExtra("isTeamDetail", false);
    }

    /** Signs in, opens the player's page as the app does and taps its Statistics tab, as a finger does. */
    private static PlayerDetailActivity playerStatistics(long id, String nickName) throws Exception {
        AppHost.signIn("tok-ava");
        PlayerDetailActivity activity = open(PlayerDetailActivity.class, player(id), nickName);
        Seen.tapTab(activity.findViewById(R.id.htab_tabs), "Statistics");
        return activity;
    }

    private static int bellIcon(Activity activity) {
        ImageView icon = activity.findViewById(R.id.notification_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static int favouriteIcon(Activity activity) {
        ImageView icon = activity.findViewById(R.id.favorite_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** J51: a team's page shows its name and followers; favouriting it is sent and a later visit shows it, bell on; the bell turns it off. */
    @Test
    public void teamDetailShowsTeamAndKeepsFavourite() throws Exception {
        String token = Seen.newUser("teamfan");
        AppHost.signIn(token);
        TeamDetailActivity activity = open(TeamDetailActivity.class, team(101), "Northwind Wolves");
        assertTrue(Seen.texts(activity.getWindow().getDecorView()).contains("1101 followers"));

        // the overview's clip of the team, further down its list, plays in the player screen with the video the stand-in serves
        View clip = Seen.findText(activity.getWindow().getDecorView(), "Upcoming matches");
        while (!(clip.getParent() instanceof RecyclerView)) {
            clip = (View) clip.getParent();
        }
        RecyclerView list = (RecyclerView) clip.getParent();
        assertTrue(AppHost.waitUntil(() -> {
            list.scrollBy(0, 200);
            return Seen.hasText(list, "Kestrel's triple take, the clip of the week");
        }, 10000));
        clip = list.findContainingItemView(Seen.findText(list, "Kestrel's triple take, the clip of the week"));
        clip.findViewById(R.id.thumbNail).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://apis.example/i/clip-817.mp4", play.getStringExtra("video_uri"));
        assertEquals(R.drawable.ic_favourite_inactive, favouriteIcon(activity));

        activity.findViewById(R.id.favorite_icon).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/esports/team/favorite/")
                .contains("{\"team_id\":101,\"game_id\":1}"), 10000));
        TeamDetailActivity again = open(TeamDetailActivity.class, team(101), "Northwind Wolves");
        assertEquals(R.drawable.ic_favourite_active, favouriteIcon(again));
        assertEquals(R.drawable.ic_bell_red_new, bellIcon(again));   // a favourite comes with its series notifications
        again.findViewById(R.id.notification_icon).performClick();   // the bell turns them off
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(token, "POST", "/v1/esports/team/series/all-notification/disable/").isEmpty(), 10000));
        assertEquals(R.drawable.ic_bell_ash_new, bellIcon(open(TeamDetailActivity.class, team(101), "Northwind Wolves")));
    }

    /** J51: the Statistics tab ends with the team beaten most often in finished series; a tap opens it, and its tab names the team it lost to most. */
    @Test
    public void teamStatisticsTabNamesDominatingAndNemesis() throws Exception {
        AppHost.signIn("tok-ava");
        TeamDetailActivity wolves = open(TeamDetailActivity.class, team(101), "Northwind Wolves");
        View dominating = statisticsRow(wolves, "Crimson Owls");
        assertTrue(Seen.texts(dominating), Seen.texts(dominating).contains("Crimson Owls\n2W"));
        Seen.clickableAncestor(Seen.findText(dominating, "Crimson Owls")).performClick();
        TeamDetailActivity owls = open(TeamDetailActivity.class, shadowOf(wolves).getNextStartedActivity(), "Crimson Owls");
        View nemesis = statisticsRow(owls, "Northwind Wolves");
        assertTrue(Seen.texts(nemesis), Seen.texts(nemesis).contains("Northwind Wolves\n2L"));
    }

    /** J52: a player's page shows the player; favouriting is sent and a later visit shows it. */
    @Test
    public void playerDetailShowsPlayerAndKeepsFavourite() throws Exception {
        String token = Seen.newUser("playerfan");
        AppHost.signIn(token);
        PlayerDetailActivity activity = open(PlayerDetailActivity.class, player(1001), "Frostbyte");
        assertEquals(R.drawable.ic_favourite_inactive, favouriteIcon(activity));

        activity.findViewById(R.id.favorite_icon).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/esports/player/favorite/")
                .contains("{\"player_id\":1001,\"game_id\":1}"), 10000));

        PlayerDetailActivity again = open(PlayerDetailActivity.class, player(1001), "Frostbyte");
        assertEquals(R.drawable.ic_favourite_active, favouriteIcon(again));
    }

    /** J51: the team's Roster tab lists its players. */
    @Test
    public void teamRosterTabListsPlayers() throws Exception {
        AppHost.signIn("tok-ava");
        TeamDetailActivity activity = open(TeamDetailActivity.class, team(101), "Northwind Wolves");
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        open(activity, "Kestrel");
    }

    /** J52: the player's Matches tab lists the series of the player's team. */
    @Test
    public void playerMatchesTabListsSeries() throws Exception {
        AppHost.signIn("tok-ava");
        PlayerDetailActivity activity = open(PlayerDetailActivity.class, player(1001), "Frostbyte");
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        open(activity, "Iron Lotus");
    }

    /** J52: Sable's Statistics tab names Solar Foxes in its Teams card; "Show more" lists the team Sable played for before, with its dates; the own-team row opens Solar Foxes. */
    @Test
    public void playerStatisticsTeamsShowMoreListsEarlierTeam() throws Exception {
        PlayerDetailActivity activity = playerStatistics(1007, "Sable");
        View teams = activity.findViewById(R.id.teams_card_view);
        assertTrue(Seen.texts(teams), AppHost.waitUntil(() -> Seen.texts(teams).contains("Solar Foxes\nSince 01 Jan 2025"), 10000));
        Seen.clickableAncestor(Seen.findText(teams, "Show more")).performClick();
        assertTrue(Seen.texts(teams), AppHost.waitUntil(() -> Seen.texts(teams).contains("Glacier Giants\n01 Mar 2023 to 20 Dec 2024"), 10000));
        activity.findViewById(R.id.own_team_layout).performClick();
        open(TeamDetailActivity.class, shadowOf(activity).getNextStartedActivity(), "Solar Foxes");
    }

    /** J52: Sable's Statistics tab: the streak arrow opens the best and worst streaks, and a second tap closes them. */
    @Test
    public void playerStatisticsStreakArrowOpensAndClosesStreaks() throws Exception {
        PlayerDetailActivity activity = playerStatistics(1007, "Sable");
        View streaks = activity.findViewById(R.id.streak_expandable_layout);
        activity.findViewById(R.id.winstreak_dropdown_btn).performClick();
        assertTrue(AppHost.waitUntil(() -> streaks.getVisibility() == View.VISIBLE, 10000));
        activity.findViewById(R.id.winstreak_dropdown_btn).performClick();
        assertTrue(AppHost.waitUntil(() -> streaks.getVisibility() == View.GONE, 10000));
    }

    /** J52: Sable's Statistics tab: "3 months" and "1 year" are one choice, so picking one clears the other. */
    @Test
    public void playerStatisticsPeriodIsOneChoice() throws Exception {
        PlayerDetailActivity activity = playerStatistics(1007, "Sable");
        RadioButton threeMonths = activity.findViewById(R.id.stats_btn_3M);
        RadioButton oneYear = activity.findViewById(R.id.stats_btn_1yr);
        oneYear.performClick();
        assertFalse(threeMonths.isChecked());
        threeMonths.performClick();
        assertTrue(threeMonths.isChecked() && !oneYear.isChecked());
    }

    /** J52: an Ancients Clash player's (Frostbyte's) Statistics tab shows the hero-attribute pie chart. */
    @Test
    public void dotaPlayerStatisticsShowsHeroPieChart() throws Exception {
        PlayerDetailActivity activity = playerStatistics(1001, "Frostbyte");
        View chart = activity.findViewById(R.id.pie_chart_card_view);
        assertTrue(AppHost.waitUntil(() -> chart.getVisibility() == View.VISIBLE, 10000));
    }

    /** J52: a Breach Point player with no accuracy figures (Drift) still gets a Statistics tab, its rows without the headshot one. */
    @Test
    public void csgoPlayerWithoutAccuracyShowsStatistics() throws Exception {
        PlayerDetailActivity activity = playerStatistics(1017, "Drift");
        View stats = activity.findViewById(R.id.player_stats_RV);
        assertTrue(Seen.texts(stats), AppHost.waitUntil(() -> Seen.hasText(stats, "Kills per round"), 10000));
        assertFalse(Seen.texts(stats), Seen.hasText(stats, "Headshot Accuracy"));
    }

    /** J52: Drift's Statistics tab: "1 year" asked for with no network hides the spinner and goes back to "3 months", whose figures still show. */
    @Test
    public void csgoOneYearFailureReturnsToThreeMonths() throws Exception {
        PlayerDetailActivity activity = playerStatistics(1017, "Drift");
        View stats = activity.findViewById(R.id.player_stats_RV);
        assertTrue(Seen.texts(stats), AppHost.waitUntil(() -> Seen.hasText(stats, "Kills per round"), 10000));
        CSGOStatisticsFragment tab = (CSGOStatisticsFragment) activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())   // a page of the player fragment's pager
                .filter(f -> f instanceof CSGOStatisticsFragment).findFirst().get();
        RequestQueue network = Application.getInstance().getRequestQueue();
        network.stop();   // no network: the request is not answered, and Volley reports it failed
        tab.getView().findViewById(R.id.player_stats_btn_1yr).performClick();
        tab.onRequestError(new NoConnectionError(), "12 month data", 0);
        network.start();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.progress_bar).getVisibility());
        assertTrue(((RadioButton) tab.getView().findViewById(R.id.player_stats_btn_3M)).isChecked());
        assertTrue(((RadioButton) tab.getView().findViewById(R.id.map_performance_btn_3M)).isChecked());
    }

    /** J51: a team whose detail names no game shows its page, and its Statistics tab lists its figures. */
    @Test
    public void teamWithoutGameShowsPageAndStatistics() throws Exception {
        AppHost.signIn("tok-ava");
        TeamDetailActivity herons = open(TeamDetailActivity.class, team(113), "Harbor Herons");
        View dominating = statisticsRow(herons, "Most wins against");
        assertTrue(Seen.texts(dominating), Seen.texts(dominating).contains("Ember Union\n1W"));
    }

    /** A team the backend does not know (404) shows the cannot-reach message instead of a page. */
    @Test
    public void unknownTeamShowsCannotReach() throws Exception {
        AppHost.signIn("tok-ava");
        TeamDetailActivity activity = open(TeamDetailActivity.class, team(999), "can't reach Torrilor");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_no_internet).getVisibility());
    }

    /** Taps the Statistics tab, as a finger does, and scrolls its list to the row that shows text. */
    private static View statisticsRow(Activity activity, String text) throws Exception {
        Seen.tapTab(activity.findViewById(R.id.htab_tabs), "Statistics");
        RecyclerView list = activity.findViewById(R.id.maps_rv);
        assertTrue(Seen.texts(list), AppHost.waitUntil(() -> {
            list.scrollBy(0, 200);
            return Seen.hasText(list, text);
        }, 10000));
        return list.findContainingItemView(Seen.findText(list, text));
    }

    private static void open(Activity activity, String shownText) throws Exception {
        View root = activity.getWindow().getDecorView();
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains(shownText), 10000);
        assertTrue(Seen.texts(root), shown);
    }

    /** J51: a play-by-play team's Statistics (Iron Lotus, Ancients Clash) reads its best-of rate whole and heads its most picked heroes with their columns. */
    @Test
    public void pbpTeamStatisticsHeadsMostPickedHeroes() throws Exception {
        AppHost.signIn("tok-ava");
        TeamDetailActivity lotus = open(TeamDetailActivity.class, team(103), "Iron Lotus");
        Seen.tapTab(lotus.findViewById(R.id.htab_tabs), "Statistics");
        RecyclerView list = lotus.findViewById(R.id.statistics_rv);
        open(lotus, "BO3 (100%)");
        assertTrue(Seen.texts(list), AppHost.waitUntil(() -> {
            list.scrollBy(0, 100);
            return Seen.hasText(list, "Ashwhisper");
        }, 10000));
        int hero = list.getChildAdapterPosition(list.findContainingItemView(Seen.findText(list, "Ashwhisper")));
        assertEquals("Ashwhisper\n2\n100%\n", Seen.texts(list.findViewHolderForAdapterPosition(hero).itemView));
        assertEquals("Hero\nMatches\nRate\n", Seen.texts(list.findViewHolderForAdapterPosition(hero - 1).itemView));
    }
}
