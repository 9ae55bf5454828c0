/*
 * Plays a stream page in a full-screen WebView, taking its address from the twitch_url extra.
 * onCreate binds the views, reads the URL, then turns on JavaScript and wide-viewport scaling. It
 * loads the URL only on a fresh start. After recreation the page comes back through the WebView's
 * saveState and restoreState in the instance-state callbacks. A WebChromeClient copies load
 * progress into the progress bar and hides the bar at 100.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

public class TwitchPlayerActivity extends AppCompatActivity {
    /**
     * readUrlFromIntent must run before setupWebView. A missing extra leaves this null, because
     * getStringExtra returns null.
     */
    private String url = "";

    private TwitchPlayerActivity activity;

    @BindView(R.id.webview1)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private void setupWebView(Bundle savedInstanceState) {
        progressBar.getIndeterminateDrawable()
                .setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);

        webView = (WebView) findViewById(R.id.webview1);
        webView.setBackgroundColor(Color.BLACK);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100. A value of 40 shows the bar and 100 hides it, and a
                // later load that reports less than 100 shows it again.
                progressBar.setProgress(progress);
                if (progress == 100)
                    progressBar.setVisibility(View.GONE);
                else
                    progressBar.setVisibility(View.VISIBLE);
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A restored instance gets its page back from the saved WebView state
        if (savedInstanceState == null)

            webView.loadUrl(url);
    }

    private void readUrlFromIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("twitch_url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitch_player);
        ButterKnife.bind(this);
        activity = this;
        readUrlFromIntent();
        setupWebView(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // This runs after onCreate, which skipped loadUrl for a restored instance, so the saved
        // page and history are put back here.
        webView.restoreState(savedState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
