/*
 * Shows a list of image file paths in a gallery. Row 0 always shows the camera-picker icon, and
 * each other row loads its path as a local file through Picasso. setItems replaces the list and
 * redraws every row.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.viewholder.GalleryImageViewHolder;

import app.callback.ErrorListener;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ErrorListener listener;
    private List<String> items;

    /**
     * The context is not kept.
     */
    public GalleryAdapter(Context context) {
    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero until setItems provides a list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryImageViewHolder)
            bindImage((GalleryImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        // Each holder gets the listener and the list that are current when it is created, so
        // setListener should be called before rows are created.
        return new GalleryImageViewHolder(view, listener, items);
    }

    private void bindImage(GalleryImageViewHolder holder, int position) {
        String path = items.get(position);
        // Row 0 ignores its path and shows the camera-picker icon.
        if (position == 0)
            holder.getGalleryImageView().setImageResource(R.drawable.ic_camera_picker);
        else
            com.squareup.picasso.Picasso.get().load(new File(path)).into(holder.getGalleryImageView());
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
