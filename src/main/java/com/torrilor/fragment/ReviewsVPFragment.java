/*
 * Abstract base for review-list fragments. It binds a list, a progress bar and a swipe layout, and
 * leaves the request and refresh callbacks to its subclasses.
 */
package com.torrilor.fragment;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torrilor.R;

import app.callback.RequestListener;

public abstract class ReviewsVPFragment extends Fragment implements RequestListener, SwipeRefreshLayout.OnRefreshListener {

    //region Views
    @BindView(R.id.reviews_rv)
    RecyclerView reviewsRV;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    //endregion

}
