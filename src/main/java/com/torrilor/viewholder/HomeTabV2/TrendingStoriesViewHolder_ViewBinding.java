/*
 * Fills TrendingStoriesViewHolder's eight annotated fields from one row and clears them on
 * unbind(). Both holder constructors call ButterKnife.bind first, so these lookups run before any
 * click listener is attached.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TrendingStoriesViewHolder_ViewBinding implements Unbinder {
  private TrendingStoriesViewHolder target;

  public TrendingStoriesViewHolder_ViewBinding(TrendingStoriesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds another view type there, so any row given
    // to this holder needs all eight views.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.newsHeading = Utils.findRequiredViewAsType(source, R.id.newsHeading, "field 'newsHeading'", TextView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.gameIcon, "field 'gameIcon'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.postTimeAgo = Utils.findRequiredViewAsType(source, R.id.postTimeAgo, "field 'postTimeAgo'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    // rootLayout and spoilerRoot must be found here, because the holder's constructors attach
    // click listeners to them without null checks.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.spoilerRoot = Utils.findRequiredViewAsType(source, R.id.spoilerRoot, "field 'spoilerRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TrendingStoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of running twice.
    this.target = null;

    target.newsImage = null;
    target.newsHeading = null;
    target.gameIcon = null;
    target.authorName = null;
    target.postTimeAgo = null;
    target.commentCount = null;
    target.rootLayout = null;
    target.spoilerRoot = null;
  }
}
