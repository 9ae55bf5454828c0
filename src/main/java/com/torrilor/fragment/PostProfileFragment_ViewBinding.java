/*
 * Connects PostProfileFragment's three view fields to the views with matching ids in an inflated
 * layout, and clears them again. The constructor fails if any id is missing or has the wrong type,
 * so the layout must contain the list, the empty-posts text and the swipe layout. unbind nulls the
 * fields and works once per binding; a second call finds no target and throws.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PostProfileFragment_ViewBinding implements Unbinder {
    private PostProfileFragment target;

    public PostProfileFragment_ViewBinding(PostProfileFragment target, View source) {
        this.target = target;

        target.listUserPosts = Utils.findRequiredViewAsType(source, R.id.list_posts_user, "field 'listUserPosts'", RecyclerView.class);
        target.txtNoPost = Utils.findRequiredViewAsType(source, R.id.txt_no_user_post, "field 'txtNoPost'", TextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PostProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listUserPosts = null;
        target.txtNoPost = null;
        target.swipeRefresh = null;
    }
}
