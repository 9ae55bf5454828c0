package com.torrilor.helper.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that moves an HTML5 video into a full-screen container: on show it hides the
 * normal (non-video) layout and puts the video view into the video layout, on hide it restores
 * both. A FullscreenCallback is told about each switch so the screen can hide its bars.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /**
     * Told when a video enters or leaves full screen.
     */
    public interface FullscreenCallback {
        void onFullscreenChanged(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private FullscreenCallback fullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setFullscreenCallback(FullscreenCallback callback) {
        this.fullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The state is recorded before the views change so that onHideCustomView can remove this
        // exact view and hand its callback back.
        if (isVideoFullscreen) {
            // A second video while one is shown: refuse it.
            callback.onCustomViewHidden();
            return;
        }
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the normal layout's place in the hierarchy while the
        // video covers the screen.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (fullscreenCallback != null) {
            fullscreenCallback.onFullscreenChanged(true);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored; this is handled like the two-argument form.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // A hide with no video shown does nothing, so a back press and a page-side exit can both
        // call this.
        if (!isVideoFullscreen) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // The WebView has to be told the custom view was dismissed.
            videoViewCallback.onCustomViewHidden();
        }
        isVideoFullscreen = false;
        videoView = null;
        videoViewCallback = null;
        if (fullscreenCallback != null) {
            fullscreenCallback.onFullscreenChanged(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView != null) {
            // The view is made visible each time it is returned; a null loadingView falls back to
            // the platform default.
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * Leaves full screen if a video is shown; returns whether the back press was used for that.
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen) {
            // Same path as a page-side exit, so the callbacks and state are reset the same way.
            onHideCustomView();
            return true;
        }
        return false;
    }
}
