/*
 * Drives the notification center screen under Robolectric, with AppHost started and signed in as
 * tok-ava before each test and settled after it. Robolectric records started intents instead of
 * launching them, so each next screen is built from the intent its predecessor started. Rows are
 * found by their text and lifted to their list item before clicking. Results are read from started
 * intents, recorded requests and the latest dialog.
 */
package com.torrilor.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.Seen;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.NotificationCenterActivity;
import com.torrilor.activities.TournamentDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        // The mark-as-read check in the first test expects this token back as "Token tok-ava" in
        // the authorization header.
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /**
     * J06: the main screen's bell opens the notification list; a tournament row marks it read and opens the
     * tournament; a series row opens that series (SeriesDetailActivity reads matchId as a long).
     */
    @Test
    public void bellListsNotificationsAndRowsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.torrilor")).setup().get();
        main.findViewById(R.id.torrilor_logo).performClick();
        NotificationCenterActivity activity = Robolectric.buildActivity(NotificationCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Rows arrive asynchronously, so the test polls up to 10000 ms for all four titles before
        // clicking any of them.
        assertTrue(AppHost.waitUntil(() -> Ui.texts(activity).containsAll(Arrays.asList(
                "Iron Lotus vs Northwind Wolves is live now", "ben replied to your comment",
                "Breach Point Open starts today", "Your comment got 3 upvotes")), 10000));

        View row = rowOf(activity, "Breach Point Open starts today");
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getLongExtra falls back to 0, so an extra that is missing or was put as an int fails
        // here instead of matching 203.
        assertEquals(203L, next.getLongExtra("tournament_id", 0));
        assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The mark-as-read request may land after the navigation, so it is polled for: its body
        // must name the id agg-3 and it must carry the signed-in token.
        assertTrue(AppHost.waitUntil(() -> {
            com.google.gson.JsonObject read = Ui.lastRequest("POST", "/v1/notifications/mark-as-read/");
            return read != null && read.get("body").getAsString().contains("\"agg-3\"")
                    && "Token tok-ava".equals(read.get("authorization").getAsString());
        }, 10000));
        // The list activity is still the same object after the first click, so the second row is
        // clicked on it and the next started intent is read afresh.
        rowOf(activity, "Iron Lotus vs Northwind Wolves is live now").performClick();
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(503L, series.getLongExtra("matchId", 0));
    }

    private static View rowOf(NotificationCenterActivity activity, String text) {
        View row = Ui.withText(activity.getWindow().getDecorView(), text);
        // Climbs until the parent is the RecyclerView, so the returned view is the item view the
        // adapter bound rather than the inner text view; the text must sit inside a RecyclerView
        // item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** J06: a reply row opens the comment's thread in a dialog, with the reply. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
    public void replyRowOpensCommentThread() throws Exception {
        // Built straight from an explicit intent, without the bell, at the tall screen size the
        // Config qualifier sets.
        NotificationCenterActivity activity = Robolectric.buildActivity(NotificationCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationCenterActivity.class)).setup().get();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(activity).contains("ben replied to your comment"), 10000));
        rowOf(activity, "ben replied to your comment").performClick();
        // The thread opens in a dialog rather than an activity, so it is taken from the latest
        // dialog, not from a started intent.
        android.app.Dialog thread = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(thread);
        View root = thread.getWindow().getDecorView();
        // Texts are read from the dialog's own decor view, because its window is separate from the
        // activity's; the thread loads later, so both comments are polled for, and the failure
        // message prints what was seen.
        assertTrue(Seen.texts(root) + thread, AppHost.waitUntil(() -> Seen.texts(root).contains("Great write-up, thanks.")
                && Seen.texts(root).contains("Agreed, the opener was wild."), 10000));
    }
}
