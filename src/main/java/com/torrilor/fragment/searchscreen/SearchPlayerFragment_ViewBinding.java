/*
 * Connects SearchPlayerFragment's four view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup must find a view of the stated type, or binding
 * fails.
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

public class SearchPlayerFragment_ViewBinding implements Unbinder {
  private SearchPlayerFragment target;

  @UiThread
  public SearchPlayerFragment_ViewBinding(SearchPlayerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.searchRV = Utils.findRequiredViewAsType(source, R.id.search_RV, "field 'searchRV'", RecyclerView.class);
    target.warningTxt = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'warningTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchPlayerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view tree.
    target.searchRV = null;
    target.warningTxt = null;
    target.parentLayout = null;
    target.progressBar = null;
  }
}
