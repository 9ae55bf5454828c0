/*
 * Shows a list of video entries in a RecyclerView, inflating one item layout per entry and binding
 * it to a VideoViewHolder that also receives the WidthListener given at construction. Binding
 * either sets the title text or hides the title, and either loads the thumbnail through
 * CommonUtils or shows a fixed drawable.
 */
package com.torrilor.adapter.esports2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchdetailscreen.YoutubeVideoData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.matchdetail.VideoViewHolder;
import ui.notify.WidthListener;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<YoutubeVideoData> videos;
    private Context context;
    private WidthListener listener;

    public VideosAdapter(Context context, ArrayList<YoutubeVideoData> videos,WidthListener listener) {
        this.videos = videos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // videos must be non-null, since size() is called without a check.
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a VideoViewHolder, so this check only
        // guards the cast.
        if (holder instanceof VideoViewHolder) {
            bindVideoItem((VideoViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false uses the parent's layout params without attaching the view,
        // since RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_videos_item, parent, false);

        VideoViewHolder videoViewHolder = new VideoViewHolder(itemView, listener);

        return videoViewHolder;
    }

    /**
     * Recycled holders have their title visibility reset here. A title hidden for one row is shown
     * again when the holder is reused for a row that has a title.
     */
    private void bindVideoItem(VideoViewHolder holder, int position) {
        if (videos.get(position).getTitle() != null) {
            holder.getTitle().setVisibility(View.VISIBLE);
            holder.getTitle().setText(videos.get(position).getTitle());
        } else
            holder.getTitle().setVisibility(View.GONE);
        // An empty thumbnail string is treated like null and gets the fallback drawable, which
        // also replaces any image left from the holder's previous row.
        if (videos.get(position).getThumbnail() != null && !videos.get(position).getThumbnail().isEmpty())
            CommonUtils.loadImageDirect(videos.get(position).getThumbnail(), holder.getIcon());
        else
            holder.getIcon().setImageResource(R.drawable.ic_abios_bg);
    }
}
