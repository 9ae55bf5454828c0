/*
 * Binds TeamDetailFragment's progress bar, root layout and maps list from an inflated view, and
 * clears those fields again on unbind. The constructor looks up each view by id, and unbind may be
 * called once only.
 */
package com.torrilor.fragment.team;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TeamDetailFragment_ViewBinding implements Unbinder {
    private TeamDetailFragment target;

    public TeamDetailFragment_ViewBinding(TeamDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.mapsRV = Utils.findRequiredViewAsType(source, R.id.maps_rv, "field 'mapsRV'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        TeamDetailFragment target = this.target;
        // target is cleared before the fields, so any second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.rootLayout = null;
        target.mapsRV = null;
    }
}
