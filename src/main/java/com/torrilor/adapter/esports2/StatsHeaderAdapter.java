/*
 * Draws a row of stat headers and highlights the one at selectedIndex with an underline and white
 * text, giving the rest a light blue background and dark text. The header list and the listener
 * are handed to each HeadingViewHolder. selectHeader moves the highlight by header text and binds
 * all headers again.
 */
package com.torrilor.adapter.esports2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.viewholder.matchdetail.HeadingViewHolder;

import app.callback.SelectionListener;

import java.util.List;

public class StatsHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Fragment fragment;
    private final List<String> headers;
    private final SelectionListener listener;
    /**
     * Position of the highlighted header. It is not bounds-checked, so an index past the list
     * leaves every header unhighlighted.
     */
    private int selectedIndex;

    public StatsHeaderAdapter(Fragment fragment, List<String> headers, int selectedIndex, SelectionListener listener) {
        this.fragment = fragment;
        this.headers = headers;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadingViewHolder) {
            bindHeaderRow((HeadingViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        View view;
        view = layoutInflater.inflate(R.layout.layout_player_stats_header_item, parent, false);
        return new HeadingViewHolder(view, listener, headers);
    }

    private void bindHeaderRow(HeadingViewHolder holder, int position) {
        if (selectedIndex == position) {
            holder.getTitle().setBackgroundResource(R.drawable.underline);
            holder.getTitle().setTextColor(Color.WHITE);
        } else {
            holder.getTitle().setBackgroundColor(fragment.getResources().getColor(R.color.torrilor_light_background_blue));
            holder.getTitle().setTextColor(fragment.getResources().getColor(R.color.torrilor_dark_text_color));
        }
        holder.getTitle().setText(headers.get(position));

    }

    /**
     * With duplicate texts, indexOf returns the first match, so the earliest of them is chosen. An
     * unknown text keeps the current selection but still rebinds every row.
     */
    public void selectHeader(String headerText) {
        for (String name : headers) {
            if (name.equals(headerText)) {
                selectedIndex = headers.indexOf(name);
            }
        }
        notifyDataSetChanged();
    }
}
