/*
 * Shows one labelled stat bar per entry of barLengths, taking the label from labels at the same
 * index. It animates each bar's width after a set delay and colours the bar green when the entry's
 * id equals the selected team id, red otherwise. The row count comes from barLengths alone, and
 * binding skips any position past the end of either list. updateBarLengths swaps in new data and
 * rebinds every row. setAnimationDelay only affects rows bound after it is called.
 */
package com.torrilor.adapter.esports2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.custombehavior.WidthAnimation;
import com.torrilor.model.dotapbpdata.BarLengthData;
import com.torrilor.viewholder.PlayerViewHolder;

import java.util.ArrayList;

public class PlayerStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Fragment fragment;
    private ArrayList<BarLengthData> barLengths;
    private ArrayList<String> labels;
    /**
     * The width a bar of length 1.0 grows to; shorter bars get the same fraction of it.
     */
    private int maxBarWidth;
    /**
     * Compared with each entry's getId() to choose the bar colour.
     */
    private int selectedId;
    private int animationDelay = 0;
    private Handler handler;

    public PlayerStatsAdapter(Fragment fragment, ArrayList<BarLengthData> barLengths,
                              ArrayList<String> labels, int maxBarWidth, int teamATeamId) {
        this.fragment = fragment;
        this.barLengths = barLengths;
        this.labels = labels;
        this.maxBarWidth = maxBarWidth;
        this.selectedId = teamATeamId;

        // A Handler built with no Looper argument binds to the calling thread's Looper, so the
        // adapter must be created on a thread that has one.
        handler = new Handler();
    }

    public void setAnimationDelay(int delay) {
        this.animationDelay = delay;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_cs_go_player_stats, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayerViewHolder) {
            bindPlayerStats((PlayerViewHolder)holder, position);
        }
    }

    @Override
    public int getItemCount() { return barLengths.size(); }

    /**
     * Returns the base class default, so every row shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void bindPlayerStats(PlayerViewHolder holder, int position) {
        // labels must line up with barLengths by index; a position past the end of either list is
        // left as bound before.
        if (position < barLengths.size() && position < labels.size()) {
            if (barLengths.get(position) != null && labels.get(position) != null) {
                holder.getRootLayout().setVisibility(View.VISIBLE);
                holder.getPlayerName().setText(labels.get(position));
                // Bar length is a fraction; scaled to a percentage of the maximum width
                final int viewWidth = Math.round(barLengths.get(position).getBarLength() * 100);
                // The width change starts animationDelay ms later. Example: a bar length of 0.37
                // gives viewWidth 37, and with maxBarWidth 400 animateBar targets 400 * 37 / 100 =
                // 148.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateBar(holder.getPlayerStatsBar(), maxBarWidth, viewWidth);
                    }
                }, animationDelay);
                holder.getStatsCount().setText(String.valueOf(Math.round(barLengths.get(position).getVal())));

                if (barLengths.get(position).getId() == selectedId) {
                    holder.getPlayerStatsBar().setBackgroundColor(fragment.getResources().getColor(
                            R.color.torrilor_player_stats_green_color));
                } else {
                    holder.getPlayerStatsBar().setBackgroundColor(fragment.getResources().getColor(
                            R.color.torrilor_player_stats_red_color));
                }
            } else if (barLengths.get(position) == null) {
                holder.getRootLayout().setVisibility(View.GONE);
            }
        }
    }

    private void animateBar(View bar, int maxViewWidth, int value) {
        // Integer math multiplies before dividing so small percentages don't truncate to zero
        // early; the fraction is still dropped, so 401 * 37 / 100 gives 148.
        int viewWidth = (maxViewWidth * value) / 100;
        Animation anim = new WidthAnimation(bar, viewWidth);
        anim.setInterpolator(new LinearInterpolator());
        // Every bar grows at a constant rate over 500 ms.
        anim.setDuration(500);
        bar.startAnimation(anim);
    }

    public void updateBarLengths(ArrayList<BarLengthData> barLengths) {
        // Copies the input first, so passing the adapter's own list still works: clearing
        // this.barLengths would otherwise empty the source before addAll. The caller's list is not
        // kept, so changing it later has no effect.
        ArrayList<BarLengthData> newList = new ArrayList<>();
        newList.addAll(barLengths);
        if (this.barLengths != null) {
            this.barLengths.clear();
            this.barLengths.addAll(newList);
            notifyDataSetChanged();
        } else {
            this.barLengths = new ArrayList<>();
            this.barLengths.addAll(newList);
            notifyDataSetChanged();
        }
    }
}
