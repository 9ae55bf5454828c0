/*
 * Fills ReviewsVPFragment's three view fields from an inflated layout and later clears them.
 * Lookups check both the id and the view type, so a subclass layout must provide reviews_rv,
 * progress_bar and swipe_refresh_layout. unbind nulls the fields once; a second call throws
 * because the target is already gone.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class ReviewsVPFragment_ViewBinding implements Unbinder {
    private ReviewsVPFragment target;

    public ReviewsVPFragment_ViewBinding(ReviewsVPFragment target, View source) {
        this.target = target;

        target.reviewsRV = Utils.findRequiredViewAsType(source, R.id.reviews_rv, "field 'reviewsRV'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReviewsVPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reviewsRV = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
    }
}
