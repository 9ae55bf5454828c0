package com.torrilor.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.activities.ImageFullScreenActivity;
import com.torrilor.activities.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /** The post screen of news item id, once its header row is shown. */
    private static com.torrilor.activities.PostDetailsActivity openPost(long id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.torrilor.activities.PostDetailsActivity.class);
        intent.putExtra("news_id", id);
        com.torrilor.activities.PostDetailsActivity post = Robolectric.buildActivity(com.torrilor.activities.PostDetailsActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> post.findViewById(R.id.rel_full_screen) != null && post.findViewById(R.id.rel_full_screen).isShown(), 10000));
        return post;
    }

    /** J26: a news post's "Read the full story" opens its link in the in-app web view. */
    @Test
    public void postLinkOpensInWebView() throws Exception {
        com.torrilor.activities.PostDetailsActivity post = openPost(802L);
        post.findViewById(R.id.rel_full_screen).performClick();
        Intent intent = shadowOf(post).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://www.esports-app.example/news/802", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_news_btn).getVisibility());
    }

    /** J25: a picture post's image opens full screen as a still image (not the GIF view); its vote is the post's. */
    @Test
    public void postImageOpensFullScreen() throws Exception {
        String token = com.torrilor.Seen.newUser("img");
        AppHost.signIn(token);
        com.torrilor.activities.PostDetailsActivity post = openPost(815L);
        post.findViewById(R.id.article_image_view).performClick();
        Intent intent = shadowOf(post).getNextStartedActivity();
        assertEquals("https://apis.example/i/news-815.png", intent.getStringExtra("img_url"));
        ImageFullScreenActivity activity = Robolectric.buildActivity(ImageFullScreenActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.full_img_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_gif).getVisibility());
        // its vote names the post shown
        activity.findViewById(R.id.upvote_layout).performClick();
        assertTrue(AppHost.waitUntil(() -> com.torrilor.Seen.sent(token, "POST", "/v1/feed/newsfeed/upvote/")
                .contains("{\"news_id\":815}"), 10000));
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The in-app web view keeps the page the reader went on to when they leave the screen and come back. */
    @Test
    public void webViewKeepsPageOnReturn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "https://www.esports-app.example/news/802");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.web_view);
        web.loadUrl("https://www.esports-app.example/news/803");
        controller.pause().stop().restart().start().resume();
        assertEquals("https://www.esports-app.example/news/803", shadowOf(web).getLastLoadedUrl());
    }

    /** A card the server cannot give (here 404) tells the reader the web view could not load it. */
    @Test
    public void failedCardDetailIsReported() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("redirectFrom", "CardDetailActivity");
        intent.putExtra("Game_Slug", "no-such-card");
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        assertTrue(AppHost.waitUntil(() -> "Connection error".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
    }
}
