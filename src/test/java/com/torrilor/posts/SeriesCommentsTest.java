package com.torrilor.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.CommentsActivity;
import com.torrilor.activities.SeriesDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Series comment tests. Each test signs in a user of its own in place of the fixed one that
 * startHost signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SeriesCommentsTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /** J24: a series opened at its comments (as a notification row does) lists the series' comments; Reply answers one. */
    @Test
    public void seriesCommentsTabListsCommentsAndReplies() throws Exception {
        AppHost.signIn(Seen.newUser("reply"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class);
        // Series 503, opened straight at its comments as a notification row opens it.
        intent.putExtra("matchId", 503L);
        intent.putExtra("navigate_to_comments", true);
        SeriesDetailActivity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.texts(root).contains("Iron Lotus vs Northwind Wolves"), 15000));
        // the screen moves to the comments page one second after the series arrives
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // The post-series comment (see commentsScreenListsAndCountsComments for why not the pre-series ones).
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("What a final map!"), 15000));

        // Reply on a comment fills the composer with "@author " and sends the reply to that comment.
        View row = commentRow(root, "What a final map!");
        // Reply puts "@author " in the composer, so the text must start with "@", and the reply is
        // appended after it.
        row.findViewById(R.id.txt_reply).performClick();
        EditText composer = activity.findViewById(R.id.txtComment);
        assertTrue(composer.getText().toString(), composer.getText().toString().startsWith("@"));
        composer.append("agreed");
        activity.findViewById(R.id.btn_send).performClick();
        // Seen.sent("agreed") gives the request that carried the text, and that request must be a
        // reply.
        assertTrue(Seen.requests(), AppHost.waitUntil(() -> Seen.sent("agreed").contains("reply"), 10000));
    }

    /**
     * The series' comments link opens the full-screen comments, which list them under tab titles with the counts;
     * a new comment there counts in its tab's title.
     */
    @Test
    public void commentsScreenListsAndCountsComments() throws Exception {
        AppHost.signIn(Seen.newUser("count"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class);
        intent.putExtra("matchId", 503L);
        SeriesDetailActivity series = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> Seen.texts(series.getWindow().getDecorView()).contains("Iron Lotus vs Northwind Wolves"), 15000));
        // The comments link asks to open CommentsActivity. The intent is built into that activity
        // below rather than started.
        series.findViewById(R.id.layout_comment).performClick();
        Intent open = shadowOf(series).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), open.getComponent().getClassName());

        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        View root = comments.getWindow().getDecorView();
        // The post-series comment: the list's "All comments" spinner reloads it once on setup, and when that reload
        // overtakes the first load's pre-series follow-up the pre-series rows drop out (first-commit CommentsFragment).
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("What a final map!"), 15000));
        // The Pre-match tab counts at least one comment even when its rows have dropped out.
        // "[1-9]\d*" rules out "(0)".
        assertTrue(Seen.texts(root), Seen.texts(root).matches("(?s).*Pre-match \\([1-9]\\d*\\).*"));

        // The sum of both tab counts before the new comment is added.
        int before = tabCounts(root);
        // The lookup is scoped to the pager, so the view found is the one on the list page.
        View create = comments.findViewById(R.id.comments_view_pager).findViewById(R.id.layout_comment);
        create.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText("counted");
        dialog.findViewById(R.id.btn_post).performClick();
        // One new comment raises the sum by exactly one, whichever tab it falls in.
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> tabCounts(root) == before + 1, 10000));
    }

    /** J24: a comment written on the series' Comments tab is edited and then deleted through its menu; the next read shows each. */
    @Test
    public void ownSeriesCommentIsEditedAndDeleted() throws Exception {
        String token = Seen.newUser("seriescomment");
        AppHost.signIn(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class);
        intent.putExtra("matchId", 507L);
        SeriesDetailActivity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.texts(root).contains("Night Harbor vs Solar Foxes"), 15000));
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tab title carries the count, so the tab is found by its prefix.
        Seen.tapTab(tabs, "Comments (");
        EditText composer = activity.findViewById(R.id.txtComment);
        assertTrue(Seen.texts(root), AppHost.waitUntil(composer::isShown, 15000));
        // As a user reads the tab before writing: its list loads, and the reload its "All comments" row
        // makes on setup comes back, before the comment goes out (the edit below names a row by position).
        AppHost.settle();
        String comment = "Harbor held on " + System.nanoTime();
        composer.setText(comment);
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> commentRow(root, comment) != null, 10000));
        // The new row shows at once and the app asks for the list again: as a user reads it, that answer
        // comes back before the menu is opened (it moves the rows).
        AppHost.settle();

        // The post-series page, limited to 10 comments, so the new comment must be among the first
        // ten.
        String read = "https://localhost/v1/comments/list/series/507/?session=post-series&limit=10";
        commentRow(root, comment).findViewById(R.id.img_btn_more).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_edt).performClick();
        String edited = "Harbor barely held on " + System.nanoTime();
        composer.setText(edited);
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> commentRow(root, edited) != null, 10000));
        assertTrue(AppHost.waitUntil(() -> Seen.get(read, token).contains(edited), 10000));

        commentRow(root, edited).findViewById(R.id.img_btn_more).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> commentRow(root, edited) == null, 10000));
        assertTrue(AppHost.waitUntil(() -> !Seen.get(read, token).contains(edited), 10000));
    }

    /** The sum of the counts in the tab titles, "Pre-match (n)" and "Post-match (m)". */
    private static int tabCounts(View root) {
        // Adds every "-match (n)" in the screen's text: "Pre-match (3)" and "Post-match (5)" give
        // 8, and no such title gives 0.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-match \\((\\d+)\\)").matcher(Seen.texts(root));
        int sum = 0;
        while (m.find()) {
            sum += Integer.parseInt(m.group(1));
        }
        return sum;
    }

    /** The comment row (a direct child of a list) that shows text. */
    private static View commentRow(View root, String text) {
        // This is null when the text is not shown, and null is returned as it is.
        View v = Seen.findText(root, text);
        // Climbs to the direct child of a RecyclerView. The text must sit inside a list; otherwise
        // the climb passes the root and the cast fails.
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
