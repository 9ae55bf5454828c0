/*
 * Assigns the six view fields of PlayerDetailActivity from a source view and later clears them;
 * ButterKnife.bind in the activity finds this class by its name.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PlayerDetailActivity_ViewBinding implements Unbinder {
    private PlayerDetailActivity activity;

    /**
     * Each lookup fails with an exception naming the field when the id is missing from the layout
     * or the view has another type, so the layout must hold all six.
     */
    public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target, View source) {
        this.activity = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'container'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
        target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
        target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    }

    /**
     * Clearing the stored activity first makes a second unbind throw instead of running twice;
     * nulling the fields drops the activity's references to the views.
     */
    @Override
    public void unbind() {
        PlayerDetailActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.container = null;
        target.progressBar = null;
        target.imgTorrilor = null;
        target.viewNoInternet = null;
        target.viewRetry = null;
        target.txtOffline = null;
    }
}
