/*
 * Checks that the clip stories screen, opened with a parsed clips list as its "clips" extra, shows
 * a clip's text and pages on to the next clip. Before each test the host's providers start and a
 * user signs in; after each test the host settles.
 */
package com.torrilor.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.Seen;
import com.torrilor.activities.ClipStoriesActivity;
import com.torrilor.model.feeds.ClipsOfFeedResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: the clip stories, opened with the clips list as the clips strip (ClipsAdapter) opens them. */
@RunWith(RobolectricTestRunner.class)
public class ClipStoriesTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    @Test
    public void clipStoriesShowAClipAndPageOn() throws Exception {
        String answer = Seen.get("https://apis.playfield.example/v1/esports/clips/", "tok-ava");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipStoriesActivity.class);
        // The "clips" extra holds the parsed response's data list, not the raw answer text.
        intent.putExtra("clips", new Gson().fromJson(answer, ClipsOfFeedResponse.class).getData());
        ClipStoriesActivity stories = Robolectric.buildActivity(ClipStoriesActivity.class, intent).setup().get();
        View root = stories.getWindow().getDecorView();
        // The wait polls for up to 5000 ms; if it fails, the assertion message is the screen's
        // collected texts.
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Frostbyte highlight"), 5000));

        ViewPager pager = stories.findViewById(R.id.clip_view_pager);
        // Index 1 is the second clip, so the fetched list must hold at least two clips for the
        // page to change.
        pager.setCurrentItem(1, true);
        assertTrue(AppHost.waitUntil(() -> pager.getCurrentItem() == 1, 5000));
    }
}
