/*
 * Assigns SearchTeamFragment's four view fields from views looked up by id in the inflated layout,
 * and sets them to null on unbind. Each lookup must find a view of the declared type, or binding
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

public class SearchTeamFragment_ViewBinding implements Unbinder {
  private SearchTeamFragment target;

  @UiThread
  public SearchTeamFragment_ViewBinding(SearchTeamFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the type differs; the quoted field
    // name appears in that error.
    target.searchRV = Utils.findRequiredViewAsType(source, R.id.search_RV, "field 'searchRV'", RecyclerView.class);
    target.warningTxt = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'warningTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchTeamFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.searchRV = null;
    target.warningTxt = null;
    target.parentLayout = null;
    target.progressBar = null;
  }
}
