package com.torrilor.posts;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torrilor.AppHost;
import com.torrilor.activities.PostDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    /** J21: a news row opens the post with its comments and their replies. */
    @Test
    public void newsPostShowsTitleAndComments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class);
        intent.putExtra("news_id", 801L);
        intent.putExtra("is_news", true);
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        boolean shown = AppHost.waitUntil(() -> Screen.texts(root).contains("Great write-up, thanks."), 10000);
        String texts = Screen.texts(root);
        assertTrue(texts, shown);
        assertTrue(texts, texts.contains("Northwind Wolves take the opener of the Winter Circuit"));
    }
}
