/*
 * Connects the five view fields of a StreamsFragment to views looked up by id under a root view,
 * and clears them on unbind. Each lookup throws an exception naming the field if the id is missing
 * or the view has another type, so the layout must keep these ids and types. unbind works once: it
 * drops its target before nulling the fields.
 */
package com.torrilor.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class StreamsFragment_ViewBinding implements Unbinder {
  private StreamsFragment target;

  public StreamsFragment_ViewBinding(StreamsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.streamsRV = Utils.findRequiredViewAsType(source, R.id.streams_rv, "field 'streamsRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noContentTV = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentTV'", TextView.class);
    target.goToTopBtn = Utils.findRequiredViewAsType(source, R.id.go_to_top_button, "field 'goToTopBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    StreamsFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching a fragment it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.streamsRV = null;
    target.progressBar = null;
    target.noContentTV = null;
    target.goToTopBtn = null;
  }
}
