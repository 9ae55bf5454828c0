/*
 * Looks up the five views a GameTwitchStreamsFragment declares, stores them in its fields, and
 * clears them in unbind. Build it on the fragment's inflated view before those fields are touched.
 * After unbind the fields are null and this binder cannot be used again.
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

public class GameTwitchStreamsFragment_ViewBinding implements Unbinder {
  private GameTwitchStreamsFragment target;

  public GameTwitchStreamsFragment_ViewBinding(GameTwitchStreamsFragment target, View source) {
    this.target = target;

    // Throws if an id is absent from source or resolves to a different view type, and names the
    // field in the message.
    target.noContentTV = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.streamRV = Utils.findRequiredViewAsType(source, R.id.twitch_stream_rv, "field 'streamRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.goToTopBtn = Utils.findRequiredViewAsType(source, R.id.go_to_top_button, "field 'goToTopBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameTwitchStreamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target turns a repeat unbind into the exception above instead of a
    // second pass.
    this.target = null;

    target.noContentTV = null;
    target.progressBar = null;
    target.streamRV = null;
    target.swipeRefreshLayout = null;
    target.goToTopBtn = null;
  }
}
