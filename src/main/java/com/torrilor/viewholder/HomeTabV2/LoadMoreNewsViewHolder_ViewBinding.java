/*
 * Fills and clears LoadMoreNewsViewHolder's one bound field. The field name loadMore differs from
 * its view id loadMoreNews.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class LoadMoreNewsViewHolder_ViewBinding implements Unbinder {
  private LoadMoreNewsViewHolder target;

  public LoadMoreNewsViewHolder_ViewBinding(LoadMoreNewsViewHolder target, View source) {
    this.target = target;

    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadMoreNews, "field 'loadMore'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoadMoreNewsViewHolder target = this.target;
    // A repeat unbind() throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMore = null;
  }
}
