/*
 * Assigns MyMatchesFragment's four view fields from the given view, and nulls them on unbind. The
 * layout must contain all four ids, including both the ExpandableListView and the RecyclerView.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class MyMatchesFragment_ViewBinding implements Unbinder {
  private MyMatchesFragment target;

  public MyMatchesFragment_ViewBinding(MyMatchesFragment target, View source) {
    this.target = target;

    target.matchesList = Utils.findRequiredViewAsType(source, R.id.mainList, "field 'matchesList'", ExpandableListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
    // textNoMatches is bound to a RelativeLayout under R.id.rel_no_content, not to a TextView.
    target.textNoMatches = Utils.findRequiredViewAsType(source, R.id.rel_no_content, "field 'textNoMatches'", RelativeLayout.class);
    target.matchList = Utils.findRequiredViewAsType(source, R.id.match_list, "field 'matchList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMatchesFragment target = this.target;
    // The cleared target makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchesList = null;
    target.progressBar = null;
    target.textNoMatches = null;
    target.matchList = null;
  }
}
