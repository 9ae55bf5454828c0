package com.torrilor.helper.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that can show HTML5 video full screen: it remembers its VideoEnabledWebChromeClient so
 * callers can ask whether a video is currently shown full screen.
 */
public class VideoEnabledWebView extends WebView {
    /**
     * Replaced only when a VideoEnabledWebChromeClient is passed; other clients leave it as it
     * was.
     */
    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True while a video plays full screen through the chrome client.
     */
    public boolean isVideoFullscreen() {
        // False when no video client has been set.
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is switched on whenever any chrome client is set, not only a video one.
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof VideoEnabledWebChromeClient) {
            this.videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }
}
