/*
 * Draws one cell per round, showing the round number and an outcome icon. Rounds won by teamId put
 * the icon in the first image slot, using the colour set chosen by colorMode. All other rounds put
 * it in the second slot, using opponentColorMode. The constructor stores the list by reference, so
 * its size is the row count. Each bind clears both slots before writing one of them.
 */
package com.torrilor.adapter.esports2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchdetailscreen.CSGORoundItemData;
import com.torrilor.viewholder.matchdetail.RoundViewHolder;

import java.util.ArrayList;

public class RoundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Fragment fragment;
    private ArrayList<CSGORoundItemData> rounds;
    /**
     * Any winner value other than this id counts as an opponent win, so the icon goes in the
     * second slot.
     */
    private int teamId;
    /**
     * Applies only to icons in the first slot; set from the alliance argument.
     */
    private int colorMode;
    /**
     * Applies only to icons in the second slot; set from opponentAlliance.
     */
    private int opponentColorMode;

    public RoundsAdapter(Fragment fragment, ArrayList<CSGORoundItemData> rounds, int teamId,
                         int rank, int alliance, int opponentAlliance) {
        this.fragment = fragment;
        this.rounds = rounds;
        this.teamId = teamId;
        this.colorMode = alliance;
        this.opponentColorMode = opponentAlliance;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.cs_go_rounds_cell_layout,
                parent, false);
        return new RoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoundViewHolder) {
            bindRound((RoundViewHolder)holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return rounds.size();
    }

    // Rounds won by teamId go in the first image slot, the others in the second;
    // a color mode of 0 selects the yellow icons, anything else the blue ones
    private void bindRound(RoundViewHolder holder, int position) {
        holder.getRoundNumber().setText(String.valueOf(rounds.get(position).getRoundNumber()));
        // Resource id 0 leaves an ImageView with no drawable.
        holder.getItemOneImage().setImageResource(0);
        holder.getItemTwoImage().setImageResource(0);
        if (rounds.get(position).getWinner() == teamId) {
            if (colorMode == 0) {
                // A null outcome sets no icon. Both slots are cleared first, so with recycled
                // rows only the slot written here shows an image.
                if (rounds.get(position).getOutcome() != null) {
                    // The outcome is matched with case-sensitive equals, so "Defused" or any
                    // string other than the three listed falls through to the exploded icon.
                    if (rounds.get(position).getOutcome().equals("defused")) {
                        holder.getItemOneImage().setImageResource(R.drawable.ic_img_diffused_yellow);
                    } else if (rounds.get(position).getOutcome().equals("eliminated")) {
                        holder.getItemOneImage().setImageResource(R.drawable.ic_img_eliminated_yellow);
                    } else if (rounds.get(position).getOutcome().equals("timeout")) {
                        holder.getItemOneImage().setImageResource(R.drawable.ic_clock_yellow);
                    } else {
                        // Catch-all for any non-null outcome not matched above.
                        holder.getItemOneImage().setImageResource(R.drawable.ic_img_exploded_yellow);
                    }
                }
            } else {
                // Same outcome mapping as the yellow branch, with the blue drawables, still in
                // slot one.
                if (rounds.get(position).getOutcome() != null) {
                    if (rounds.get(position).getOutcome().equals("defused")) {
                        holder.getItemOneImage().setImageResource(R.drawable.ic_img_diffused_blue);
                    } else if (rounds.get(position).getOutcome().equals("eliminated")) {
                        holder.getItemOneImage().setImageResource(R.drawable.ic_img_eliminated_blue);
                    } else if (rounds.get(position).getOutcome().equals("timeout")) {
                        holder.getItemOneImage().setImageResource(R.drawable.ic_clock_blue);
                    } else {
                        holder.getItemOneImage().setImageResource(R.drawable.ic_img_exploded_blue);
                    }
                }
            }
        } else {
            // Example: if winner differs from teamId, opponentColorMode is 1 and the outcome is
            // "timeout", the blue clock goes into slot two and slot one stays empty from the clear
            // above.
            if (opponentColorMode == 0) {
                if (rounds.get(position).getOutcome() != null) {
                    if (rounds.get(position).getOutcome().equals("defused")) {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_img_diffused_yellow);
                    } else if (rounds.get(position).getOutcome().equals("eliminated")) {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_img_eliminated_yellow);
                    } else if (rounds.get(position).getOutcome().equals("timeout")) {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_clock_yellow);
                    } else {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_img_exploded_yellow);
                    }
                }
            } else {
                // Blue icons for the opponent's rounds, with the same four-way outcome mapping.
                if (rounds.get(position).getOutcome() != null) {
                    if (rounds.get(position).getOutcome().equals("defused")) {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_img_diffused_blue);
                    } else if (rounds.get(position).getOutcome().equals("eliminated")) {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_img_eliminated_blue);
                    } else if (rounds.get(position).getOutcome().equals("timeout")) {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_clock_blue);
                    } else {
                        holder.getItemTwoImage().setImageResource(R.drawable.ic_img_exploded_blue);
                    }
                }
            }
        }
    }
}
