/*
 * Robolectric tests that drive the main screen's home tab against the service at localhost, using
 * AppHost for sign-in and waiting and Seen for reading rendered texts and sent requests. They wait
 * for the live-match card, news and social feed to render, click through to the series, chat and
 * player screens, and check the started intents and sent messages. They also post a comment on a
 * feed card, host the community feed fragment and rebind altered results in its adapter, and count
 * LocalBroadcastManager receivers while tab views are recreated. Every test starts signed in
 * through startHost and ends with settle.
 */
package com.torrilor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.ExoPlayerActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.fragment.HomeTabV2Fragment;
import com.torrilor.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The h4000dp qualifier makes the window very tall, so more list rows are laid out at once and
 * texts further down, such as the clip card, can be found without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class HomeTabTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        // Every test starts signed in with this token; socialCardCommentShowsItsWriter signs in
        // again as a fresh user.
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        // JUnit runs this after every test, including one whose assertion failed.
        AppHost.settle();
    }


    /** J14/J15: the home tab shows the live-match card, the latest news and the social feed. */
    @Test
    public void homeTabShowsLiveNewsAndSocialFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The lambda reads the texts again each time it is evaluated, so rows bound after the
        // first check still count; all three texts must be present together.
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains("Northwind Wolves take the opener of the Winter Circuit")
                && Seen.texts(root).contains("Great series today, the Wolves look unstoppable!")
                && Seen.texts(root).contains("Iron Lotus"), 15000);
        // The rendered texts are the failure message, so a timeout shows what was actually on
        // screen.
        assertTrue(Seen.texts(root), shown);
        assertFalse(Seen.texts(root).contains(main.getString(R.string.home_spoiler_tap_to_show)));   // ava doesn't hide results

        // "Latest news" loads the next page of stories
        String later = "Iron Lotus shuffle their roster before the playoffs";
        // Checks that the later story is absent first, so it is the click on loadMoreNews that
        // brings it in.
        assertFalse(Seen.texts(root).contains(later));
        main.findViewById(R.id.loadMoreNews).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains(later), 10000));

        // liveCard searches the whole window depth-first for the card whose first team reads Iron
        // Lotus.
        View card = liveCard(root, "Iron Lotus");
        assertNotNull(card);
        card.performClick();
        // getNextStartedActivity removes the intent it returns, so each later click is checked
        // against its own intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing matchId extra fail against 503.
        assertEquals(503L, next.getLongExtra("matchId", 0));

        // "Watch now" opens the chat, which joins the series' own room (its object, as the series screen's chat does)
        card.findViewById(R.id.watchNowBtn).performClick();
        Intent chatIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatScreenActivity.class.getName(), chatIntent.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the chat screen is
        // built here from the recorded intent.
        View chat = Robolectric.buildActivity(ChatScreenActivity.class, chatIntent).setup().get().getWindow().getDecorView();
        assertTrue(Seen.texts(chat), AppHost.waitUntil(() -> Seen.texts(chat).contains("Chatting"), 10000));
        // The join message found here is also the failure message below; it must carry the same id
        // 503 as the series intent and the series object type.
        String join = Seen.sent("\"command\":\"join\"");
        assertTrue(join, join.contains("\"object_id\":503") && join.contains("\"object_type\":\"series\""));

        // a video card (a Twitch clip) plays its clip, the video the stand-in serves, in the player screen
        View clip = Seen.findText(root, "Kestrel's triple take, the clip of the week");
        // Climbs from the clip's text to the row that is a direct child of the RecyclerView, so
        // the thumbnail found next belongs to this row and not another.
        while (!(clip.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            clip = (View) clip.getParent();
        }
        clip.findViewById(R.id.thumbNail).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, play).setup().get();
        // The player's first media item must be the clip's video URL.
        assertEquals("https://apis.example/i/clip-817.mp4", String.valueOf(((com.google.android.exoplayer2.ui.PlayerView) player
                .findViewById(R.id.videoFullScreenPlayer)).getPlayer().getMediaItemAt(0).playbackProperties.uri));
    }

    /** J14: a comment written on a social-feed card shows under it with its writer's name. */
    @Test
    public void socialCardCommentShowsItsWriter() throws Exception {
        String token = Seen.newUser("home");
        AppHost.signIn(token);
        // The new user's username comes from the data object of the private profile response and
        // is matched against the comment row at the end.
        String name = new org.json.JSONObject(Seen.get("https://localhost/v1/user/private-profile/", token)).getJSONObject("data").getString("username");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recyclerView);
        String post = "Great series today, the Wolves look unstoppable!";
        assertTrue(AppHost.waitUntil(() -> Seen.row(list, post) != null, 15000));
        android.widget.EditText input = Seen.row(list, post).findViewById(R.id.typeComment);
        input.setText("Unstoppable indeed");
        // Sending through the editor action fires the field's editor-action listener rather than a
        // button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        assertTrue(AppHost.waitUntil(() -> Seen.row(list, "Unstoppable indeed") != null, 10000));
        assertTrue(Seen.texts(Seen.row(list, "Unstoppable indeed")).contains(name));
    }

    /** The community feed, hosted in the main screen as a host creates FeedsFragment: its popular-posts request (games[]=%1s as sent) lists the posts, a picture post among them. */
    @Test
    public void communityFeedListsPopularPosts() throws Exception {
        communityFeed();
    }

    /** A user's link post whose media has no thumbnail shows its link panel in the brand colour, and a story whose game has no thumbnails still binds. */
    @Test
    public void communityFeedBindsPostsWithoutThumbnails() throws Exception {
        androidx.recyclerview.widget.RecyclerView list = communityFeed();
        com.torrilor.adapter.FeedsAdapter adapter = (com.torrilor.adapter.FeedsAdapter) list.getAdapter();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The first result is turned into a Gson tree so fields can be changed by name while every
        // other field keeps its served value.
        com.google.gson.JsonObject link = gson.toJsonTree(adapter.getResults().get(0)).getAsJsonObject();
        // Together with the next three lines, this turns the copy into a User_Link post with a
        // User Post source and removes its media thumbnail.
        link.getAsJsonObject("meta").addProperty("object", "User_Link");
        link.getAsJsonObject("data").addProperty("title", "A link without a preview");
        link.getAsJsonObject("data").add("source", gson.toJsonTree(java.util.Map.of("name", "User Post")));
        link.getAsJsonObject("data").getAsJsonObject("media").remove("thumbnail");
        com.google.gson.JsonObject noArt = gson.toJsonTree(adapter.getResults().get(1)).getAsJsonObject();
        noArt.getAsJsonObject("data").addProperty("title", "A game without art");
        // The second copy loses its game's image_thumbnail, so the story binds with a game that
        // has no art.
        noArt.getAsJsonObject("data").getAsJsonObject("game").remove("image_thumbnail");
        // Inserting at positions 0 and 1 puts both copies ahead of the originals, which move down
        // to positions 2 and 3.
        adapter.getResults().add(0, gson.fromJson(link, com.torrilor.model.HomeTabV2.Stories.Result.class));
        adapter.getResults().add(1, gson.fromJson(noArt, com.torrilor.model.HomeTabV2.Stories.Result.class));
        adapter.notifyDataSetChanged();
        assertTrue(AppHost.waitUntil(() -> Seen.row(list, "A link without a preview") != null && Seen.row(list, "A game without art") != null, 10000));
        // The link panel must still be visible even though there is no thumbnail to show in it.
        assertEquals(View.VISIBLE, Seen.row(list, "A link without a preview").findViewById(R.id.layout_link_thumbnail).getVisibility());
    }

    /** The community feed, hosted in the main screen as a host creates FeedsFragment, once its list holds the picture post. */
    private static androidx.recyclerview.widget.RecyclerView communityFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.torrilor.fragment.home.FeedsFragment feeds = new com.torrilor.fragment.home.FeedsFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean("is_news", true);
        args.putBoolean("isNews", true);
        feeds.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView on the next line is not null.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feeds).commitNow();
        androidx.recyclerview.widget.RecyclerView list = feeds.getView().findViewById(R.id.my_feeds_recycler_view);
        // The requests seen so far are the failure message; results with null data are skipped
        // while looking for the fan-art title.
        assertTrue(Seen.requests(), AppHost.waitUntil(() -> list.getAdapter() instanceof com.torrilor.adapter.FeedsAdapter
                && ((com.torrilor.adapter.FeedsAdapter) list.getAdapter()).getResults().stream()
                        .anyMatch(r -> r.getData() != null && "Fan art of the Winter Circuit trophy".equals(r.getData().getTitle())), 15000));
        return list;
    }

    /** The live-match card of the carousel whose first team is team: the page's rootLayout, which holds the team's name. */
    private static View liveCard(View view, String team) {
        // A match needs both the teamOneTitle id and exactly equal text; the first match in
        // depth-first order wins, so of two cards with the same first team the earlier child is
        // returned.
        if (view.getId() == R.id.teamOneTitle && ((TextView) view).getText().toString().equals(team)) {
            View card = view;
            // Climbs parents until the card's rootLayout, the view that takes the click.
            while (card.getId() != R.id.rootLayout) {
                card = (View) card.getParent();
            }
            return card;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = liveCard(((ViewGroup) view).getChildAt(i), team);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no teamOneTitle in this subtree reads team.
        return null;
    }

    /** The home, matches, tournaments and profile tabs' views, destroyed and made again (as the pager does), leave their "premium" receivers registered once, not twice. */
    @Test
    public void pagerTabsRecreatedViewsRegisterPremiumReceiverOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        // Reads the private mActions map of LocalBroadcastManager by reflection; it maps each
        // action to its list of registrations, so the size of the premium list counts registered
        // receivers.
        java.lang.reflect.Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        java.util.Map<?, ?> registered = (java.util.Map<?, ?>) actions.get(LocalBroadcastManager.getInstance(main));
        for (int page = 0; page < 4; page++) {
            home.getViewPager().setCurrentItem(page);
            // Pages 0 to 3 map to the home, matches, tournament and profile fragments, in that
            // order.
            java.util.function.Supplier<androidx.fragment.app.Fragment> shown = page == 0 ? home::getHomeTabFragment
                    : page == 1 ? home::getMatchesTabFragment : page == 2 ? home::getTournamentTabFragment : home::getNewProfileFragment;
            // The pager may create a page only after it is selected, so this waits for both the
            // fragment and its view.
            assertTrue(AppHost.waitUntil(() -> shown.get() != null && shown.get().getView() != null, 10000));
            androidx.fragment.app.Fragment tab = shown.get();
            int before = ((java.util.List<?>) registered.get("premium")).size();
            // Detach then attach destroys and recreates only the fragment's view, as the pager
            // does; each commitNow runs at once, so the count below is read after both steps.
            tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
            tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
            assertNotNull(tab.getView());
            // An unchanged count means the old view's receiver was unregistered when the new one
            // registered; the page number in the message names the tab that failed.
            assertEquals("page " + page, before, ((java.util.List<?>) registered.get("premium")).size());
        }
    }
}
