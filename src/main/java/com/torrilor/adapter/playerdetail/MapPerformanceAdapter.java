/*
 * Shows a player's per-map performance rows, where each PerMapData item is either a real map row
 * or a placeholder empty cell. getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * on the codes 0 (map row) and 1 (empty cell).
 */
package com.torrilor.adapter.playerdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.playerdetailscreen.PerMapData;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.SimpleViewHolder;
import com.torrilor.viewholder.matchlist.MapViewHolder;

import java.util.ArrayList;

public class MapPerformanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<PerMapData> items;

    /**
     * The caller's list is held directly and read on every count, type and bind call, so changes
     * to it need an adapter notify call.
     */
    public MapPerformanceAdapter(Context context, ArrayList<PerMapData> items) {
        this.context = context;
        this.items = items;
    }

    private void bindMapItem(MapViewHolder mapViewHolder, int position) {
        mapViewHolder.getMapName().setText(this.items.get(position).getMap().getName());
        // The history value is rounded to the nearest whole number before display, so 12.6 shows
        // as 13 and 12.4 as 12.
        mapViewHolder.getRounds().setText(String.valueOf(Math.round(this.items.get(position).getOverallData().getHistory())));
        mapViewHolder.getKdr().setText(String.valueOf(this.items.get(position).getKdr()));
        mapViewHolder.getMapName().setTypeface(Fonts.proximaNovaRegular());
        mapViewHolder.getRounds().setTypeface(Fonts.proximaNovaRegular());
        mapViewHolder.getKdr().setTypeface(Fonts.proximaNovaSemibold());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder treats any type other than 0 as the empty-cell layout.
        return this.items.get(position).isEmptyCell() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty cells get a SimpleViewHolder, which this check skips, so their layout is shown as
        // inflated with nothing bound.
        if (holder instanceof MapViewHolder) {
            bindMapItem((MapViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_map_performance_item, viewGroup, false);
            return new MapViewHolder(view);
        }
        View view = inflater.inflate(R.layout.layout_player_detail_empty_cell, viewGroup, false);
        return new SimpleViewHolder(view);
    }
}
