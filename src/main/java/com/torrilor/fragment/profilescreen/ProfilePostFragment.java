/*
 * Declares four views, a swipe-to-refresh comment list with its progress bar and empty-state text,
 * which ProfilePostFragment_ViewBinding binds. The abstract class defines no methods, so a
 * subclass implements every listener and service interface it declares.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torrilor.R;
import com.torrilor.adapter.comments.CommentActionListener;
import com.torrilor.adapter.comments.CommentClickListener;

import app.callback.AdapterListener;
import app.callback.RequestListener;
import app.callback.CommentsListener;
import app.ui.callback.api.ResultService;

/**
 * One subclass instance serves as click, comment, adapter, refresh, comments and result callback
 * at once, so all of these methods share the same view fields.
 */
public abstract class ProfilePostFragment extends Fragment implements RequestListener,
        View.OnClickListener,
        CommentClickListener, CommentActionListener,
        AdapterListener, SwipeRefreshLayout.OnRefreshListener,
        CommentsListener, ResultService {

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_commets) RecyclerView mRvComments;
    @BindView(R.id.pBar) ProgressBar progressBar;
    @BindView(R.id.no_comment_text) TextView noCommentText;

}
