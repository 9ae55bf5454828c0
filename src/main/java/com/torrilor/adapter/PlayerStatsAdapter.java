/*
 * Shows one scoreboard row per ScoreBoardItemData in a RecyclerView, filling a
 * PlayerStatsViewHolder with the player's name, avatar, flag, kills and deaths, first kills,
 * headshot percentage and ADR. onCreateViewHolder inflates item_player_stats_new from the
 * fragment's activity and gives the TabListener to each holder, and onBindViewHolder forwards to
 * bindPlayerRow. Binding posts an ADR bar animation through the adapter's Handler. Taps on the
 * avatar or the name go through openPlayerDetail to start PlayerDetailActivity. The list is kept
 * by reference, so the owner has to notify the adapter after changing it.
 */
package com.torrilor.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.custombehavior.WidthAnimation;
import com.torrilor.model.dotapbpdata.ScoreBoardItemData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.PlayerStatsViewHolder;

import app.ui.callback.tabs.TabListener;

import java.util.ArrayList;

public class PlayerStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Rows to show, kept as passed in; getItemCount reads its size directly, so it must not be
     * null.
     */
    private ArrayList<ScoreBoardItemData> scoreBoardItems;
    private TabListener clickListener;
    private Fragment fragment;
    /**
     * Created in the constructor with no Looper argument, so the adapter has to be built on a
     * thread that has a Looper; it queues the ADR bar animations.
     */
    private Handler handler;
    /**
     * Delay in milliseconds for each queued bar animation. At 0 the animation still runs on a
     * later turn of the handler, after the current bind returns.
     */
    private int animDelay = 0;
    /**
     * Reference width passed to animateBar; a bar length of 1.0 grows the bar to a third of it.
     */
    private int barWidth;

    public PlayerStatsAdapter(Fragment fragment, ArrayList<ScoreBoardItemData> list, TabListener clickListener, int barWidth) {
        this.scoreBoardItems = list;
        this.clickListener = clickListener;
        this.fragment = fragment;
        this.barWidth = barWidth;
        handler = new Handler();
    }

    @Override
    public int getItemCount() {
        return scoreBoardItems.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // Only PlayerStatsViewHolder rows are bound, and onCreateViewHolder makes no other kind.
        if (holder instanceof PlayerStatsViewHolder) {
            bindPlayerRow((PlayerStatsViewHolder)holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_player_stats_new, parent, false);
        return new PlayerStatsViewHolder(v, clickListener);
    }

    private void bindPlayerRow(PlayerStatsViewHolder holder, int position) {
        // Even positions get search_item_bg and odd ones get twenty_alpha_white, so rows 0 and 2
        // share a colour and row 1 differs. Both branches set a colour, so a recycled holder never
        // keeps the colour of its earlier row.
        if (position%2 == 0) /** For alternate item list**/
            holder.getRootLayout().setBackgroundColor(fragment.getResources().getColor(R.color.search_item_bg));
        else
            holder.getRootLayout().setBackgroundColor(fragment.getResources().getColor(R.color.twenty_alpha_white));

        // A null entry leaves every text field as the recycled holder had it; only the background
        // and the click listeners are set.
        if (scoreBoardItems != null && scoreBoardItems.get(position) != null) {

            if (scoreBoardItems.get(position).getPlayerData() != null) {
                if (scoreBoardItems.get(position).getPlayerData().getNick_name() != null) {
                    holder.getPlayerName().setText(scoreBoardItems.get(position).getPlayerData().getNick_name());
                } else {
                    holder.getPlayerName().setText("");
                }

                // With no images object the avatar is hidden. A fallback image shows the round
                // placeholder instead of loading the default image URL.
                if (scoreBoardItems.get(position).getPlayerData().getImages() != null) {
                    holder.getPlayerImage().setVisibility(View.VISIBLE);
                    if (!scoreBoardItems.get(position).getPlayerData().getImages().isFallback()) {
                        CommonUtils.loadImageDirect(scoreBoardItems.get(position).getPlayerData().getImages().getDefaultImage(), holder.getPlayerImage());
                    } else {
                        holder.getPlayerImage().setImageResource(R.drawable.ic_playeravatar_round);
                    }
                } else {
                    holder.getPlayerImage().setVisibility(View.GONE);
                }

                // The flag needs both a country and that country's images; otherwise it is hidden.
                if (scoreBoardItems.get(position).getPlayerData().getCountry() != null && scoreBoardItems.get(position).getPlayerData().getCountry().getImages() != null) {
                    holder.getFlagImage().setVisibility(View.VISIBLE);
                    CommonUtils.loadImageDirect(scoreBoardItems.get(position).getPlayerData().getCountry().getImages().getDefaultImage(), holder.getFlagImage());
                } else {
                    holder.getFlagImage().setVisibility(View.GONE);
                }
            }



            // Kills is a value object cast to int, so a fractional value is cut toward zero, while
            // deaths is a boxed number. With 12 kills and 9 deaths the text reads 12 - 9 and the
            // difference +3 is green; 9 and 12 give -3 in red, and equal counts give 0 in white.
            if (scoreBoardItems.get(position).getKills() != null && scoreBoardItems.get(position).getDeaths() != null) {
                holder.getKdText().setText((int) scoreBoardItems.get(position).getKills().getVal() + " - " + scoreBoardItems.get(position).getDeaths());

                int diff = (int) scoreBoardItems.get(position).getKills().getVal() - scoreBoardItems.get(position).getDeaths();

                if (diff == 0) {
                    holder.getKdDiffText().setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                    holder.getKdDiffText().setText(String.valueOf(diff));
                } else if (diff < 0) {
                    holder.getKdDiffText().setTextColor(fragment.getContext().getResources().getColor(R.color.fab_red));
                    holder.getKdDiffText().setText(String.valueOf(diff));
                } else {
                    holder.getKdDiffText().setTextColor(fragment.getContext().getResources().getColor(R.color.publish_green));
                    holder.getKdDiffText().setText("+" + diff);
                }
            } else {
                // When either count is missing only the K-D text is cleared; the difference text
                // is left as it was.
                holder.getKdText().setText("");
            }


            if (scoreBoardItems.get(position).getFirstKills() != null) {
                holder.getFirstKillsText().setText(String.valueOf(scoreBoardItems.get(position).getFirstKills().getDisplayVal()));
            } else {
                holder.getFirstKillsText().setText("");
            }

            if (scoreBoardItems.get(position).getHeadShot() != null && scoreBoardItems.get(position).getHeadShot().getPercent() != null) {
                holder.getHeadshotAccText().setText(scoreBoardItems.get(position).getHeadShot().getPercent());
            } else {
                holder.getHeadshotAccText().setText("");
            }


            if (scoreBoardItems.get(position).getAdr() != null) {
                holder.getAdrText().setText(String.valueOf(scoreBoardItems.get(position).getAdr().getDisplayVal()));
                // The bar length is scaled to a whole percentage, e.g. 0.42 becomes 42, which
                // animateBar turns back into a share of the width.
                final int width = Math.round(scoreBoardItems.get(position).getAdr().getBarLength() * 100);


                // The animation is posted to the handler rather than started inside the bind.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animateBar(holder.getBarView(), barWidth, width);
                    }
                }, animDelay);
            } else {
                holder.getAdrText().setText("");
            }
        }


        // Both listeners capture the position given to this bind and are set even when the row
        // data is null; openPlayerDetail checks the data again on tap.
        holder.getPlayerImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayerDetail(position);
            }
        });

        holder.getPlayerName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayerDetail(position);
            }
        });
    }

    /**
     * Opens the detail screen only when the row, its player and a non-zero player id all exist, so
     * id 0 counts as no player. The extras are isTeamDetail set to false and the id under the key
     * playedId, which the receiving screen has to read under that same key.
     */
    private void openPlayerDetail(int position) {
        if (scoreBoardItems != null && scoreBoardItems.get(position) != null && scoreBoardItems.get(position).getPlayerData() != null && scoreBoardItems.get(position).getPlayerData().getId() != 0) {
            Intent intent = new Intent(fragment.getContext(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", scoreBoardItems.get(position).getPlayerData().getId());
            fragment.startActivity(intent);
        }
    }

    private void animateBar(View view, int baseWidth, int barLength) {
        // Integer math runs left to right: with baseWidth 900 and barLength 42, 900/3 = 300,
        // 300*42 = 12600 and 12600/100 = 126 is the target width. Dividing by 3 first truncates,
        // so a baseWidth of 100 counts as 33. The animation then runs for 500 ms at constant
        // speed.
        Animation animation = new WidthAnimation(view, (baseWidth / 3 * barLength / 100));
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
