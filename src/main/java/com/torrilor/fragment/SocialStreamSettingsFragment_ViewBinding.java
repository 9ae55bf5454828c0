/*
 * Fills SocialStreamSettingsFragment's recycler view and progress bar from the given source view
 * by id, and unbind sets both back to null.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class SocialStreamSettingsFragment_ViewBinding implements Unbinder {
    private SocialStreamSettingsFragment target;

    @UiThread
    public SocialStreamSettingsFragment_ViewBinding(SocialStreamSettingsFragment target, View source) {
        this.target = target;

        target.socialStreamRV = Utils.findRequiredViewAsType(source, R.id.social_stream_rv, "field 'socialStreamRV'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SocialStreamSettingsFragment target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.socialStreamRV = null;
        target.progressBar = null;
    }
}
