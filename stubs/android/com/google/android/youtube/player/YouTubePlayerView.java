// Stand-in for the YouTube Android Player API (a Google download, not served by Maven Central):
// written from the app's calls only. The real player needs the YouTube app's service, which is not
// available here, so initialize() always reports SERVICE_MISSING to the listener (posted, as the
// real view answers asynchronously).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        // developerKey is ignored here; the real view passes it on to the YouTube service.
        post(() -> listener.onInitializationFailure(YouTubePlayerView.this,
                YouTubeInitializationResult.SERVICE_MISSING));
    }
}
