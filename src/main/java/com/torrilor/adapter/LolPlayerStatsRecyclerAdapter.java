/*
 * Shows ten stat rows, each with a label, a value, an icon, a score and a bar whose width animates
 * in proportion to the row's stat. The constructor supplies labels, values, icon URLs and the
 * scale for bar width. setBarLengths supplies the bar data and redraws, and rows bind nothing
 * until it has been called. Bars start animating after the delay set by setAnimationDelay, posted
 * through a Handler.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrilor.R;
import com.torrilor.custombehavior.WidthAnimation;
import com.torrilor.model.dotapbpdata.BarLengthData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.LolPlayerStatsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LolPlayerStatsRecyclerAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the matching binding class from the view with id playerLevel.
     */
    @BindView(R.id.playerLevel)
    TextView playerLevel;

    private final Context context;
    private final ArrayList<String> label, values;
    private final int barScale;
    private final List<String> iconUrls;
    /**
     * The no-argument Handler posts to the constructing thread's looper, which must be the UI
     * thread for the bar animations.
     */
    private final Handler handler;
    private ArrayList<BarLengthData> barLengths;
    private int animationDelay = 0;

    public LolPlayerStatsRecyclerAdapter(Context context, ArrayList<String> values, ArrayList<String> label,
                                         List<String> iconUrls, int barScale) {
        this.context = context;
        this.label = label;
        this.values = values;
        this.barScale = barScale;
        this.iconUrls = iconUrls;
        this.handler = new Handler();
    }

    private void bindStats(LolPlayerStatsViewHolder holder, final int position) {
        // Before setBarLengths is called, barLengths is null, so every row returns here with
        // nothing set.
        if (label == null || barLengths == null || iconUrls == null)
            return;

        if (position < barLengths.size() && position < label.size() &&
                barLengths.get(position) != null && label.get(position) != null) {

            holder.getPlayerName().setText(label.get(position));

            // Bar width is at least 1 percent so an empty stat still shows
            int percentage = Math.round(barLengths.get(position).getBarLength() * 100);
            if (percentage == 0)
                percentage = 1;
            final int animPercentage = percentage;
            // The delay is read when the row binds, so it applies only to rows bound after it was
            // set.
            handler.postDelayed(() -> animateBar(holder.getPlayerStatsBar(),
                    barScale, animPercentage), animationDelay);
            holder.getScore().setText(String.valueOf(Math.round(barLengths.get(position).getVal())));

            // The first five rows get the blue bar colour and the rest red.
            if (position < 5) {
                holder.getPlayerStatsBar().setBackgroundColor(ContextCompat.getColor(context,
                        R.color.blue_score_view));
            } else {
                holder.getPlayerStatsBar().setBackgroundColor(ContextCompat.getColor(context,
                        R.color.red_score_view));
            }
        }
        // Name and score are set again here, so the score shown is the value from getDisplayVal.
        holder.getPlayerName().setText(label.get(position));
        holder.getPlayerLevel().setText(values.get(position));
        holder.getScore().setText(barLengths.get(position).getDisplayVal());
        CommonUtils.loadImageDirect(iconUrls.get(position), holder.getLolPlayerProfilePic());
        // Even rows get the dark background and odd rows the brand colour, so colours alternate
        // down the list.
        if (position % 2 == 0) {
            holder.getRootView().setBackgroundColor(ContextCompat.getColor(context,
                    R.color.black_score_view));
        } else {
            holder.getRootView().setBackgroundColor(ContextCompat.getColor(context,
                    R.color.torrilor_brand_color));
        }
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LolPlayerStatsViewHolder) {
            bindStats((LolPlayerStatsViewHolder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lol_player_stats_item,
                viewGroup, false);
        return new LolPlayerStatsViewHolder(v);

    }

    private void animateBar(View view, int barScale, int percentage) {
        Animation expandAnimation = new WidthAnimation(view,
                (int) Math.round(((double) barScale / 2.5)) * percentage / 100);
        expandAnimation.setInterpolator(new LinearInterpolator());
        expandAnimation.setDuration(500);
        view.startAnimation(expandAnimation);
    }

    public void setBarLengths(ArrayList<BarLengthData> barLengths) {
        this.barLengths = barLengths;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10, so the lists and bar data need at least ten entries for every
        // row to bind.
        return 10;
    }
}
