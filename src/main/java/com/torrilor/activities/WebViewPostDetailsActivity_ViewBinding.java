/*
 * Binds the post-details activity's WebView by id and releases it on unbind.
 */
package com.torrilor.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class WebViewPostDetailsActivity_ViewBinding implements Unbinder {
    private WebViewPostDetailsActivity target;

    public WebViewPostDetailsActivity_ViewBinding(WebViewPostDetailsActivity target, View source) {
        this.target = target;

        // Fails straight away if the layout lacks this id or it is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewPostDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target makes unbind single-use; a repeat call throws.
        this.target = null;

        target.webView = null;
    }
}
