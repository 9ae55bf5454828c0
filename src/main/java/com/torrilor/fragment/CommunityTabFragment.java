/*
 * Abstract fragment base that holds the bound views of a community tab screen and declares the
 * listener interfaces it implements. It has no methods of its own, so a subclass must inflate the
 * layout that has these ids, bind the views and supply every listener callback.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.CommentsListener;
import app.callback.ControlListener;
import app.callback.FollowActionListener;
import app.callback.RequestListener;
import app.callback.SelectionImageListener;
import app.ui.listeners.ItemMarker;
import app.ui.listeners.MatchMarker;
import app.ui.listeners.TimeListener;

public abstract class CommunityTabFragment extends Fragment implements RequestListener,
        FollowActionListener, ControlListener, SelectionImageListener, MatchMarker, TimeListener, ItemMarker, SwipeRefreshLayout.OnRefreshListener,
        CommentsListener {

    /**
     * Package-private so CommunityTabFragment_ViewBinding in this package can assign the field
     * directly.
     */
    @BindView(R.id.community_recycler_view)
    RecyclerView communityRecyclerView;
    @BindView(R.id.root_layout)
    SwipeRefreshLayout rootLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Typed only as View, so any view class with this id can be bound to it.
     */
    @BindView(R.id.overlay)
    View overlay;
    @BindView(R.id.img_txt_post)
    CircleImageView imgTxtPost;
    @BindView(R.id.ic_image_upload)
    CircleImageView imgUpload;
    @BindView(R.id.img_link)
    CircleImageView imgLink;
    @BindView(R.id.btn_close)
    ImageView btnClose;

}
