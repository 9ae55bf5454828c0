/*
 * Connects TwitchPlayerActivity's webView and progressBar fields to the views with ids webview1
 * and progress_bar under source, and fails at once if either is missing or of another type. unbind
 * nulls both fields and the target reference, and it throws on a second call.
 */
package com.torrilor.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TwitchPlayerActivity_ViewBinding implements Unbinder {
    private TwitchPlayerActivity target;

    public TwitchPlayerActivity_ViewBinding(TwitchPlayerActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TwitchPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
