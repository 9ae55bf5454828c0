package com.torrilor.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.ExoPlayerActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.PastMeetingActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.StreamActivity;
import com.torrilor.activities.TwitchPlayerActivity;
import com.torrilor.fragment.home.HomeFragment;
import com.torrilor.model.matchdetailscreen.MatchDetailResponse;
import com.torrilor.model.matchdetailscreen.TournamentTeamData;
import com.torrilor.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.network.ActivityLauncher;

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /** As the match rows of Home/Matches open it. */
    static SeriesDetailActivity openSeries(long id, String shownText) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
                .putExtra("matchId", id).putExtra("adapterPosition", 0);
        SeriesDetailActivity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains(shownText), 10000);
        assertTrue(Seen.texts(root), shown);
        return activity;
    }

    /** J32/J33: a live series shows its teams, score, tournament, tabs and the overview from the stand-in. */
    @Test
    public void liveSeriesShowsHeaderTabsAndOverview() throws Exception {
        SeriesDetailActivity activity = openSeries(503, "Iron Lotus vs Northwind Wolves");
        String seen = Seen.texts(activity.getWindow().getDecorView());
        assertTrue(seen, seen.contains("Winter Circuit 2026"));
        // the count the stand-in answers now (other tests add comments to this series)
        String count = Seen.get("https://localhost/v1/esports/series/503/detail", "tok-ava")
                .replaceFirst("(?s).*?\"comments\":\\s*\\{[^}]*?\"total_count\":\\s*(\\d+).*", "$1");
        assertTrue(seen, seen.contains("Comments (" + count + ")"));
        assertTrue(seen, seen.contains("Overview"));
        assertTrue(seen, seen.contains("42 in chat"));
    }

    /** J33: a signed-in user's winner pick on an upcoming series is sent with the league's stake, and a later read shows it. */
    @Test
    public void upcomingSeriesPredictionIsSent() throws Exception {
        String token = Seen.newUser("seriesvote");
        AppHost.signIn(token);
        SeriesDetailActivity activity = openSeries(504, "Northwind Wolves vs Crimson Owls");
        View root = activity.getWindow().getDecorView();
        // the league's reply opens the prediction panel with the user's balance
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Total pot"), 10000));
        assertTrue(Seen.texts(root), Seen.texts(root).contains("Your points\n1000"));
        assertFalse(Seen.texts(root), Seen.texts(root).contains("Sign up to make predictions"));
        activity.findViewById(R.id.competitor_one_marker).performClick();
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(token, "POST", "/v1/prediction/series-predictions/").isEmpty(), 10000));
        String body = Seen.sent(token, "POST", "/v1/prediction/series-predictions/").get(0);
        assertEquals("{\"series_id\":504,\"seeding_key\":\"1\",\"bet_points\":100}", body);
        String later = Seen.get("https://localhost/v1/prediction/series-predictions/?series_id=504", token).replaceAll("\\s", "");
        assertTrue(later, later.contains("\"user_predicted_seeding_key\":1"));
        // the open pick's panel: its possible winnings and the balance less the stake
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Your points\n900"), 10000));
    }

    /** J32: the series bell turns the series' notifications on, and the next read of the series says so. */
    @Test
    public void bellTurnsSeriesNotificationsOn() throws Exception {
        String token = Seen.newUser("seriesbell");
        AppHost.signIn(token);
        SeriesDetailActivity activity = openSeries(504, "Northwind Wolves vs Crimson Owls");
        activity.findViewById(R.id.notification_icon).performClick();
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(token, "POST", "/v1/esports/series/all-notification/enable/").isEmpty(), 10000));
        String later = Seen.get("https://localhost/v1/esports/series/504/detail/", token).replaceAll("\\s", "");
        assertTrue(later, later.contains("\"notifications\":{\"series_start\":true,\"series_finish\":true}"));
    }

    /** J32: the star by a team in the overview makes it a favourite, and the next read of the user's favourite teams lists it. */
    @Test
    public void starMakesTeamFavourite() throws Exception {
        String token = Seen.newUser("seriesfav");
        AppHost.signIn(token);
        SeriesDetailActivity activity = openSeries(504, "Northwind Wolves vs Crimson Owls");
        activity.findViewById(R.id.competitor_one_fav).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/esports/team/favorite/").stream()
                .anyMatch(body -> body.contains("\"team_id\":101")), 10000));
        String later = Seen.get("https://localhost/v1/esports/team/favorite-list/", token).replaceAll("\\s", "");
        assertTrue(later, later.replaceFirst("\"suggested_.*", "").contains("\"team_name\":\"NorthwindWolves\""));
    }

    /** J33: a guest (no token) gets the sign-up prompt in place of the prediction panel. */
    @Test
    public void guestIsAskedToSignUpForPredictions() throws Exception {
        new AppPreferences().saveToken(RuntimeEnvironment.getApplication(), "");
        SeriesDetailActivity activity = openSeries(504, "Northwind Wolves vs Crimson Owls");
        View root = activity.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Sign up to make predictions and win points."), 10000));
        assertFalse(Seen.texts(root), Seen.texts(root).contains("Your points"));
    }

    /** J37: the chat of a live series, opened from its overview, joins the room, shows a sent message relayed back, and reports it once. */
    @Test
    public void liveChatRelaysSentMessage() throws Exception {
        SeriesDetailActivity series = openSeries(503, "42 in chat");
        series.findViewById(R.id.join_chat_layout).performClick();
        Intent chatIntent = shadowOf(series).getNextStartedActivity();
        assertNotNull(chatIntent);
        assertEquals(ChatScreenActivity.class.getName(), chatIntent.getComponent().getClassName());

        ChatScreenActivity chat = Robolectric.buildActivity(ChatScreenActivity.class, chatIntent).setup().get();
        View root = chat.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Chatting"), 10000));
        ((EditText) chat.findViewById(R.id.txt_chat)).setText("GG from the test");
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("GG from the test"), 10000));

        // reporting the message from its sender's sheet: the first report is taken, a second one is already in
        View row = Seen.findText(root, "GG from the test");
        while (row.findViewById(R.id.img_profile) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.img_profile).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_report).performClick();
        assertTrue(AppHost.waitUntil(() -> "Reported succesfully".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        row.findViewById(R.id.img_profile).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout_report).performClick();
        assertTrue(AppHost.waitUntil(() -> "Already reported".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
    }

    /**
     * J36: the streams list, opened by the app's launcher with a series' streams as the stand-in sends them
     * (the overview's own "more streams" row is hidden and hands over an empty list: see report).
     */
    @Test
    public void streamsListShowsTheSeriesStream() throws Exception {
        MatchDetailResponse detail = new Gson().fromJson(Seen.get("https://localhost/v1/esports/series/503/detail/", "tok-ava"),
                MatchDetailResponse.class);
        SeriesDetailActivity series = Robolectric.buildActivity(SeriesDetailActivity.class).get();
        new ActivityLauncher(series).openStreams(ActivityLauncher.toAllStreamsFromDetail(detail.getData().getSeries().getStreams()));
        Intent streams = shadowOf(series).getNextStartedActivity();
        StreamActivity activity = Robolectric.buildActivity(StreamActivity.class, streams).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("1703 viewers"), 5000));
        assertTrue(Seen.texts(root), Seen.texts(root).contains("Live now"));
    }

    /** J35: an upcoming series' "past meetings" link lists the two teams' earlier series from the stand-in. */
    @Test
    public void pastMeetingsListEarlierSeries() throws Exception {
        SeriesDetailActivity series = openSeries(504, "2 Matches");
        series.findViewById(R.id.more_past_meetings_layout).performClick();
        Intent past = shadowOf(series).getNextStartedActivity();
        assertEquals(PastMeetingActivity.class.getName(), past.getComponent().getClassName());
        PastMeetingActivity activity = Robolectric.buildActivity(PastMeetingActivity.class, past).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Crimson Owls"), 5000));
    }

    /** J38: the Twitch player plays the channel URL its callers pass. */
    @Test
    public void twitchPlayerLoadsChannel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwitchPlayerActivity.class)
                .putExtra("twitch_url", "https://player.twitch.tv/?channel=channel503");
        TwitchPlayerActivity activity = Robolectric.buildActivity(TwitchPlayerActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webview1);
        assertEquals("https://player.twitch.tv/?channel=channel503", shadowOf(web).getLastLoadedUrl());
    }

    /** J38: the full-screen player prepares the clip its callers (post, team, player pages) pass. */
    @Test
    public void exoPlayerPreparesTheClip() {
        Intent intent = ExoPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), "https://apis.example/i/clip-1.mp4");
        ExoPlayerActivity activity = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
        Player player = ((PlayerView) activity.findViewById(R.id.videoFullScreenPlayer)).getPlayer();
        assertNotNull(player);
        assertEquals(1, player.getMediaItemCount());
        assertEquals("https://apis.example/i/clip-1.mp4", String.valueOf(player.getMediaItemAt(0).playbackProperties.uri));
    }

    /** Game tabs inside the overview: the shown texts once the match detail has come back. */
    private static String gameTab(long seriesId, String header, String fromMatchDetail) throws Exception {
        SeriesDetailActivity a = openSeries(seriesId, header);
        // a second on the screen's clock: the pager turns to the overview page after 1 s (SeriesDetailActivity.scrollToCommentsTab)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = a.getWindow().getDecorView();
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains(fromMatchDetail), 10000);
        assertTrue(Seen.texts(root), shown);
        return Seen.texts(root);
    }

    /** J39: a CS:GO series' overview shows its first map's detail (map, length, half scores). */
    @Test
    public void csgoMatchTab() throws Exception {
        String seen = gameTab(509, "Copper Kites vs Velvet Storm", "41:20");
        assertTrue(seen, seen.contains("Harbor"));
    }

    /** J40: a Dota series' overview shows its game's detail (duration, team gold). */
    @Test
    public void dotaMatchTab() throws Exception {
        String seen = gameTab(501, "Northwind Wolves vs Crimson Owls", "34:10");
        assertTrue(seen, seen.contains("70000"));
    }

    /** J40: a Dota game's player bars, switched to DMG Taken and back to Gold, show the players' gold again. */
    @Test
    public void dotaPlayerBarsSwitchBackToGold() throws Exception {
        View stats = dotaPlayerStats();
        RecyclerView bars = stats.findViewById(R.id.player_stats_rv);
        View headers = stats.findViewById(R.id.horizontal_rv);
        Seen.findText(headers, "DMG Taken").performClick();
        assertTrue(Seen.texts(bars), AppHost.waitUntil(() -> Seen.texts(bars).contains("18000") && !Seen.texts(bars).contains("15000"), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the headers take a tap again after 600 ms
        Seen.findText(headers, "Gold").performClick();
        assertTrue(Seen.texts(bars), AppHost.waitUntil(() -> Seen.texts(bars).contains("15000") && !Seen.texts(bars).contains("18000"), 5000));
    }

    /** J40: a stat that fewer players have than the bars show (one has none) leaves only their bars. */
    @Test
    public void dotaPlayerBarsTakeFewerPlayers() throws Exception {
        RecyclerView bars = dotaPlayerStats().findViewById(R.id.player_stats_rv);
        java.util.ArrayList<com.torrilor.model.dotapbpdata.BarLengthData> one = new java.util.ArrayList<>();
        one.add(new Gson().fromJson("{\"val\":25000,\"bar_length\":0.6,\"display\":\"25000\"}", com.torrilor.model.dotapbpdata.BarLengthData.class));
        ((com.torrilor.adapter.esports2.PlayerStatsAdapter2) bars.getAdapter()).setBarData(one);
        assertTrue(Seen.texts(bars), AppHost.waitUntil(() -> bars.getChildCount() == 1 && Seen.texts(bars).contains("25000")
                && !Seen.texts(bars).contains("15000"), 5000));
    }

    /** The player stats (headers and bars) of series 501's Dota game on its overview, once its bars show the players' gold. */
    private static View dotaPlayerStats() throws Exception {
        SeriesDetailActivity a = openSeries(501, "Northwind Wolves vs Crimson Owls");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the pager turns to the overview after 1 s
        View root = a.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.hasText(root, "DMG Taken"), 10000));
        View stats = Seen.findText(root, "DMG Taken");
        while (stats.findViewById(R.id.player_stats_rv) == null) {
            stats = (View) stats.getParent();
        }
        RecyclerView bars = stats.findViewById(R.id.player_stats_rv);
        assertTrue(Seen.texts(bars), AppHost.waitUntil(() -> Seen.texts(bars).contains("15000"), 10000));
        return stats;
    }

    /** J41: a LoL series' overview shows the game's scoreboard, five players a side. */
    @Test
    public void lolMatchTab() throws Exception {
        String seen = gameTab(505, "Solar Foxes vs Glacier Giants", "SFX Sub3");
        assertTrue(seen, seen.contains("Sable") && seen.contains("GLG Sub3"));
    }

    /** J41: a game whose play-by-play has no summary yet (506's first) shows just its build tab. */
    @Test
    public void matchTabWithoutSummary() throws Exception {
        gameTab(506, "Glacier Giants vs Night Harbor", "BUILD");
    }

    /** J43: a solo battle royale outside any tournament lists its players, one a roster, and its date. */
    @Test
    public void soloBattleRoyaleWithoutTournament() throws Exception {
        String seen = gameTab(603, "Storm Drop Solo Showdown", "Players (6)");
        assertTrue(seen, seen.contains("Frostbyte\nKestrel") && seen.contains("Jan 30, 2027"));
    }

    /** J32: a showmatch outside any tournament shows its overview, dated from the series' start. */
    @Test
    public void showmatchWithoutTournament() throws Exception {
        gameTab(522, "Northwind Wolves vs Crimson Owls - Showmatch", "Jan 30, 2027");
    }

    /** J42: an Overwatch series' summary page shows the players' totals. */
    @Test
    public void overwatchMatchTab() throws Exception {
        String seen = gameTab(513, "Quartz Tigers vs Ember Union", "Flint");
        assertTrue(seen, seen.contains("Summary"));
    }

    /** J43: the battle-royale series, tapped in the Matches tab (its finals day, above today), opens the BR overview with the placements the stand-in sends (top ten, link to the rest). */
    @Test
    public void battleRoyaleOverviewShowsPlacements() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        home.getViewPager().setCurrentItem(1);
        assertTrue(AppHost.waitUntil(() -> home.getMatchesTabFragment() != null && home.getMatchesTabFragment().getView() != null, 10000));
        RecyclerView list = home.getMatchesTabFragment().getView().findViewById(R.id.list_matches);
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(list, "Winter Circuit 2026") && !home.getMatchesTabFragment().getView().findViewById(R.id.pbar).isShown(), 10000));   // read before choosing
        Seen.pickGame(home.getActivity(), "All Games");   // every game's rows
        assertTrue(AppHost.waitUntil(() -> {   // scrolling up from today to the past days
            list.scrollBy(0, -200);
            return Seen.hasText(list, "Storm Drop Invitational");
        }, 10000));
        View row = list.findContainingItemView(Seen.findText(list, "Storm Drop Invitational"));
        row.findViewById(R.id.view_series_top).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(601L, open.getLongExtra("matchId", 0));

        SeriesDetailActivity series = Robolectric.buildActivity(SeriesDetailActivity.class, open).setup().get();
        View root = series.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Storm Drop Invitational"), 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the pager turns to the overview after 1 s
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("See placements 11 - 12"), 10000));
        assertTrue(Seen.texts(root), Seen.texts(root).contains("1st: Northwind Wolves"));
    }

    /** The streams screen, handed a team list (the is_team and team extras), lists the team, and its star makes it a favourite. */
    @Test
    public void streamsScreenTeamStarMakesTeamFavourite() throws Exception {
        String token = Seen.newUser("streamsfav");
        AppHost.signIn(token);
        tapStreamsTeamStar(101, "Northwind Wolves", "NW");
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/esports/team/favorite/").stream()
                .anyMatch(body -> body.contains("\"team_id\":101")), 10000));
    }

    /** The streams screen's star on a team the server refuses (no such team) turns off again and its spinner goes. */
    @Test
    public void streamsScreenRefusedStarIsUndone() throws Exception {
        StreamActivity activity = tapStreamsTeamStar(99999, "Nowhere Nine", "NN");
        RecyclerView list = activity.findViewById(R.id.list);
        assertTrue(AppHost.waitUntil(() -> !activity.findViewById(R.id.progress).isShown()
                && shadowOf(((android.widget.ImageView) Seen.row(list, "Nowhere Nine").findViewById(R.id.select_btn)).getDrawable())
                        .getCreatedFromResId() == R.drawable.ic_favorite_inactive_new, 10000));
    }

    /** Opens the streams screen on a one-team list, waits for the team's row and taps its star. */
    private static StreamActivity tapStreamsTeamStar(int teamId, String name, String shortName) throws Exception {
        java.util.ArrayList<TournamentTeamData> teams = new java.util.ArrayList<>();
        teams.add(new Gson().fromJson("{\"id\":" + teamId + ",\"name\":\"" + name + "\",\"short_name\":\"" + shortName + "\"}", TournamentTeamData.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamActivity.class);
        intent.putExtra("is_team", true);
        intent.putExtra("team", teams);
        StreamActivity activity = Robolectric.buildActivity(StreamActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        assertTrue(AppHost.waitUntil(() -> Seen.row(list, name) != null, 5000));
        Seen.row(list, name).findViewById(R.id.select_btn).performClick();
        return activity;
    }
}
