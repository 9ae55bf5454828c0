/*
 * Binds ProfilePostFragment's four views from an inflated layout and clears them in unbind, which
 * may run only once per binding.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class ProfilePostFragment_ViewBinding implements Unbinder {
  private ProfilePostFragment target;

  public ProfilePostFragment_ViewBinding(ProfilePostFragment target, View source) {
    this.target = target;

    // The list id is rv_commets, spelled the same here and in the fragment's annotation. Butter
    // Knife throws IllegalStateException naming the quoted field if this or any later id is
    // missing or has the wrong type, and earlier fields stay assigned.
    target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rv_commets, "field 'mRvComments'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'progressBar'", ProgressBar.class);
    target.noCommentText = Utils.findRequiredViewAsType(source, R.id.no_comment_text, "field 'noCommentText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfilePostFragment target = this.target;
    // The reference is nulled before the fields, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComments = null;
    target.progressBar = null;
    target.noCommentText = null;
    target.refreshLayout = null;
  }
}
