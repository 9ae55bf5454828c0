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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    /** J26: a post's link opens in the in-app web view (extras as the post screen puts them). */
    @Test
    public void postLinkOpensInWebView() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("Game_Slug", "ancients-clash");
        intent.putExtra("shareUrl", "https://www.esports-app.example/news/801");
        intent.putExtra("url", "https://www.esports-app.example/news/801");
        intent.putExtra("redirectFrom", "PostDetailsActivity");
        intent.putExtra("is_from_video_view", false);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://www.esports-app.example/news/801", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_news_btn).getVisibility());
    }

    /** J25: a post's image opens full screen as a still image (not the GIF view). */
    @Test
    public void postImageOpensFullScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFullScreenActivity.class);
        intent.putExtra("img_url", "https://apis.example/i/news-801.png");
        intent.putExtra("is_gif", false);
        ImageFullScreenActivity activity = Robolectric.buildActivity(ImageFullScreenActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.full_img_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_gif).getVisibility());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
