/*
 * Looks up the fragment's RecyclerView by id in the given root view and stores it in videosRV.
 * unbind clears that field and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    target.videosRV = Utils.findRequiredViewAsType(source, R.id.videos_rv, "field 'videosRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videosRV = null;
  }
}
