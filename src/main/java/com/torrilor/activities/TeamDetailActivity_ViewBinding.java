/*
 * Finds each view the activity declares by id in the given root view and assigns it to the
 * matching field; unbind clears those fields and may be called once.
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

public class TeamDetailActivity_ViewBinding implements Unbinder {
    private TeamDetailActivity target;

    public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and its
        // message names the field given here.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'container'", FrameLayout.class);
        target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
        target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
        target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamDetailActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.container = null;
        target.imgTorrilor = null;
        target.viewNoInternet = null;
        target.viewRetry = null;
        target.txtOffline = null;
    }
}
