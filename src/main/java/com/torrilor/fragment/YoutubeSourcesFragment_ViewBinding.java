/*
 * Fills YoutubeSourcesFragment's youtubeSourcesRV and pBar from the same social_stream_rv and
 * progress_bar ids as the social stream settings layout, and unbind sets both back to null.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class YoutubeSourcesFragment_ViewBinding implements Unbinder {
    private YoutubeSourcesFragment target;

    @UiThread
    public YoutubeSourcesFragment_ViewBinding(YoutubeSourcesFragment target, View source) {
        this.target = target;

        target.youtubeSourcesRV = Utils.findRequiredViewAsType(source, R.id.social_stream_rv, "field 'youtubeSourcesRV'", RecyclerView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        YoutubeSourcesFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.youtubeSourcesRV = null;
        target.pBar = null;
    }
}
