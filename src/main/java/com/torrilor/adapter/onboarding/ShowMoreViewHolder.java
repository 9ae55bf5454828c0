/*
 * Binds one clickable "show more" row in a RecyclerView: the constructor caches the root layout
 * and the label, then makes the holder itself the root's click handler so that taps reach the
 * BannerListener given at creation.
 */
package com.torrilor.adapter.onboarding;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import app.ui.callback.games.BannerListener;

/**
 * Row holder for a "show more" cell; a tap anywhere on the root layout is reported to the listener
 * as onShowMoreClick with this holder's adapter position.
 */
public class ShowMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BannerListener listener;
    private RelativeLayout rootLayout;
    private TextView showMoreText;

    /**
     * The inflated view must contain rel_root as a RelativeLayout and txt_show_more as a TextView,
     * or the casts or the setOnClickListener call fail here.
     */
    public ShowMoreViewHolder(View itemView, BannerListener listener) {
        super(itemView);
        this.listener = listener;
        this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.rel_root);
        this.showMoreText = (TextView) itemView.findViewById(R.id.txt_show_more);
        this.rootLayout.setOnClickListener(this);
    }

    private void notifyItemClicked() {
        this.listener.onShowMoreClick(getAdapterPosition());
    }

    public TextView getShowMoreText() {
        return this.showMoreText;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public void onClick(View view) {
        // The else branch is the normal route, since the root layout is the only view this holder
        // registers itself on.
        if (view.getId() != R.id.rel_root) {
            Log.d("CLICK ID", "error");
        } else {
            notifyItemClicked();
        }
    }
}
