/*
 * Adapts a list of stages to StageViewHolder rows inflated from item_staging, handing each holder
 * the context and share listener. Binding passes the stage to the holder, sets its click listener
 * and hides the divider line on the final row only.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchdetailscreen.Stages;
import com.torrilor.viewholder.StageViewHolder;

import app.callback.ShareListener;

import java.util.List;

public class StagesAdapter extends RecyclerView.Adapter<StageViewHolder>{

    private ShareListener listener;
    private Context context;
    private List<Stages> stages;

    public StagesAdapter(List<Stages> stages,
                         Context context,
                         ShareListener listener) {
        this.listener = listener;
        this.context = context;
        this.stages = stages;
    }

    @Override
    public void onBindViewHolder(StageViewHolder holder, int position) {
        holder.bind(stages.get(position));
        holder.setItemClickListener();
        // The else branch restores the line because a recycled holder may still carry the hidden
        // state from when it was the last row.
        if (position == stages.size() -1){
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return this.stages == null ? 0 : this.stages.size();
    }

    @Override
    public StageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_staging, parent, false);
        return new StageViewHolder(view, context, listener);
    }


}
