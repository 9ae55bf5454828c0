/*
 * Fills a RecyclerView with betting odds rows from one list, where an entry whose isLoadMore flag
 * is set becomes a "show more" footer row instead of an odds cell. getItemViewType turns each
 * entry's flag into type 0 or 1, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then hands the holder to bindOdds or bindFooter depending on its class. The
 * footer holder gets the listener, and the odds holder gets the whole list and the context.
 */
package com.torrilor.adapter.esports2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.onboarding.ShowMoreViewHolder;
import com.torrilor.model.matchdetailscreen.BettingOdds;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.BettingOddsViewHolder;

import app.ui.callback.games.BannerListener;

import java.util.ArrayList;

public class BettingOddsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the reference passed in, so its size is the row count and the footer is one of its
     * entries, not an extra row added by the adapter.
     */
    private ArrayList<BettingOdds> odds;
    private Context context;
    private BannerListener listener;

    /**
     * Used only in the footer text, which shows moreCount - 1: a count of 6 shows 5 followed by
     * the R.string.more string.
     */
    private int moreCount = 0;

    public BettingOddsAdapter(Context context, ArrayList<BettingOdds> odds,
                              BannerListener listener, int moreCount) {
        this.context = context;
        this.listener = listener;
        this.odds = odds;
        this.moreCount = moreCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 1 is returned only for entries flagged isLoadMore; every other type gets an odds
        // cell.
        if (viewType == 1) {
            View footer = inflater.inflate(R.layout.layout_betting_footer, parent, false);
            return new ShowMoreViewHolder(footer, listener);
        } else {
            View oddsView = inflater.inflate(R.layout.layout_betting_cell, parent, false);
            return new BettingOddsViewHolder(oddsView, odds, context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Two separate instanceof checks, so a holder of any other class is left unbound.
        if (holder instanceof BettingOddsViewHolder) {
            bindOdds((BettingOddsViewHolder)holder, position);
        }
        if (holder instanceof ShowMoreViewHolder) {
            bindFooter((ShowMoreViewHolder)holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return odds.size();
    }

    // Type 1 is the "show more" footer row, type 0 a regular odds row
    @Override
    public int getItemViewType(int position) {
        if (!odds.get(position).isLoadMore()) {
            return 0;
        }
        return 1;
    }

    /**
     * Each field is written only when its value is non-null, so a null value leaves what a
     * recycled holder showed for its earlier row.
     */
    private void bindOdds(BettingOddsViewHolder holder, int position) {
        // A non-empty draw shows the draw column and sets the weight sum to 4 so four columns
        // share the row; an empty draw hides it and drops the sum to 3. A null draw changes
        // neither.
        if (odds.get(position).getDraw() != null) {
            if (!odds.get(position).getDraw().isEmpty()) {
                holder.getDrawOdd().setText(odds.get(position).getDraw());
                holder.getDrawLayout().setVisibility(View.VISIBLE);
                holder.getRootLayout().setWeightSum(4);
            } else {
                holder.getDrawLayout().setVisibility(View.GONE);
                holder.getRootLayout().setWeightSum(3);
            }
        }
        // A null or empty offer hides the offer text; a null provider leaves its visibility as it
        // was.
        if (odds.get(position).getProvider() != null) {
            if (odds.get(position).getProvider().getOffer() != null && !odds.get(position).getProvider().getOffer().isEmpty()) {
                holder.getOfferText().setVisibility(View.VISIBLE);
                holder.getOfferText().setText("Offer: " + odds.get(position).getProvider().getOffer());
            } else {
                holder.getOfferText().setVisibility(View.GONE);
            }
        }
        if (odds.get(position).getProvider() != null) {
            // With a null or empty logo nothing is loaded, so the image view keeps any earlier
            // image.
            if (odds.get(position).getProvider().getLogo() != null &&
                    !odds.get(position).getProvider().getLogo().isEmpty()) {
                CommonUtils.loadImageDirect(odds.get(position).getProvider().getLogo(),
                        holder.getProviderLogo());
            }
        }
        if (odds.get(position).getCompetitorOne() != null) {
            holder.getCompetitorOneName().setText(odds.get(position).getCompetitorOne());
        }
        if (odds.get(position).getCompetitorTwo() != null) {
            holder.getCompetitorTwoName().setText(odds.get(position).getCompetitorTwo());
        }
        if (odds.get(position).getCompetitorOneOdd() != null) {
            holder.getCompetitorOneOdd().setText(odds.get(position).getCompetitorOneOdd());
        }
        if (odds.get(position).getCompetitorTwoOdd() != null) {
            holder.getCompetitorTwoOdd().setText(odds.get(position).getCompetitorTwoOdd());
        }
    }

    private void bindFooter(ShowMoreViewHolder holder, int position) {
        // The footer text is set only when the list has more than one entry and resources are
        // available; otherwise the layout's text stays.
        if (odds != null && odds.size() > 1 && context.getResources() != null) {
            holder.getShowMoreText().setText(moreCount - 1 + " " + context.getResources().getString(R.string.more));
        }
    }
}
