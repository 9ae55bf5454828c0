/*
 * Binds the view fields of a TournamentMatchesFragment to views found by id in its inflated
 * layout, and clears them again. The constructor fills all seven fields through ButterKnife's
 * required-view lookup, which fails if an id is absent or its view is of another type. unbind then
 * nulls the same fields and the stored target, so the binding can be undone only once.
 */
package com.torrilor.fragment.tournamentinfo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentMatchesFragment_ViewBinding implements Unbinder {
    /**
     * The bound target; it becomes null in unbind, which is how a repeated unbind is detected.
     */
    private TournamentMatchesFragment fragment;

    public TournamentMatchesFragment_ViewBinding(TournamentMatchesFragment target, View source) {
        super();
        this.fragment = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field \'progressBar\'", ProgressBar.class);
        target.relNoMatch = Utils.findRequiredViewAsType(source, R.id.rel_no_content, "field \'relNoMatch\'", RelativeLayout.class);
        target.listMatches = Utils.findRequiredViewAsType(source, R.id.list_matches, "field \'listMatches\'", RecyclerView.class);
        target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field \'imgTorrilor\'", AppCompatImageView.class);
        target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field \'viewNoInternet\'", RelativeLayout.class);
        target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field \'viewRetry\'", RelativeLayout.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field \'txtOffline\'", TextView.class);
    }

    @Override
    public void unbind() {
        TournamentMatchesFragment target = this.fragment;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference first marks the binding as spent, so any later unbind call sees
        // null and throws.
        this.fragment = null;
        target.progressBar = null;
        target.relNoMatch = null;
        target.listMatches = null;
        target.imgTorrilor = null;
        target.viewNoInternet = null;
        target.viewRetry = null;
        target.txtOffline = null;
    }
}
