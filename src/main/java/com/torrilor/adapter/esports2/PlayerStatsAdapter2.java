/*
 * Shows one horizontal stat bar per player in a RecyclerView, with the player's image, a display
 * value and a colour that sets the selected player apart. Bar rows come from barData and images
 * from imageList at the same position, so the two lists are read in step. Each bind posts a width
 * animation to a Handler that runs after animationDelay milliseconds. setAnimationDelay changes
 * that delay, and setBarData swaps in another stat's bars, after which every row is bound again.
 */
package com.torrilor.adapter.esports2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.custombehavior.WidthAnimation;
import com.torrilor.model.ImagesData;
import com.torrilor.model.dotapbpdata.BarLengthData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.PlayerViewHolder;

import java.util.ArrayList;

public class PlayerStatsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Fragment fragment;
    private final int maxBarWidth;
    /**
     * Compared with each bar's id: the matching bar gets the green colour and every other bar the
     * red one.
     */
    private final int selectedPlayerId;
    /**
     * Delay in milliseconds passed to postDelayed; a new value applies only to rows bound after it
     * is set.
     */
    private int animationDelay = 0;
    private ArrayList<BarLengthData> barData;
    private final ArrayList<ImagesData> imageList;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter.
     */
    private final Handler handler;

    public PlayerStatsAdapter2(Fragment fragment, ArrayList<BarLengthData> barData, ArrayList<ImagesData> imageList, int maxBarWidth, int selectedPlayerId) {
        this.fragment = fragment;
        // The adapter keeps its own copy, as setBarData clears and refills it: the caller's list
        // (the first stat's bars) must keep its values for when that stat is chosen again.
        this.barData = new ArrayList<>(barData);
        this.selectedPlayerId = selectedPlayerId;
        this.imageList = imageList;
        this.maxBarWidth = maxBarWidth;
        this.handler = new Handler();
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    @Override
    public int getItemCount() {
        return barData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type is used, so every position gets the default type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayerViewHolder) {
            bindBarRow((PlayerViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        View view;
        view = layoutInflater.inflate(R.layout.layout_player_stats_item, parent, false);
        return new PlayerViewHolder(view);
    }

    private void bindBarRow(PlayerViewHolder holder, int position) {

        // imageList is read at the same position as barData, so it needs at least as many entries.
        // A null bar hides the row. A non-null bar whose image entry is null matches neither
        // branch, so the row keeps the visibility and content it already had.
        if (barData.size() != 0 && barData.get(position) != null && imageList.get(position) != null) {
            holder.getRootLayout().setVisibility(View.VISIBLE);

            // The service's placeholder image is replaced by the local avatar.
            if( imageList.get(position).getSmall() != null && !imageList.get(position).getSmall().equals("https://img.abiosgaming.com/other/thumbnails/New-Abios-Place-Holder.png")) {

                // Reached when the small URL is set and is not the placeholder. The thumbnail is
                // checked only when the small URL is null, and the local avatar covers every other
                // case.
                CommonUtils.loadImageDirect(imageList.get(position).getSmall(), holder.getPlayerLogo());

            } else if ( imageList.get(position).getSmall() != null && imageList.get(position).getSmall().equals("https://img.abiosgaming.com/other/thumbnails/New-Abios-Place-Holder.png")) {

                holder.getPlayerLogo().setImageResource(R.drawable.ic_playeravatar_round);

            } else if (imageList.get(position).getThumbnail() != null &&  !imageList.get(position).getThumbnail().equals("https://img.abiosgaming.com/other/thumbnails/New-Abios-Place-Holder.png")){

                CommonUtils.loadImageDirect(imageList.get(position).getThumbnail(), holder.getPlayerLogo());

            }else if (imageList.get(position).getThumbnail() != null &&  imageList.get(position).getThumbnail().equals("https://img.abiosgaming.com/other/thumbnails/New-Abios-Place-Holder.png")){

                holder.getPlayerLogo().setImageResource(R.drawable.ic_playeravatar_round);

            } else {
                holder.getPlayerLogo().setImageResource(R.drawable.ic_playeravatar_round);
            }

            // The bar length is scaled to a whole percentage: 0.456 becomes 45.6, which rounds to
            // 46.
            int percentage = Math.round(barData.get(position).getBarLength() * 100.0F);
            // Only the bar waits for animationDelay; the text and colour below are set at once.
            handler.postDelayed(() -> {
                animateBar(holder.getPlayerStatsBar(), maxBarWidth, percentage);
            }, animationDelay);
            holder.getStatsCount().setText(barData.get(position).getDisplayVal());

            if (barData.get(position).getId() == selectedPlayerId) {
                holder.getPlayerStatsBar().setBackgroundColor(fragment.getResources().getColor(R.color.torrilor_player_stats_green_color));
            } else {
                holder.getPlayerStatsBar().setBackgroundColor(fragment.getResources().getColor(R.color.torrilor_player_stats_red_color));
            }

        }else if (barData.get(position) == null){
            holder.getRootLayout().setVisibility(View.GONE);
        }


    }

    // Grows the bar to the given percentage of the maximum width.
    private void animateBar(View view, int maxBarWidth, int percentage) {
        // The target width uses integer division: with maxBarWidth 300 and 46 percent, 13800 / 100
        // gives 138.
        Animation animation = new WidthAnimation(view, (maxBarWidth * percentage) / 100);
        // Each bar grows over 100 ms at a constant rate.
        animation.setDuration(100);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    public void setBarData(ArrayList<BarLengthData> barData) {
        final ArrayList<BarLengthData> calculatedBarData = new ArrayList<>(barData);
        if (this.barData != null){
            this.barData.clear();
            this.barData.addAll(calculatedBarData);
            // The new list may be shorter or longer than the old one, so every row is redone.
            notifyDataSetChanged();
        }else {
            this.barData = new ArrayList<>();
            this.barData.addAll(calculatedBarData);
            notifyDataSetChanged();
        }
    }
}
