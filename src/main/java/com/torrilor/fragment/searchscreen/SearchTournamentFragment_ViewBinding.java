/*
 * Assigns SearchTournamentFragment's four view fields from views found by id in the inflated
 * layout, and sets them back to null on unbind. Every lookup must find a view of the declared
 * type, or binding fails.
 */
package com.torrilor.fragment.searchscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class SearchTournamentFragment_ViewBinding implements Unbinder {
  private SearchTournamentFragment target;

  @UiThread
  public SearchTournamentFragment_ViewBinding(SearchTournamentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted field
    // name appears in that error.
    target.searchRV = Utils.findRequiredViewAsType(source, R.id.search_RV, "field 'searchRV'", RecyclerView.class);
    target.warningTxt = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'warningTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchTournamentFragment target = this.target;
    // target becomes null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the discarded view tree.
    target.searchRV = null;
    target.warningTxt = null;
    target.parentLayout = null;
    target.progressBar = null;
  }
}
