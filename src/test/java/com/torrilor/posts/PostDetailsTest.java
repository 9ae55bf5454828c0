/*
 * Exercises the post detail screen (PostDetailsActivity) in Robolectric: how it is reached from
 * Home's news row and from a comment-reply push, and what its comment, GIF, share, vote, report
 * and sign-up paths send. Tests open posts 801, 806 and 816, either directly through open() or
 * with the Intent the app itself builds. They act on list rows, dialogs and popup menus found
 * through Seen, then confirm results by reading the backend again with Seen.get or Seen.sent. Most
 * tests sign in a user made by Seen.newUser so their writes don't collide. One uses a fixed token,
 * and the signed-out and share tests sign in no one.
 */
package com.torrilor.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.PostDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall screen keeps the post header and several comment rows bound in the RecyclerView, so
 * rows are found without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PostDetailsTest {

    @Before
    public void startHost() throws Exception {
        // No one is signed in here; each test that needs a user signs one in itself.
        AppHost.startManifestProviders();
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /**
     * Opens a post as a news item; setup() takes the screen through create, start and resume
     * before it is returned.
     */
    private static PostDetailsActivity open(long newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("is_news", true);
        return Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
    }

    /** J21: Home's latest-news row opens the post with its comments and their replies. */
    @Test
    public void newsRowOpensPostWithComments() throws Exception {
        // A fixed token, unlike the other tests, whose users are made per test.
        AppHost.signIn("tok-ava");
        com.torrilor.activities.MainActivity main = Robolectric.buildActivity(com.torrilor.activities.MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        String title = "Northwind Wolves take the opener of the Winter Circuit";
        // A longer wait than elsewhere, since Home's whole feed must load before the row appears.
        assertTrue(Seen.texts(home), AppHost.waitUntil(() -> Seen.findText(home, title) != null, 15000));
        View row = Seen.findText(home, title);
        // Walks up from the title text to the row's clickable root; the loop assumes an ancestor
        // with the rootLayout id exists.
        while (row.getId() != R.id.rootLayout) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Home's row must pass the story's id as a long extra; 0 means the extra was missing.
        assertEquals(801L, next.getLongExtra("news_id", 0));
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, next).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.list_comments);
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.row(list, "Great write-up, thanks.") != null, 10000));
        // the story's web view loads its page, which is the story's
        String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) activity.findViewById(R.id.view_web)).getLastLoadedUrl();
        // The web view's last loaded URL must be exactly the story page for post 801.
        assertEquals("https://www.esports-app.example/m/news/801", page);
        // The page is read with no token and must still carry the story's title.
        assertTrue(Seen.get(page, null).contains(title));
        // Tapping the replies count under the comment expands its replies into the screen.
        Seen.row(list, "Great write-up, thanks.").findViewById(R.id.txt_replies).performClick();
        // The result is kept in a variable so the failure message can show the screen's text at
        // that moment.
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains("Agreed, the opener was wild."), 10000);
        assertTrue(Seen.texts(root), shown);
    }

    /** J22: a comment-reply push opens the post with that comment's thread in a dialog; a reply written there joins the thread. */
    @Test
    public void pushOpensCommentThread() throws Exception {
        String token = Seen.newUser("posts");
        AppHost.signIn(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class);
        intent.putExtra("news_id", 801L);
        intent.putExtra("comment_id", 704);
        intent.putExtra("reply_id", 705);
        intent.putExtra("is_from_push", true);
        intent.putExtra("push_type", "comment_reply");
        // get() is not needed, because the push path opens the thread dialog during setup and the
        // test reads that dialog.
        Robolectric.buildActivity(PostDetailsActivity.class, intent).setup();
        // The latest dialog must be the thread; if setup had shown no dialog, this is null and the
        // next assert fails.
        android.app.Dialog thread = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(thread);
        View root = thread.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Great write-up, thanks.")
                && Seen.texts(root).contains("Agreed, the opener was wild."), 10000));

        View comment = Seen.findText(root, "Great write-up, thanks.");
        // findViewById searches the view and its descendants, so the walk stops at the first
        // ancestor that holds the comment's reply button.
        while (comment.findViewById(R.id.txt_reply) == null) {
            comment = (View) comment.getParent();
        }
        comment.findViewById(R.id.txt_reply).performClick();
        // The reply tap opens a second dialog, which is now the latest; root still points at the
        // thread dialog.
        android.app.Dialog write = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String reply = "From the thread " + System.nanoTime();
        ((EditText) write.findViewById(R.id.edit_comment)).append(reply);
        write.findViewById(R.id.btn_post).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains(reply), 10000));
        // The new reply must reach both the open thread and the comment's detail read.
        assertTrue(Seen.get("https://localhost/v1/comments/detail/704/", token).contains(reply));
    }

    /** J21: signed out, the comment bar is only a prompt, and it leads to sign-up. */
    @Test
    public void signedOutCommentPromptOpensSignUp() throws Exception {
        PostDetailsActivity activity = open(801L);
        View prompt = activity.findViewById(R.id.txt_view_comment);
        // With no user signed in, only the prompt shows and the input bar stays gone.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.comment_layout).getVisibility());
        prompt.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The prompt must lead to the e-mail sign-up screen.
        assertEquals(com.torrilor.activities.EmailSignUpActivity.class.getName(), next.getComponent().getClassName());
    }

    /** J21: sharing the story to an app that is not installed says so, and the screen stays (a device checks each started activity). */
    @Test
    public void shareToMissingAppSaysNotInstalled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class);
        intent.putExtra("news_id", 801L);
        intent.putExtra("is_news_detail", true);   // as Home's latest-news row opens it: the story's page on top
        // The web_url extra gives the page shown on top for this news detail.
        intent.putExtra("web_url", "https://www.esports-app.example/m/news/801");
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> activity.findViewById(R.id.img_share_fb) != null, 10000));
        // checkActivities(true) makes startActivity throw when no installed activity matches the
        // Intent, as a device does. The expected toast then shows the app handled that failure
        // without leaving.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.img_share_fb).performClick();
        assertEquals("app not installed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** J29: the GIF button opens the gallery/GIF picker, whose GIF page lists the stand-in's GIFs and a category's GIFs; a picked GIF is sent as a comment. */
    @Test
    public void gifButtonOpensPickerWithGifs() throws Exception {
        String token = Seen.newUser("posts");
        AppHost.signIn(token);
        PostDetailsActivity activity = open(806L);
        View picker = activity.findViewById(R.id.GalleryAndGifPickerFragmentRoot);
        activity.findViewById(R.id.img_gif).performClick();
        // The picker is part of the detail layout; the GIF button must make it visible.
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertTrue(AppHost.waitUntil(() -> {
            RecyclerView gifs = picker.findViewById(R.id.rv_gif);
            // The list is looked up inside the lambda because it may not exist until the picker
            // fills. It must hold 4 GIFs and have at least one row bound.
            return gifs != null && gifs.getAdapter() != null && gifs.getAdapter().getItemCount() == 4 && gifs.getChildCount() > 0;
        }, 10000));
        RecyclerView gifs = picker.findViewById(R.id.rv_gif);
        assertTrue(AppHost.waitUntil(() -> Seen.findText(picker, "Sad") != null, 10000));
        // The category row's texts are joined with line breaks in order: "Trending" comes from the
        // app, then each category.
        assertEquals("Trending\nGG\nHype\nSad\n", Seen.texts(picker.findViewById(R.id.gifReactions)));   // the app's own "Trending", then the categories
        Seen.findText(picker, "Sad").performClick();
        // Choosing the Sad category must narrow the list to exactly one GIF, bound as one row.
        assertTrue(AppHost.waitUntil(() -> gifs.getAdapter().getItemCount() == 1 && gifs.getChildCount() == 1, 10000));
        gifs.getChildAt(0).findViewById(R.id.files).performClick();
        activity.findViewById(R.id.img_comment).performClick();
        // Sending with a GIF picked posts a comment; the post's comment list must then hold the
        // picked GIF's address.
        assertTrue(AppHost.waitUntil(() -> Seen.get("https://localhost/v1/comments/list/news/806/", token).contains("https://apis.example/i/gif-4.gif"), 10000));
    }

    /** J21/J23: write a comment, reply to it, edit it and delete it through its menu (a user of the test's own); the next read shows each. */
    @Test
    public void writeCommentReplyAndVote() throws Exception {
        String token = Seen.newUser("posts");
        AppHost.signIn(token);
        PostDetailsActivity activity = open(806L);
        View root = activity.getWindow().getDecorView();
        assertTrue(token + Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Echo Ravens sign a new coach"), 10000));

        String comment = "Ravens needed this " + System.nanoTime();
        // The comment input carries the id txt_username; it is shared by new comments, replies and
        // edits.
        EditText input = activity.findViewById(R.id.txt_username);
        input.setText(comment);
        activity.findViewById(R.id.img_comment).performClick();
        RecyclerView list = activity.findViewById(R.id.list_comments);
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.row(list, comment) != null, 10000));

        // The reply tap puts the input into reply mode for that comment; append keeps anything the
        // tap placed in the input.
        Seen.row(list, comment).findViewById(R.id.txt_reply).performClick();
        String reply = "Agreed " + System.nanoTime();
        input.append(reply);
        activity.findViewById(R.id.img_comment).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.row(list, reply) != null, 10000));

        String read = "https://localhost/v1/comments/list/news/806/";
        Seen.row(list, comment).findViewById(R.id.img_btn_more).performClick();
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The menu's edit button loads that comment into the shared input, so the next send is an
        // edit rather than a new comment.
        menu.findViewById(R.id.btn_edt).performClick();
        String edited = "Ravens really needed this " + System.nanoTime();
        input.setText(edited);
        activity.findViewById(R.id.img_comment).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.row(list, edited) != null, 10000));
        // Both the visible row and a fresh server read must show the edit.
        assertTrue(AppHost.waitUntil(() -> Seen.get(read, token).contains(edited), 10000));

        Seen.row(list, edited).findViewById(R.id.img_btn_more).performClick();
        // Delete from the menu asks again in an AlertDialog; the positive button confirms it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.row(list, edited) == null, 10000));
        // The deleted text must be gone from the server's list too, not only from the screen.
        assertTrue(AppHost.waitUntil(() -> !Seen.get(read, token).contains(edited), 10000));
    }

    /** J21: the post's upvote is sent, and the next read of the post has it upvoted by the user; a second tap takes it back; its ⋮ menu reports it. */
    @Test
    public void upvotePost() throws Exception {
        String token = Seen.newUser("posts");
        AppHost.signIn(token);
        PostDetailsActivity activity = open(816L);
        RecyclerView list = activity.findViewById(R.id.list_comments);
        // The first row of the list is the post's header, holding the post's own upvote control.
        assertTrue(AppHost.waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.upvote_layout) != null, 10000));
        String read = "https://localhost/v1/feed/news-detail/816/";
        list.getChildAt(0).findViewById(R.id.upvote_layout).performClick();
        // Whitespace is stripped so "upvoted":true matches however the detail JSON is spaced.
        assertTrue(AppHost.waitUntil(() -> Seen.get(read, token).replaceAll("\\s", "").contains("\"upvoted\":true"), 10000));
        // A second tap on the same control takes the upvote back, which the next read shows as
        // false.
        list.getChildAt(0).findViewById(R.id.upvote_layout).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.get(read, token).replaceAll("\\s", "").contains("\"upvoted\":false"), 10000));

        View more = list.getChildAt(0).findViewById(R.id.img_more);
        assertTrue(more.isShown());
        more.performClick();
        // The ⋮ button opens a PopupMenu; its report item is run by id instead of through a drawn
        // menu.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.report_event, 0);
        // The report body must name post 816 with object type "post"; on failure all recorded
        // requests are shown.
        assertTrue(Seen.requests(), AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/reports/report/").stream()
                .anyMatch(body -> body.contains("\"object_id\":816") && body.contains("\"object_type\":\"post\"")), 10000));
    }

    /** J21: up- and down-vote another user's comment, then take the vote back (leaves the shared state as it was), and report it. */
    @Test
    public void voteOnComment() throws Exception {
        String voter = Seen.newUser("posts");
        AppHost.signIn(voter);
        PostDetailsActivity activity = open(801L);
        RecyclerView list = activity.findViewById(R.id.list_comments);
        String comment = "Great write-up, thanks.";
        assertTrue(AppHost.waitUntil(() -> Seen.row(list, comment) != null, 10000));
        // The comment's detail read carries the vote flags that myVote parses.
        String votes = "https://localhost/v1/comments/detail/704/";

        // Each vote is taken back before the other is given: a direct switch sends an unvote and a vote
        // at once, and the app leaves their order to Volley's threads.
        Seen.row(list, comment).findViewById(R.id.upvote_layout).performClick();
        assertTrue(AppHost.waitUntil(() -> myVote(votes, voter).equals("upvote"), 10000));
        Seen.row(list, comment).findViewById(R.id.upvote_layout).performClick();
        assertTrue(AppHost.waitUntil(() -> myVote(votes, voter).equals("none"), 10000));
        Seen.row(list, comment).findViewById(R.id.img_btn_downvote).performClick();
        assertTrue(AppHost.waitUntil(() -> myVote(votes, voter).equals("downvote"), 10000));
        Seen.row(list, comment).findViewById(R.id.img_btn_downvote).performClick();
        assertTrue(AppHost.waitUntil(() -> myVote(votes, voter).equals("none"), 10000));

        Seen.row(list, comment).findViewById(R.id.img_btn_more).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_report).performClick();
        // Any report this voter posted naming comment 704 passes the check.
        assertTrue(Seen.requests(), AppHost.waitUntil(() -> Seen.sent(voter, "POST", "/v1/reports/report/").stream()
                .anyMatch(body -> body.contains("\"object_id\":704")), 10000));
    }

    /** The caller's vote on the comment the stand-in answers at url: upvote, downvote or none. */
    private static String myVote(String url, String token) {
        // Reads data.results[0].flags from the detail JSON; upvote is checked first, so if both
        // flags were active the answer is "upvote".
        try {
            org.json.JSONObject flags = new org.json.JSONObject(Seen.get(url, token))
                    .getJSONObject("data").getJSONArray("results").getJSONObject(0).getJSONObject("flags");
            return flags.getJSONObject("upvote").getBoolean("active") ? "upvote"
                    : flags.getJSONObject("downvote").getBoolean("active") ? "downvote" : "none";
        } catch (org.json.JSONException e) {
            // A parse failure becomes an AssertionError, so this method, used inside waitUntil
            // lambdas, declares no checked exception.
            throw new AssertionError(e);
        }
    }
}
