/*
 * Binds CommentsProfileFragment's three view fields to views in its inflated layout, and clears
 * them again. The constructor looks each id up under the source view and assigns the matching
 * field; unbind sets the fields to null and may run only once.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class CommentsProfileFragment_ViewBinding implements Unbinder {
    private CommentsProfileFragment target;

    public CommentsProfileFragment_ViewBinding(CommentsProfileFragment target, View source) {
        this.target = target;

        // The quoted field text is used in the error raised when the id is missing or the view is
        // not of the given class.
        target.listUserComments = Utils.findRequiredViewAsType(source, R.id.user_comments_list, "field 'listUserComments'", RecyclerView.class);
        target.txtNoComments = Utils.findRequiredViewAsType(source, R.id.txt_no_comments, "field 'txtNoComments'", TextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommentsProfileFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listUserComments = null;
        target.txtNoComments = null;
        target.swipeRefresh = null;
    }
}
