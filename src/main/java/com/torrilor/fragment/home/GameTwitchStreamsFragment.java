/*
 * Abstract base for a stream-list fragment. It declares the views a subclass's layout must provide
 * and the refresh, click and request-callback interfaces it answers to.
 * GameTwitchStreamsFragment_ViewBinding fills the annotated fields.
 */
package com.torrilor.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.callback.RequestListener;

import com.torrilor.R;

public abstract class GameTwitchStreamsFragment extends Fragment implements RequestListener,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

  /**
   * Package-private, so the binding class in the same package can assign it.
   */
  @BindView(R.id.no_content_text) TextView noContentTV;

  @BindView(R.id.progress_bar) ProgressBar progressBar;

  @BindView(R.id.twitch_stream_rv) RecyclerView streamRV;

  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.go_to_top_button) ImageView goToTopBtn;

  @Override public void onRefresh() {
  }

  @Override public void onClick(View v) {
  }

}
