/*
 * Binds TeamDetailStatisticsFragment's statistics list, progress bar and root layout from an
 * inflated view, and clears those fields again on unbind. Each view is looked up by id in the
 * constructor, and unbind works once only.
 */
package com.torrilor.fragment.team;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TeamDetailStatisticsFragment_ViewBinding implements Unbinder {
    private TeamDetailStatisticsFragment target;

    public TeamDetailStatisticsFragment_ViewBinding(TeamDetailStatisticsFragment target, View source) {
        this.target = target;

        // A missing id or wrong view type makes findRequiredViewAsType throw, naming the quoted
        // field.
        target.statisticsRV = Utils.findRequiredViewAsType(source, R.id.statistics_rv, "field 'statisticsRV'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    }


    @Override
    public void unbind() {
        TeamDetailStatisticsFragment target = this.target;
        // A repeated unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statisticsRV = null;
        target.progressBar = null;
        target.rootLayout = null;
    }
}
