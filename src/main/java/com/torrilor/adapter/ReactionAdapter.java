/*
 * Lists reaction strings as tappable text rows, with one row highlighted as selected. setItems
 * supplies the list and setListener the callback. A tap records the tapped row as selected,
 * redraws all rows so only that row turns white, then passes the text to the listener.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.viewholder.ReactionViewHolder;

import androidx.core.content.ContextCompat;

import app.callback.UrlListener;

import java.util.List;

public class ReactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;
    private UrlListener listener;
    /**
     * Starts at 0, so the first row shows as selected before any tap. setSelectedPosition does not
     * refresh any rows, so the new highlight appears only at the next bind.
     */
    private int selectedPosition = 0;
    private Context context;

    public ReactionAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ReactionViewHolder) {
            bindReaction((ReactionViewHolder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_reaction, parent, false);
        // Each holder gets the listener when it is created, so setListener should be called before
        // rows are first created. The tap handler in bindReaction reads the adapter's own field at
        // tap time instead.
        return new ReactionViewHolder(view, listener, context);
    }

    public void setListener(UrlListener listener) {
        this.listener = listener;
    }

    private void bindReaction(ReactionViewHolder holder, int position) {
        final String text = items.get(position);
        // A null text leaves the row's previous text, color and click handler in place.
        if (text != null && holder.getReactionText() != null) {
            holder.getReactionText().setText(text);
            holder.getReactionText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap changes nothing, not even the highlight.
                    if (listener != null) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        listener.onReactionSelected(text);
                    }
                }
            });
            if (selectedPosition != position) {
                holder.getReactionText().setTextColor(ContextCompat.getColor(context, R.color.light_navy_blue));
            } else {
                holder.getReactionText().setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
