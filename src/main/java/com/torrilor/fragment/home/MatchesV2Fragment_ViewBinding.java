/*
 * Binds the list, empty-state text, swipe-refresh layout, no-internet layout, retry button and
 * countdown text of MatchesV2Fragment from its root view, and clears them again on unbind. The
 * constructor fails if any id is missing or has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package com.torrilor.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class MatchesV2Fragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private MatchesV2Fragment target;

    public MatchesV2Fragment_ViewBinding(MatchesV2Fragment target, View source) {
        this.target = target;
        // The target fields must be visible within this package for these assignments to compile.
        target.matchesRV =
            Utils.findRequiredViewAsType(source, R.id.matches_rv, "field \'matchesRV\'", RecyclerView.class);
        target.noMatchTV =
            Utils.findRequiredViewAsType(source, R.id.no_match_TV, "field \'noMatchTV\'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout,
            "field \'swipeRefreshLayout\'", SwipeRefreshLayout.class);
        target.noInternetLayout =
            Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field \'noInternetLayout\'",
                RelativeLayout.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field \'retryButton\'",
            TextView.class);
        // countdown_timer is bound as a plain TextView, so the fragment receives a text view here,
        // not a timer object.
        target.countDownTimer =
            Utils.findRequiredViewAsType(source, R.id.countdown_timer, "field \'countDownTimer\'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchesV2Fragment target = this.target;
        // Reached on any unbind after the first, because the target field was nulled then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fragment reference is dropped before its six view fields are nulled.
            this.target = null;
            target.matchesRV = null;
            target.noMatchTV = null;
            target.swipeRefreshLayout = null;
            target.noInternetLayout = null;
            target.retryButton = null;
            target.countDownTimer = null;
        }
    }
}
