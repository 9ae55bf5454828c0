package com.torrilor.posts;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.CreateNewPostActivity;
import com.torrilor.activities.TagPlayersTeamsNewPostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ComposerTest {

    private String token;

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        token = Seen.newUser("poster");
        AppHost.signIn(token);
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private static CreateNewPostActivity publish(Intent intent, String title) throws Exception {
        CreateNewPostActivity activity = Robolectric.buildActivity(CreateNewPostActivity.class, intent).setup().get();
        Spinner games = activity.findViewById(R.id.spinnerGames);
        assertTrue(AppHost.waitUntil(() -> games.getAdapter() != null && games.getAdapter().getCount() > 0, 10000));
        EditText titleText = activity.findViewById(R.id.txtTitle);
        titleText.setText(title);
        ((EditText) activity.findViewById(R.id.txtBody)).setText("Body of " + title);
        activity.findViewById(R.id.txtPublish).performClick();
        return activity;
    }

    /** Saves the editor's post under this title: the edit is sent with the post's id. */
    private static void publishEdit(Intent intent, String title) throws Exception {
        long id = intent.getLongExtra("news_id", 0);
        publish(intent, title);
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(title).isEmpty(), 10000));
        String sent = Seen.sent(title);
        assertTrue(sent, sent.startsWith("/v1/feed/newsfeed/edit/") && sent.contains("\"news_id\":" + id));
    }

    /** The id of the first post in a community feed's text (whitespace taken out): the stand-in lists new posts first. */
    private static String newestPostId(String feed) {
        return feed.replaceFirst("(?s).*?\"data\":\\{\"id\":(\\d+),\"game\".*", "$1");
    }

    /** J27: a new text post (as the feed's "text" button opens it) is kept: the community feed and the author's list show it, editable. */
    @Test
    public void newTextPostIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewPostActivity.class);
        intent.putExtra("is_link", false);
        intent.putExtra("type", "text");
        String title = "Scrim notes " + System.nanoTime();
        publish(intent, title);
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(title).isEmpty(), 10000));
        assertTrue(Seen.sent(title), Seen.sent(title).startsWith("/v1/feed/newsfeed/post/"));
        String feed = Seen.get("https://localhost/v1/m/home/community/posts/new/v3/", token).replaceAll("\\s", "");
        assertTrue(feed, feed.contains("\"title\":\"" + title.replace(" ", "") + "\"") && feed.contains("\"edit\":true"));
        String id = newestPostId(feed);
        String me = Seen.get("https://localhost/v1/user/private-profile/", token).replaceFirst("(?s).*?\"id\":\\s*(\\d+).*", "$1");
        assertTrue(Seen.post("https://localhost/v1/user/" + me + "/news-post/list/", "{}", token).contains("\"id\": " + id));
    }

    /** The editor as the edit button of one's own post (made here) opens it. */
    private Intent editorOfOwnPost() throws Exception {
        return editorOfOwnPost("text");
    }

    private Intent editorOfOwnPost(String type) throws Exception {
        return editorOfOwnPost(type, "");
    }

    /** As above, the post made with these further fields (each led by a comma). */
    private Intent editorOfOwnPost(String type, String fields) throws Exception {
        String made = Seen.post("https://localhost/v1/feed/newsfeed/post/", "{\"title\":\"Draft\",\"type\":\"" + type + "\",\"game\":1,\"summary\":\"summary\"" + fields + "}", token);
        long id = Long.parseLong(made.replaceFirst("(?s).*?\"id\":\\s*(\\d+).*", "$1"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrilor.activities.PostDetailsActivity.class);
        open.putExtra("news_id", id);
        com.torrilor.activities.PostDetailsActivity post = Robolectric.buildActivity(com.torrilor.activities.PostDetailsActivity.class, open).setup().get();
        View edit = post.findViewById(R.id.btn_edit_post);
        assertTrue(AppHost.waitUntil(edit::isShown, 10000));
        edit.performClick();
        return org.robolectric.Shadows.shadowOf(post).getNextStartedActivity();
    }

    /** J27: the edit button of one's own post opens the composer; saving sends the post's id, and the post then reads as edited. */
    @Test
    public void editSendsThePostId() throws Exception {
        Intent intent = editorOfOwnPost();
        long id = intent.getLongExtra("news_id", 0);
        String title = "Draft (edited " + System.nanoTime() + ")";
        publishEdit(intent, title);
        assertTrue(Seen.get("https://localhost/v1/feed/news-detail/" + id + "/", token).contains(title));
    }

    /** J27: editing one's picture post: a changed title is saved under the post's id. */
    @Test
    public void editOfAnImagePostIsSaved() throws Exception {
        Intent intent = editorOfOwnPost("image");
        assertTrue(intent.getStringExtra("type"), "image".equals(intent.getStringExtra("type")));
        publishEdit(intent, "Picture (edited " + System.nanoTime() + ")");
    }

    /** J27: editing one's GIF post without picking another GIF: the save keeps it a GIF post with its GIF. */
    @Test
    public void editOfAGifPostKeepsTheGif() throws Exception {
        Intent intent = editorOfOwnPost("gif", ",\"link\":\"https://apis.example/i/gif-816.gif\"");
        String title = "Clip (edited " + System.nanoTime() + ")";
        publishEdit(intent, title);
        assertTrue(Seen.sent(title), Seen.sent(title).contains("\"type\":\"gif\"") && Seen.sent(title).contains("gif-816.gif"));
    }

    /** J27: deleting one's post from the editor, once confirmed, takes it away: its page is gone. */
    @Test
    public void deleteRemovesThePost() throws Exception {
        Intent intent = editorOfOwnPost();
        long id = intent.getLongExtra("news_id", 0);
        CreateNewPostActivity activity = Robolectric.buildActivity(CreateNewPostActivity.class, intent).setup().get();
        activity.findViewById(R.id.txtDeletePost).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(token, "POST", "/v1/feed/newsfeed/delete/").isEmpty(), 10000));
        assertTrue(Seen.get("https://localhost/v1/feed/news-detail/" + id + "/", token).contains("No such post."));
    }

    /** Taps the row showing name on the tag screen, then Done, and hands the screen's result to the composer that opened it. */
    private static void tag(CreateNewPostActivity composer, Intent intent, TagPlayersTeamsNewPostActivity screen, String name) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.list_suggested);
        assertTrue(AppHost.waitUntil(() -> Seen.row(list, name) != null, 10000));
        Seen.row(list, name).performClick();
        screen.findViewById(R.id.txt_done).performClick();
        org.robolectric.Shadows.shadowOf(composer).receiveResult(intent, org.robolectric.Shadows.shadowOf(screen).getResultCode(), org.robolectric.Shadows.shadowOf(screen).getResultIntent());
    }

    /**
     * J28: the composer's "Tag teams" row opens the tag screen, which lists the game's teams to tag; a team and a player
     * tagged there show in the tag row of the published post's screen (opened as Home's feed opens a post).
     */
    @Test
    public void tagScreenListsTeams() throws Exception {
        Intent compose = new Intent(RuntimeEnvironment.getApplication(), CreateNewPostActivity.class);
        compose.putExtra("is_link", false);
        compose.putExtra("type", "text");
        CreateNewPostActivity composer = Robolectric.buildActivity(CreateNewPostActivity.class, compose).setup().get();
        Spinner games = composer.findViewById(R.id.spinnerGames);
        assertTrue(AppHost.waitUntil(() -> games.getAdapter() != null && games.getAdapter().getCount() > 0, 10000));
        composer.findViewById(R.id.layoutTagTeams).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(composer).getNextStartedActivity();
        TagPlayersTeamsNewPostActivity activity = Robolectric.buildActivity(TagPlayersTeamsNewPostActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Northwind Wolves"), 10000));
        tag(composer, intent, activity, "Crimson Owls");
        composer.findViewById(R.id.layoutTagPlayers).performClick();
        Intent players = org.robolectric.Shadows.shadowOf(composer).getNextStartedActivity();
        tag(composer, players, Robolectric.buildActivity(TagPlayersTeamsNewPostActivity.class, players).setup().get(), "Quill");
        String title = "Tagged " + System.nanoTime();
        ((EditText) composer.findViewById(R.id.txtTitle)).setText(title);
        composer.findViewById(R.id.txtPublish).performClick();
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(title).isEmpty(), 10000));
        String feed = Seen.get("https://localhost/v1/m/home/community/posts/new/v3/", token).replaceAll("\\s", "");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrilor.activities.PostDetailsActivity.class);
        open.putExtra("news_id", Long.parseLong(newestPostId(feed)));
        open.putExtra("isNewHomePostDetailDesign", true);
        open.putExtra("isNewNewsDesign", true);
        com.torrilor.activities.PostDetailsActivity post = Robolectric.buildActivity(com.torrilor.activities.PostDetailsActivity.class, open).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = post.findViewById(R.id.list_comments);
        assertTrue(Seen.texts(rows), AppHost.waitUntil(() -> rows.getChildCount() > 0 && Seen.texts(rows.getChildAt(0)).contains(title)
                && Seen.texts(rows.getChildAt(0)).contains("Crimson Owls") && Seen.texts(rows.getChildAt(0)).contains("Quill"), 10000));
    }
}
