/*
 * Binds the eight view fields of MatchesTabFragment from the given view, and nulls them on unbind.
 * These are the matches list, a progress bar, a bring-to-top view, offline text, retry and
 * no-internet panels, an error image and the root layout. Every id is required, and a second
 * unbind call throws.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class MatchesTabFragment_ViewBinding implements Unbinder {
  private MatchesTabFragment target;

  public MatchesTabFragment_ViewBinding(MatchesTabFragment target, View source) {
    this.target = target;

    target.matchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_matches, "field 'matchesRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'progressBar'", ProgressBar.class);
    target.viewBringToTop = Utils.findRequiredViewAsType(source, R.id.view_bring_to_top, "field 'viewBringToTop'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    // errorTorrilor is typed as ImageView, so any ImageView subclass in the layout satisfies this
    // lookup.
    target.errorTorrilor = Utils.findRequiredViewAsType(source, R.id.errorTorrilor, "field 'errorTorrilor'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    // This id is R.id.viewNoInternet, not the R.id.view_no_internet used by HowItWorksFragment's
    // binding; each layout must carry the id its own binding asks for.
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.viewNoInternet, "field 'viewNoInternet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchesTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchesRecyclerView = null;
    target.progressBar = null;
    target.viewBringToTop = null;
    target.txtOffline = null;
    target.viewRetry = null;
    target.errorTorrilor = null;
    target.rootLayout = null;
    target.viewNoInternet = null;
  }
}
