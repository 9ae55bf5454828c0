/*
 * Shows GIF previews in a RecyclerView, one row per Gif in the supplied list, and reports taps by
 * position to a NavigationListener. Each row's image view is filled by Glide from the item's URL,
 * with any ".mp4" text rewritten to ".gif" before loading.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrilor.R;
import com.torrilor.model.Gif;
import com.torrilor.viewholder.FileViewHolder;

import app.callback.NavigationListener;

import java.util.ArrayList;

public class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FileViewHolder holder;
    private Context context;
    private ArrayList<Gif> gifs;
    private NavigationListener listener;

    public GifAdapter(Context context, ArrayList<Gif> gifs, NavigationListener listener) {
        this.context = context;
        this.gifs = gifs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield 0 rows, so bindGif is never reached without
        // items.
        if (gifs != null && !gifs.isEmpty()) {
            return gifs.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder field is replaced on every bind and ends null when the view holder is of
        // another type; it only refers to the most recently bound row.
        holder = null;
        if (viewHolder instanceof FileViewHolder) {
            holder = (FileViewHolder) viewHolder;
            resetState();
            bindGif(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_view_gif_files, parent, false);
        return new FileViewHolder(view);
    }

    private void bindGif(FileViewHolder fileHolder, final int position) {
        Gif gif = gifs.get(position);
        if (gif != null) {
            String data = gif.getGif();
            // Every occurrence is replaced, so "clip.mp4" loads as "clip.gif"; a null URL would
            // throw at the contains call.
            if (data.contains(".mp4")) {
                data = data.replace(".mp4", ".gif");
            }
            Glide.with(context)
                    .load(data).into(fileHolder.getFileIcon());
        }
        // The click handler is set even when the item is null. It passes the position captured at
        // bind time, and the listener must be non-null when a tap happens.
        fileHolder.getFileIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    // No per-item state to reset.
    private void resetState() {
    }
}
