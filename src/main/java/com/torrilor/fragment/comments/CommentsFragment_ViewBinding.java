/*
 * Fills the view fields of a CommentsFragment from a layout and clears them again. The constructor
 * looks up each view by id inside the given source view and casts it to the field's type. unbind
 * nulls the same fields and drops its reference to the fragment, so each binding can be unbound
 * once.
 */
package com.torrilor.fragment.comments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class CommentsFragment_ViewBinding implements Unbinder {
    private CommentsFragment target;

    public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from source or the view has another type,
        // Utils throws, and the quoted field name identifies which binding failed.
        target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rv_commets, "field 'mRvComments'", RecyclerView.class);
        target.mLayoutCreateComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutCreateComment'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'progressBar'", ProgressBar.class);
        target.noCommentText = Utils.findRequiredViewAsType(source, R.id.no_comment_text, "field 'noCommentText'", TextView.class);
        target.relNoComment = Utils.findRequiredViewAsType(source, R.id.rel_no_comment, "field 'relNoComment'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.viewGotoLive = Utils.findRequiredViewAsType(source, R.id.view_goto_live, "field 'viewGotoLive'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommentsFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields is what marks this binding as used up
        // for any later call.
        this.target = null;

        target.mRvComments = null;
        target.mLayoutCreateComment = null;
        target.progressBar = null;
        target.noCommentText = null;
        target.relNoComment = null;
        target.refreshLayout = null;
        target.viewGotoLive = null;
    }
}
