package com.torrilor.posts;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.activities.SeriesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SeriesCommentsTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    /** J24: a series opened at its comments (as a notification row does) lists the series' comments. */
    @Test
    public void seriesCommentsTabListsComments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class);
        intent.putExtra("matchId", 503L);
        intent.putExtra("navigate_to_comments", true);
        SeriesDetailActivity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.texts(root).contains("Iron Lotus vs Northwind Wolves"), 15000));
        // the screen moves to the comments page one second after the series arrives
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertTrue(Seen.texts(root), AppHost.waitUntil(() -> Seen.texts(root).contains("Wolves in two, calling it now.")
                && Seen.texts(root).contains("What a final map!"), 15000));
    }
}
