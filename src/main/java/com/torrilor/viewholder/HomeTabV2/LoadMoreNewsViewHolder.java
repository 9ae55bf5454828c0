/*
 * Binds the load-more footer row and, on a tap, passes the footer's current adapter position to
 * onLoadMoreStories. The constructor takes the data list but does not read it.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.model.HomeTabV2.HomeTabV2BaseResponse;

import app.callback.PlayerListener;

import java.util.List;

public class LoadMoreNewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.loadMoreNews)
    ConstraintLayout loadMore;

    public LoadMoreNewsViewHolder(View itemView, List<HomeTabV2BaseResponse> data, PlayerListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        if(loadMore != null) {
            loadMore.setOnClickListener(view -> {
                // Without a listener the tap does nothing, and a tap that yields NO_POSITION (-1)
                // during removal is also dropped.
                if (listener != null) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // The footer reports its own adapter position through onLoadMoreStories, so
                        // the listener gets the index the footer sits at.
                        listener.onLoadMoreStories(pos);
                    }
                }
            });
        }
    }
}
