/*
 * Tests for the app shell, split into UI tests on MainActivity and service tests that call
 * handleIntent directly. UI tests open the activity through openMain, which signs in and builds it
 * from the package's launch intent, then check the server side with sentBy, which keeps only
 * requests whose authorization carries the given token. Push tests hand intents shaped like FCM
 * deliveries to FCMMessageReceiverService or TokenService, then inspect the shadow
 * NotificationManager and each notification's saved content intent. Posted notifications
 * accumulate within a test, so tests delivering several pushes call clearNotifications between
 * them for onlyNotification's count of one to hold.
 */
package com.torrilor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.fcm.FCMMessageReceiverService;
import com.torrilor.fcm.TokenService;
import com.torrilor.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Shell area: the drawer's games and hide-results switch, the game filter dialog, push display and push token. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * The application context, used by every helper and by the system-service lookups.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * No sign-in happens here, so each test chooses its own user, and some run with no explicit
     * sign-in.
     */
    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
    }

    /**
     * Runs after every test, including failed ones.
     */
    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private static MainActivity openMain(String token) throws Exception {
        AppHost.signIn(token);
        // The launch intent is the one the system launcher uses, so MainActivity starts as on a
        // normal launch.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage("com.torrilor");
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** J04: the drawer lists the side menu's games; hide results is sent and read back; a game row selects it. */
    @Test
    public void drawerHideResultsAndSelectGame() throws Exception {
        // A fresh user, so the switch's state and the followed games are changed by this test
        // alone.
        String token = Seen.newUser("shellh");
        MainActivity main = openMain(token);
        openDrawer(main);
        androidx.recyclerview.widget.RecyclerView drawer = main.findViewById(R.id.list_games);
        // On timeout the message reports the adapter's item count, child count, visibility and
        // height of the list.
        assertTrue(describe(drawer), AppHost.waitUntil(() -> Seen.findText(drawer, "Breach Point") != null, 10000));
        assertNotNull(Seen.findText(drawer, "All Games"));

        // the drawer's switch (the home list has a hide-results header with the same id)
        View hide = ((View) drawer.getParent()).findViewById(R.id.hide_results_button);
        // A down event goes to the switch before the click, as with a real tap.
        touchAndClick(hide);
        // sentBy lines read "METHOD path", so this matches the POST to the hide-results endpoint.
        assertTrue(AppHost.waitUntil(() -> sentBy(token).contains("POST /v1/user/matches/hide-results/"), 10000));
        // The side menu read back must report hide_results as true.
        assertTrue(new JSONObject(Seen.get("https://apis.esportsapp.example/v1/m/side-menu/", token))
                .getJSONObject("data").getBoolean("hide_results"));
        // The switch is also kept locally and read back through AppPreferences.
        assertTrue(AppPreferences.isSpoiler(main));
        // the lists now hide scores, less a series the user revealed (as the series screen posts it)
        Seen.post("https://apis.arena.example/v1/esports/series/501/reveal-results/", "{}", token);
        // The home series list is read right after the reveal for 501 was posted.
        org.json.JSONArray listed = new JSONObject(Seen.get("https://api.example/v1/m/home/series/v2", token))
                .getJSONObject("data").getJSONObject("results").getJSONArray("series");
        for (int i = 0; i < listed.length(); i++) {
            // Each row's hide_scores must be true exactly when its id is not 501: id 503 expects
            // true, id 501 expects false.
            assertEquals(listed.getJSONObject(i).getInt("id") != 501, listed.getJSONObject(i).getBoolean("hide_scores"));
        }
        // and a story that spoils a result (801) comes covered
        org.json.JSONObject story = new JSONObject(Seen.get("https://api.example/v1/m/home/news/", token))
                .getJSONObject("data").getJSONArray("results").getJSONObject(0);
        // The first news result must be story 801.
        assertEquals(801, story.getJSONObject("data").getInt("id"));
        // A false reveal_results means the story is served covered.
        assertFalse(story.getBoolean("reveal_results"));

        // Clicking the row, not the tick, selects the game.
        Seen.clickableAncestor(Seen.findText(drawer, "Breach Point")).performClick();
        // The toolbar title becomes the chosen game's name.
        assertEquals("Breach Point", ((TextView) main.findViewById(R.id.txt_title)).getText().toString());
        // The selection is kept locally as game id 5.
        assertEquals(5, AppPreferences.getGamesSelectionId(main));
    }

    /** J04: the drawer's tick follows a game; unfollowing the last followed game is refused and sends nothing. */
    @Test
    public void drawerFollowsGameButKeepsTheLastOne() throws Exception {
        String token = Seen.newUser("shellf");
        MainActivity main = openMain(token);
        openDrawer(main);
        androidx.recyclerview.widget.RecyclerView drawer = main.findViewById(R.id.list_games);
        // The game used here starts unfollowed for this fresh user.
        assertTrue(describe(drawer), AppHost.waitUntil(() -> Seen.findText(drawer, "Vanguard Heroes") != null, 10000));
        View row = Seen.clickableAncestor(Seen.findText(drawer, "Vanguard Heroes"));
        View tick = row.findViewById(R.id.img_favorite);
        // The tick follows the game and shows a toast at once, before any request completes.
        tick.performClick();
        assertEquals("Vanguard Heroes added to My Games", ShadowToast.getTextOfLatestToast());
        // Vanguard Heroes is game 12; the follow goes to its favorite endpoint.
        assertTrue(AppHost.waitUntil(() -> sentBy(token).contains("/v1/ga/game/12/favorite/"), 10000));
        // The side menu read back now includes the game's short code.
        assertTrue(Seen.get("https://apis.esportsapp.example/v1/m/side-menu/", token).contains("\"VH\""));

        // the label change rebinds the rows
        Seen.clickableAncestor(Seen.findText(drawer, "Vanguard Heroes")).findViewById(R.id.img_favorite).performClick();
        // Unfollowing the only followed game is refused locally with this toast.
        assertEquals("You must favorite atleast 1 game", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so this only waits the full time, letting any stray request
        // go out before the check.
        AppHost.waitUntil(() -> false, 500);
        // No unfollow request may have been sent for game 12.
        assertFalse(sentBy(token).contains("/v1/ga/game/12/unfavorite/"));
    }

    /** J05: on Matches, the toolbar's game filter lists the stand-in's games; picking one titles the spinner and reloads the lists with it. */
    @Test
    public void gameFilterDialogSelectsAGame() throws Exception {
        // Uses the shared default user, whose followed games feed the filter.
        MainActivity main = openMain("tok-ava");
        // Tab 1 is Matches; the click goes through the tab's own view.
        main.getTabLayout().getTabAt(1).view.performClick();
        // Runs the main-thread work the tab switch queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The game spinner must be visible on this tab.
        assertTrue(main.findViewById(R.id.spinner_layout).isShown());
        // as a user reads the list before choosing: her games' rows, and the earlier days they point to, have come
        View matches = ((com.torrilor.fragment.home.HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment")).getMatchesTabFragment().getView();
        // The list must have loaded and its progress bar gone before the filter is opened.
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(matches, "Winter Circuit 2026") && !matches.findViewById(R.id.pbar).isShown(), 10000));
        // Waits for the remaining outstanding loads before the filter is opened.
        Seen.waitLoaded();
        // The spinner's layout opens the game filter dialog.
        main.findViewById(R.id.spinner_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is a framework DialogFragment, so it is found through getFragmentManager
        // rather than the support manager.
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("");
        assertNotNull(dialog);
        // The games list lives inside the dialog's own window.
        View list = dialog.getDialog().findViewById(R.id.esports_list);
        assertTrue(AppHost.waitUntil(() -> Seen.findText(list, "Rift Legends") != null, 10000));
        assertNotNull(Seen.findText(list, "All Games"));

        // Picking a row closes the dialog and applies the game.
        Seen.clickableAncestor(Seen.findText(list, "Rift Legends")).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Passes whether the dialog was dismissed outright or is merely no longer showing.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        // The spinner shows the game's short code, not its full name.
        assertEquals("RL", ((TextView) main.findViewById(R.id.spinner)).getText().toString());
        // The chosen game becomes the activity's only favourite id, Rift Legends being game 2.
        assertEquals(List.of(2), main.getFavoriteIds());
        // the Matches list asks again, for that game only
        assertTrue(AppHost.waitUntil(() -> java.net.URLDecoder.decode(Seen.requests(), java.nio.charset.StandardCharsets.UTF_8)
                .contains("\"query\": \"games[]=[2]&sort=event"), 10000));
        // each tab still shows its one label
        StringBuilder tabs = new StringBuilder();
        // Each tab's texts are followed by "|", so a stray second label in any tab would break the
        // match below.
        for (int i = 0; i < main.getTabLayout().getTabCount(); i++) tabs.append(Seen.texts(main.getTabLayout().getTabAt(i).view)).append('|');
        // Each of the four tabs holds exactly its one label.
        assertEquals("Home\n|Matches\n|Tournaments\n|Profile\n|", tabs.toString());
        // and lists that game's rows only, none of another game's tournaments
        assertTrue(Seen.texts(matches), AppHost.waitUntil(() -> Seen.texts(matches).contains("Rift Masters Cup")
                && !Seen.texts(matches).matches("(?s).*(Winter Circuit|Breach Point|Vanguard League|Storm Drop).*"), 10000));
    }

    /** J05: the filter's "My Events" row names the games the user follows. */
    @Test
    public void gameFilterDialogNamesFollowedGames() throws Exception {
        MainActivity main = openMain("tok-ava");
        // Switches to the Matches tab, which carries the game filter.
        main.getTabLayout().getTabAt(1).view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Seen.waitLoaded();
        main.findViewById(R.id.spinner_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is looked up as in the test above.
        View list = ((DialogFragment) main.getFragmentManager().findFragmentByTag("")).getDialog().findViewById(R.id.esports_list);
        assertTrue(AppHost.waitUntil(() -> Seen.findText(list, "My Events") != null, 10000));
        // Seen.row picks the My Events row alone; it must name the followed games by their short
        // codes.
        assertTrue(Seen.texts(list), Seen.texts(Seen.row((android.view.ViewGroup) list, "My Events")).contains("AC, BP"));
    }

    /** J07: a series push from FCM is posted on its channel; its tap opens that series, which shows the stand-in's match. */
    @Test
    public void seriesPushOpensTheSeries() throws Exception {
        AppHost.signIn("tok-ava");
        // n_type selects the kind of push, series_id its target, and n_id comes back on the tap as
        // push_id.
        deliver(Map.of("n_type", "series_start", "series_id", "503", "n_id", "77",
                "n_title", "Iron Lotus vs Northwind Wolves", "n_body", "The series is live"));

        // Fails unless exactly one notification was posted.
        Notification posted = onlyNotification();
        // Series pushes go to their own channel.
        assertEquals("series-notification", posted.getChannelId());
        assertEquals("Iron Lotus vs Northwind Wolves", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The series is live", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The shadow of the content PendingIntent keeps the intent it wraps, which is what a tap
        // would start.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SeriesDetailActivity.class.getName(), tap.getComponent().getClassName());
        // The series id arrives as the string "503" and must be put on the tap intent as the long
        // 503 under matchId.
        assertEquals(503L, tap.getLongExtra("matchId", 0));
        // The push id stays a string.
        assertEquals("77", tap.getStringExtra("push_id"));
        // The tapped intent is replayed to confirm that it opens a screen which loads.
        SeriesDetailActivity series = Robolectric.buildActivity(SeriesDetailActivity.class, tap).setup().get();
        View root = series.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.findText(root, "Winter Circuit 2026") != null, 10000));
    }

    /** J07: news, tournament, comment-reply and daily-summary pushes go to their channels and screens with the ids as the screens read them. */
    @Test
    public void otherPushTypesRouteToTheirScreens() throws Exception {
        // A news push carries its own web URL, which the tap passes on.
        deliver(Map.of("n_type", "news_general", "news_id", "9001", "n_id", "78", "n_title", "Patch notes",
                "n_body", "What changed", "news_mobile_webview_url", "https://www.arenafeed.example/news/9001"));
        Notification news = onlyNotification();
        assertEquals("news", news.getChannelId());
        Intent newsTap = shadowOf(news.contentIntent).getSavedIntent();
        assertEquals(PostDetailsActivity.class.getName(), newsTap.getComponent().getClassName());
        // The string "9001" must become a long news_id.
        assertEquals(9001L, newsTap.getLongExtra("news_id", 0));
        assertTrue(newsTap.getBooleanExtra("is_news_detail", false));
        assertEquals("https://www.arenafeed.example/news/9001", newsTap.getStringExtra("web_url"));

        // Clears the shade so the next delivery is counted alone.
        clearNotifications();
        // A tournament push with no image.
        deliver(Map.of("n_type", "tournament_start", "tournament_id", "201", "n_id", "79", "n_title", "Winter Circuit",
                "n_body", "Starts now", "tournament_image", ""));
        Notification tournament = onlyNotification();
        assertEquals("tournament", tournament.getChannelId());
        Intent tournamentTap = shadowOf(tournament.contentIntent).getSavedIntent();
        assertEquals(TournamentDetailActivity.class.getName(), tournamentTap.getComponent().getClassName());
        assertEquals(201L, tournamentTap.getLongExtra("tournament_id", 0));
        // The tap flags that it came from a push, under the extra name as spelled.
        assertTrue(tournamentTap.getBooleanExtra("push_recieved", false));

        clearNotifications();
        // The reply names both the comment and the reply, plus the object it hangs on, here series
        // 503.
        deliver(Map.of("n_type", "comment_reply", "comment_id", "31", "reply_id", "32", "object_id", "503",
                "object_type", "series", "n_id", "81", "n_title", "ben replied", "n_body", "Nice call!"));
        Notification reply = onlyNotification();
        // Comment replies use the "id_product" channel.
        assertEquals("id_product", reply.getChannelId());
        // on Android O and later the avatar layout carries the push's title as heading and its body as text
        View shown = reply.contentView.apply(app(), new android.widget.FrameLayout(app()));
        assertEquals("ben replied", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("Nice call!", ((TextView) shown.findViewById(R.id.text)).getText().toString());
        Intent replyTap = shadowOf(reply.contentIntent).getSavedIntent();
        assertEquals(SeriesDetailActivity.class.getName(), replyTap.getComponent().getClassName());
        // A reply on a series opens that series.
        assertEquals(503L, replyTap.getLongExtra("matchId", 0));
        // Comment and reply ids must be read as ints, unlike the long matchId.
        assertEquals(31, replyTap.getIntExtra("comment_id", 0));
        assertEquals(32, replyTap.getIntExtra("reply_id", 0));

        clearNotifications();
        // The daily summary names no single object, so its tap opens the main screen.
        deliver(Map.of("n_type", "daily_match_summary", "n_id", "80", "thread_id", "4",
                "n_title", "Today", "n_body", "3 matches"));
        Notification summary = onlyNotification();
        assertEquals("daily-match-summary", summary.getChannelId());
        Intent summaryTap = shadowOf(summary.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), summaryTap.getComponent().getClassName());
        assertTrue(summaryTap.getBooleanExtra("is_from_push_summary", false));
        // The summary's push id reaches the main screen as a string.
        assertEquals("80", summaryTap.getStringExtra("push_id"));
    }

    /** J07: a data message without a type posts nothing and does not stop the service. */
    @Test
    public void pushWithoutTypeIsSkipped() throws Exception {
        // The delivery has no n_type; handleIntent returning normally is part of the check.
        deliver(Map.of("n_id", "82", "n_title", "Hello", "n_body", "A message with no type"));
        // Nothing may reach the notification shade.
        assertTrue(shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    /** J07: two payload-format tournament pushes received in the foreground are posted on the tournament channel, each tap opening its own tournament. */
    @Test
    public void payloadTournamentPushesOpenTheirOwnTournament() throws Exception {
        // the app is in the foreground, so FCM hands the message to the app rather than showing it itself
        android.app.ActivityManager.RunningAppProcessInfo self = new android.app.ActivityManager.RunningAppProcessInfo(
                "com.torrilor", android.os.Process.myPid(), null);
        // Marks this process as foreground for the ActivityManager shadow.
        self.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Setting the process list is what makes the app appear foreground to the messaging code.
        shadowOf(app().getSystemService(android.app.ActivityManager.class)).setProcesses(List.of(self));
        // Here type, id and tournament id travel inside the JSON string n_payload, with the
        // tournament under data.t_id.
        deliver(Map.of("n_payload", "{\"n_type\":\"tournament_start\",\"n_id\":\"83\",\"data\":{\"t_id\":201}}",
                "gcm.n.e", "1", "gcm.n.title", "Winter Circuit", "gcm.n.body", "Starts now"));
        // Keeps the two deliveries a few milliseconds apart; both must still end up as separate
        // notifications.
        Thread.sleep(5);
        // The second push differs only in tournament 202 and its title.
        deliver(Map.of("n_payload", "{\"n_type\":\"tournament_start\",\"n_id\":\"84\",\"data\":{\"t_id\":202}}",
                "gcm.n.e", "1", "gcm.n.title", "Spring Circuit", "gcm.n.body", "Starts now"));

        List<Notification> all = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        // Both notifications must be posted, so the second must not replace the first.
        assertEquals(2, all.size());
        for (Notification posted : all) {
            assertEquals("tournament", posted.getChannelId());
            Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
            assertEquals(TournamentDetailActivity.class.getName(), tap.getComponent().getClassName());
            // The push title shows as the notification's text; "Winter Circuit" maps to tournament
            // 201 and any other title to 202.
            String heading = posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            assertEquals(heading.equals("Winter Circuit") ? 201L : 202L, tap.getLongExtra("tournament_id", 0));
        }
    }

    /** J08: for a signed-in user whose device was created, a new FCM token is stored and posted to the backend. */
    @Test
    public void newTokenForCreatedDeviceIsStoredAndPosted() throws Exception {
        // This user's requests are told apart by their own token.
        AppHost.signIn("tok-dana");
        // what a successful device creation (FavoriteService.registerDevice) records
        AppPreferences.setCreateDeviceCompleted(app(), true);

        // The time suffix makes the token unique, so finding it in Seen.requests can only mean
        // this run sent it.
        String pushToken = "fcm-token-" + System.nanoTime();
        TokenService service = Robolectric.buildService(TokenService.class).create().get();
        // The token arrives as the "token" extra of the new-token action, as FCM delivers it.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", pushToken));
        // Waits until the token appears in any recorded request.
        assertTrue(AppHost.waitUntil(() -> Seen.requests().contains(pushToken), 10000));
        // The request must have gone out under this user's token to the push-registration
        // endpoint.
        assertTrue(sentBy("tok-dana").contains("POST /v1/user/device/update-push-registration-id/"));
        // The token is kept in the preferences file named after MainActivity; containsValue avoids
        // relying on its key.
        assertTrue(app().getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
                .getAll().containsValue(pushToken));
    }

    /** J08: before the device exists the token is only stored, not posted. */
    @Test
    public void newTokenBeforeDeviceCreationIsNotPosted() throws Exception {
        // Unique per run, like the token in the test above.
        String pushToken = "fcm-early-" + System.nanoTime();
        TokenService service = Robolectric.buildService(TokenService.class).create().get();
        // No device-created flag has been set in this test.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", pushToken));
        assertTrue(app().getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
                .getAll().containsValue(pushToken));
        // Only waits out the full second, giving any post time to be sent.
        AppHost.waitUntil(() -> false, 1000);
        // Nothing recorded may contain the token.
        assertFalse(Seen.requests().contains(pushToken));
    }

    // ---- helpers ----

    /** As FCM hands a data message to the app's messaging service. */
    private static void deliver(Map<String, String> data) {
        // The action FCM uses to hand a data message to the app.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // A unique message id per delivery, so two deliveries are never taken as one message.
        intent.putExtra("google.message_id", "0:" + System.nanoTime());
        intent.putExtra("from", "1234567890");
        // Every pair of the map becomes a string extra, which is how the service reads message
        // data.
        for (Map.Entry<String, String> e : data.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        // A fresh service per delivery, so no state carries over between pushes.
        FCMMessageReceiverService service = Robolectric.buildService(FCMMessageReceiverService.class).create().get();
        service.handleIntent(intent);
    }

    /** The toolbar's menu button opens the drawer. */
    private static void openDrawer(MainActivity main) {
        // The toolbar's menu button starts the drawer opening.
        main.findViewById(R.id.img_navigation).performClick();
        // Advances the main looper so the click's queued work runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Robolectric draws no frames, so the slide that the click started does not move: finish it at once.
        main.getDrawerLayout().openDrawer(androidx.core.view.GravityCompat.START, false);
        // The drawer must report itself open before any row is looked up.
        assertTrue(main.getDrawerLayout().isDrawerOpen(androidx.core.view.GravityCompat.START));
    }

    /**
     * Diagnostics for a list that never showed the awaited text; -1 items means no adapter was
     * set.
     */
    private static String describe(androidx.recyclerview.widget.RecyclerView list) {
        return "items=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                + " children=" + list.getChildCount() + " shown=" + list.isShown() + " h=" + list.getHeight();
    }

    private static Notification onlyNotification() {
        // Lists every notification still posted, across channels.
        List<Notification> all = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one must be posted; a leftover from an earlier delivery fails here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static void clearNotifications() {
        // cancelAll removes every posted notification of the app.
        app().getSystemService(NotificationManager.class).cancelAll();
    }

    private static void touchAndClick(View view) {
        // Down time and event time are both now, since this is a single touch.
        long now = SystemClock.uptimeMillis();
        // A down event at point (1, 1) with no modifier keys.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // Only the down is dispatched; performClick then fires the click listener directly.
        view.dispatchTouchEvent(down);
        view.performClick();
    }

    /** Paths of the requests this caller's token sent. */
    static String sentBy(String token) {
        // Collects one "METHOD path" line per matching request.
        StringBuilder out = new StringBuilder();
        try {
            // Seen.requests returns JSON whose "requests" array lists every recorded request.
            org.json.JSONArray all = new JSONObject(Seen.requests()).getJSONArray("requests");
            for (int i = 0; i < all.length(); i++) {
                JSONObject r = all.getJSONObject(i);
                // A substring match: a request counts when its authorization value contains the
                // token anywhere.
                if (r.optString("authorization").contains(token)) {
                    // For example "POST /v1/user/matches/hide-results/" followed by a newline.
                    out.append(r.optString("method")).append(' ').append(r.optString("path")).append('\n');
                }
            }
        } catch (Exception e) {
            // JSON parsing throws checked exceptions; wrapping them keeps sentBy usable inside
            // waitUntil lambdas.
            throw new IllegalStateException(e);
        }
        // Empty when no request carried the token.
        return out.toString();
    }
}
