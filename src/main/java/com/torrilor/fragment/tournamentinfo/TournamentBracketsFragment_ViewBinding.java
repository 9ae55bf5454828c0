/*
 * Binds the brackets fragment's views onto its fields and releases them again. The constructor
 * looks up each id under the given root view, casts the result to the field's type and stores it
 * on the fragment. unbind nulls the same fields and then refuses any further call. The two calls
 * form a pair: bind once per inflated view, and unbind once when that view goes away.
 */
package com.torrilor.fragment.tournamentinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentBracketsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private TournamentBracketsFragment target;

  public TournamentBracketsFragment_ViewBinding(TournamentBracketsFragment target, View source) {
    this.target = target;

    // Each lookup searches the hierarchy under source by id. If the view is missing or has another
    // class, ButterKnife throws an IllegalStateException whose message uses the quoted field
    // description, so the layout must hold every id used below. A failure stops the constructor at
    // that line, so earlier fields stay set and later ones do not.
    target.spinnerStages = Utils.findRequiredViewAsType(source, R.id.spinner_stages, "field 'spinnerStages'", Spinner.class);
    target.spinnerSubstages = Utils.findRequiredViewAsType(source, R.id.spinner_substages, "field 'spinnerSubstages'", Spinner.class);
    target.txtNoMatches = Utils.findRequiredViewAsType(source, R.id.txt_no_matches, "field 'txtNoMatches'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.txtComeBack = Utils.findRequiredViewAsType(source, R.id.txt_come_back, "field 'txtComeBack'", TextView.class);
    target.imgNoMatches = Utils.findRequiredViewAsType(source, R.id.ic_no_matches, "field 'imgNoMatches'", ImageView.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    target.txtTournament = Utils.findRequiredViewAsType(source, R.id.txt_tournament, "field 'txtTournament'", TextView.class);
    target.viewTournament = Utils.findRequiredViewAsType(source, R.id.view_tournament, "field 'viewTournament'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TournamentBracketsFragment target = this.target;
    // A second call lands here and throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binding keeps no link
    // to the fragment once unbind starts.
    this.target = null;

    // Nulling each view field releases the fragment's hold on the old hierarchy. Fragment code
    // that reads these fields after unbind gets null.
    target.spinnerStages = null;
    target.spinnerSubstages = null;
    target.txtNoMatches = null;
    target.container = null;
    target.swipeRefresh = null;
    target.txtComeBack = null;
    target.imgNoMatches = null;
    target.spinnerLayout = null;
    target.progressBar = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
    target.txtTournament = null;
    target.viewTournament = null;
    target.rootLayout = null;
  }
}
