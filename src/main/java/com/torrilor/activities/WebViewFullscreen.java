/*
 * Plays an enter transition in which a thumbnail grows from a rectangle passed in the intent to
 * its laid-out place while a black background fades in, then shows a WebView loading the given
 * URL. onCreate reads the rectangle and binds views, a one-shot pre-draw listener turns the
 * rectangle into offsets and scale factors stored in fields, and startEnterAnimation consumes
 * those fields. The animation must wait for that listener, because only after layout are the
 * thumbnail's screen position and size known.
 */
package com.torrilor.activities;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.utils.CommonUtils;

public class WebViewFullscreen extends AppCompatActivity {
    @BindView(R.id.webview_fullscreen)
    WebView webView;
    @BindView(R.id.thumbnail)
    ImageView thumbnailView;
    @BindView(R.id.top_level_layout)
    FrameLayout mTopLevelLayout;

    /**
     * Offset in pixels from the thumbnail's laid-out position to the source rectangle, set in
     * onPreDraw and read in startEnterAnimation.
     */
    private int startX;
    private int startY;
    /**
     * Ratio of source rectangle size to thumbnail size, so scaling by it makes the thumbnail cover
     * the source rectangle.
     */
    private float startScaleX;
    private float startScaleY;

    private static final TimeInterpolator interpolator = new DecelerateInterpolator();
    private ColorDrawable background;
    private String url;

    @Override
    public void finish() {
        // Passing zero for both animations after finishing turns off the default window exit
        // transition.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_fullscreen);
        ButterKnife.bind(WebViewFullscreen.this);
        Bundle bundle = getIntent().getExtras();
        int left = bundle.getInt(".left");
        int top = bundle.getInt(".top");
        int width = bundle.getInt(".width");
        int height = bundle.getInt(".height");
        // The URL is loaded right away, while the thumbnail animation runs separately over it.
        url = bundle.getString("url");
        webView.loadUrl(url);
        // The thumbnail extra is joined directly after the "https:" scheme.
        CommonUtils.loadImageDirect("https:" + bundle.getString("thumbnail"), thumbnailView);
        int orientation = getResources().getConfiguration().orientation;
        background = new ColorDrawable(Color.BLACK);
        mTopLevelLayout.setBackground(background);
        // Runs the enter animation only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            thumbnailView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removed at once so the measurements and animation happen on the
                            // first frame only.
                            thumbnailView.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Figure out where the thumbnail and full size versions are, relative
                            // to the screen and each other
                            int[] screenLocation = new int[2];
                            thumbnailView.getLocationOnScreen(screenLocation);
                            // Example: source left 100 and thumbnail screen x 20 give startX 80,
                            // shifting the thumbnail 80 px right onto the source.
                            startX = left - screenLocation[0];
                            startY = top - screenLocation[1];

                            // Scale factors to make the large version the same size as the thumbnail
                            startScaleX = (float) width / thumbnailView.getWidth();
                            // Example: source width 300 over thumbnail width 600 gives startScaleX
                            // 0.5.
                            startScaleY = (float) height / thumbnailView.getHeight();
                            startEnterAnimation();
                            // Returning true lets this frame draw.
                            return true;
                        }

                    });


        }
    }

    public void startEnterAnimation() {
        // Set starting values for properties we're going to animate. These
        // values scale and position the full size version down to the thumbnail
        // size/location, from which we'll animate it back up
        thumbnailView.setPivotX(0);
        // A top-left pivot makes scaling anchor at the same corner the offsets were measured from,
        // so translation and scale line up.
        thumbnailView.setPivotY(0);
        thumbnailView.setScaleX(startScaleX);
        thumbnailView.setScaleY(startScaleY);
        thumbnailView.setTranslationX(startX);
        thumbnailView.setTranslationY(startY);
        // Over 1000 ms, decelerating, the thumbnail returns to scale 1 and translation 0, its
        // laid-out place.
        thumbnailView.animate()
                .setDuration(1000)
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .setInterpolator(interpolator)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The WebView is shown only once the thumbnail has settled.
                        webView.setVisibility(View.VISIBLE);
                    }
                });

        // Fade in the black background
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(background, "alpha", 0, 255);
        // Uses the same 1000 ms as the thumbnail so the fade to opaque black ends together with
        // the movement.
        bgAnim.setDuration(1000);
        bgAnim.start();
        // Animate the "saturation" property in parallel with the scaling and moving.
        ObjectAnimator colorizer = ObjectAnimator.ofFloat(WebViewFullscreen.this,
                "saturation", 0, 1);
        colorizer.setDuration(1000);
        colorizer.start();
    }
}
