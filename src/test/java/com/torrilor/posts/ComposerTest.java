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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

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
        String id = feed.replaceFirst("(?s).*?\"data\":\\{\"id\":(\\d+),\"game\".*", "$1");
        String me = Seen.get("https://localhost/v1/user/private-profile/", token).replaceFirst("(?s).*?\"id\":\\s*(\\d+).*", "$1");
        assertTrue(Seen.post("https://localhost/v1/user/" + me + "/news-post/list/", "{}", token).contains("\"id\": " + id));
    }

    /** The editor as the post screen's edit button opens it for a text post of the user's own (made here); its id. */
    private long editIntent(Intent intent) {
        intent.putExtra("is_edit", true);
        intent.putExtra("is_link", false);
        intent.putExtra("title", "Draft");
        intent.putExtra("link", "summary");
        String made = Seen.post("https://localhost/v1/feed/newsfeed/post/", "{\"title\":\"Draft\",\"type\":\"text\",\"game\":1,\"summary\":\"summary\"}", token);
        long id = Long.parseLong(made.replaceFirst("(?s).*?\"id\":\\s*(\\d+).*", "$1"));
        intent.putExtra("news_id", id);
        intent.putExtra("has_spoiler", false);
        intent.putExtra("type", "text");
        intent.putExtra("selected_game", "Ancients Clash");
        intent.putIntegerArrayListExtra("tagged_team_id", new ArrayList<>());
        intent.putIntegerArrayListExtra("tagged_player_id", new ArrayList<>());
        intent.putStringArrayListExtra("tagged_teams", new ArrayList<>());
        intent.putStringArrayListExtra("tagged_players", new ArrayList<>());
        return id;
    }

    /** J27: editing one's post sends its id; the post then reads as edited. */
    @Test
    public void editSendsThePostId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewPostActivity.class);
        long id = editIntent(intent);
        String title = "Draft (edited " + System.nanoTime() + ")";
        publish(intent, title);
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(title).isEmpty(), 10000));
        String sent = Seen.sent(title);
        assertTrue(sent, sent.startsWith("/v1/feed/newsfeed/edit/") && sent.contains("\"news_id\":" + id));
        assertTrue(Seen.get("https://localhost/v1/feed/news-detail/" + id + "/", token).contains(title));
    }

    /** J27: deleting one's post from the editor, once confirmed, takes it away: its page is gone. */
    @Test
    public void deleteRemovesThePost() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewPostActivity.class);
        long id = editIntent(intent);
        CreateNewPostActivity activity = Robolectric.buildActivity(CreateNewPostActivity.class, intent).setup().get();
        activity.findViewById(R.id.txtDeletePost).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitUntil(() -> !Seen.sent(token, "POST", "/v1/feed/newsfeed/delete/").isEmpty(), 10000));
        assertTrue(Seen.get("https://localhost/v1/feed/news-detail/" + id + "/", token).contains("No such post."));
    }

    /** J28: the tag screen lists the game's teams to tag. */
    @Test
    public void tagScreenListsTeams() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagPlayersTeamsNewPostActivity.class);
        intent.putExtra("is_link", false);
        intent.putExtra("is_team", true);
        intent.putExtra("game_id", 1);
        intent.putExtra("teams_tagged", new ArrayList<String>());
        intent.putExtra("tagged_teams_id", new ArrayList<Integer>());
        TagPlayersTeamsNewPostActivity activity = Robolectric.buildActivity(TagPlayersTeamsNewPostActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Northwind Wolves"), 10000));
    }
}
