/*
 * Shows a post's page in a transparent WebView with JavaScript on, loading the URL from the
 * "web_url" intent extra.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

public class WebViewPostDetailsActivity extends AppCompatActivity {
    @BindView(R.id.web_view)
    WebView webView;
    private String url;

    /**
     * Must run after the views are bound, since webView is null before that.
     */
    private void setupWebView() {
        url = getIntent().getExtras().getString("web_url");
        // A transparent background lets the layout behind the page show through until the page
        // paints.
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_post_details);
        ButterKnife.bind(WebViewPostDetailsActivity.this);
        // Called after ButterKnife.bind, which assigns webView.
        setupWebView();
    }
}
