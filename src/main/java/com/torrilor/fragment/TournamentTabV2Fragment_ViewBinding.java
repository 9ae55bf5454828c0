/*
 * Fills all seven bound fields of TournamentTabV2Fragment from the inflated view by id, and unbind
 * sets them back to null. noInternetView is not among them; onCreateView finds it by hand.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentTabV2Fragment_ViewBinding implements Unbinder {
    private TournamentTabV2Fragment target;

    @UiThread
    public TournamentTabV2Fragment_ViewBinding(TournamentTabV2Fragment target, View source) {
        this.target = target;

        // A required lookup throws when the layout lacks the id, so fragment_tournament_tab_v2
        // must contain all seven ids with these view types.
        target.tournamentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'tournamentRecyclerView'", RecyclerView.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
        target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
        target.errorTorrilor = Utils.findRequiredViewAsType(source, R.id.errorTorrilor, "field 'errorTorrilor'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TournamentTabV2Fragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Once these are null, the fragment's checks on rootLayout and swiperefresh skip work
        // after its view is destroyed.
        target.tournamentRecyclerView = null;
        target.txtOffline = null;
        target.viewRetry = null;
        target.errorTorrilor = null;
        target.progressBar = null;
        target.swiperefresh = null;
        target.rootLayout = null;
    }
}
