/*
 * Holds one video tile: a thumbnail, a title and a play icon shown over it. A tap anywhere on the
 * root layout reports the holder's adapter position through WidthListener.onVideoClick, and the
 * adapter fills the thumbnail and title through the getters.
 */
package com.torrilor.viewholder.matchdetail;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import ui.notify.WidthListener;

public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView icon;
    private TextView title;
    private RelativeLayout rootLayout;
    private WidthListener listener;
    private AppCompatImageView playIcon;

    public VideoViewHolder(View itemView, WidthListener listener) {
        super(itemView);
        this.listener = listener;
        icon = itemView.findViewById(R.id.video_icon);
        title = itemView.findViewById(R.id.video_title);
        rootLayout = itemView.findViewById(R.id.root_layout);
        playIcon = itemView.findViewById(R.id.ic_play);
        rootLayout.setOnClickListener(this);
        // bringToFront moves the play icon to the end of its parent's drawing order, so it is
        // drawn over the thumbnail.
        playIcon.bringToFront();
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                // The position is read at click time, so it reflects moves since binding, and it
                // is passed on unchecked.
                listener.onVideoClick(getAdapterPosition());
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
