/*
 * Binds the fullscreen activity's web view, thumbnail and top-level layout by id into its fields,
 * and clears them on unbind.
 */
package com.torrilor.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class WebViewFullscreen_ViewBinding implements Unbinder {
    private WebViewFullscreen target;

    public WebViewFullscreen_ViewBinding(WebViewFullscreen target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type, rather than
        // leaving the field null.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_fullscreen, "field 'webView'", WebView.class);
        target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);
        target.mTopLevelLayout = Utils.findRequiredViewAsType(source, R.id.top_level_layout, "field 'mTopLevelLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebViewFullscreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind call hit the exception above.
        this.target = null;

        target.webView = null;
        target.thumbnailView = null;
        target.mTopLevelLayout = null;
    }
}
