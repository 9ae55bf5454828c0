/*
 * Row holder for one betting offer. The constructor looks up the offer text, the odds, the
 * competitor names, the provider logo and the layout views once, and the adapter fills them
 * through the getters. The two competitor panels and the draw panel are tap targets. Each tap goes
 * through onClick to openUrl, which reads the odds list at the holder's current adapter position
 * and starts an ACTION_VIEW intent with that entry's URL. The odds list and context come from the
 * caller, so a row maps to an odds entry by index, and changes made to that list show up on the
 * next tap.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchdetailscreen.BettingOdds;

import java.util.ArrayList;

public class BettingOddsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView drawOdd, competitorOneOdd, competitorTwoOdd, competitorOneName, competitorTwoName, offerText;
    private RelativeLayout drawLayout, firstCompetitorLayout, competitorTwoLayout;
    private AppCompatImageView providerLogo;
    private LinearLayout rootLayout;
    private RelativeLayout firstCompetitorClickLayout, drawClickLayout, secondCompetitorClickLayout;
    private Context context;
    /**
     * Shared with the caller and indexed by adapter position: the row at position N opens the URL
     * of entry N, so the list must stay in the same order as the rows.
     */
    private ArrayList<BettingOdds> odds;

    public BettingOddsViewHolder(View itemView, ArrayList<BettingOdds> odds, Context context) {
        super(itemView);
        this.context = context;
        this.odds = odds;
        offerText = itemView.findViewById(R.id.offer);
        competitorOneOdd = itemView.findViewById(R.id.competitor_one_odd);
        competitorOneName = itemView.findViewById(R.id.competitor_one_name);
        competitorTwoName = itemView.findViewById(R.id.competitor_two_name);
        competitorTwoOdd = itemView.findViewById(R.id.competitor_two_odd);
        firstCompetitorLayout = itemView.findViewById(R.id.first_competitor_layout);
        drawLayout = itemView.findViewById(R.id.draw_layout);
        competitorTwoLayout = itemView.findViewById(R.id.competitor_two_layout);
        rootLayout = itemView.findViewById(R.id.root_linear_layout);
        providerLogo = itemView.findViewById(R.id.provider_logo);
        drawOdd = itemView.findViewById(R.id.draw_odd);
        firstCompetitorClickLayout = itemView.findViewById(R.id.first_competitor_click_layout);
        secondCompetitorClickLayout = itemView.findViewById(R.id.second_competitor_click_layout);
        drawClickLayout = itemView.findViewById(R.id.draw_click_layout);

        // This holder is the listener for all three click areas; these calls are the only route by
        // which onClick runs.
        firstCompetitorClickLayout.setOnClickListener(this);
        secondCompetitorClickLayout.setOnClickListener(this);
        drawClickLayout.setOnClickListener(this);
    }

    public TextView getCompetitorOneName() {
        return competitorOneName;
    }

    public TextView getCompetitorOneOdd() {
        return competitorOneOdd;
    }

    public TextView getCompetitorTwoName() {
        return competitorTwoName;
    }

    public TextView getCompetitorTwoOdd() {
        return competitorTwoOdd;
    }

    public RelativeLayout getDrawLayout() {
        return drawLayout;
    }

    public TextView getDrawOdd() {
        return drawOdd;
    }

    public TextView getOfferText() {
        return offerText;
    }

    public AppCompatImageView getProviderLogo() {
        return providerLogo;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void onClick(View view) {
        // Competitor one, the draw and competitor two all open the same link for the row, and
        // which outcome was tapped is not passed on. Any other view id only writes a debug log
        // line.
        switch (view.getId()) {
            case R.id.first_competitor_click_layout:
                openUrl();
                break;
            case R.id.draw_click_layout:
                openUrl();
                break;
            case R.id.second_competitor_click_layout:
                openUrl();
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    private void openUrl() {
        // A position of -1 (NO_POSITION) is skipped. An index equal to or past the list size is
        // also skipped, which happens when
        // the adapter shows more rows than there are odds.
        if (getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < odds.size()) {
            // The position is read at tap time, so it reflects the row's current place. For
            // example, the holder at adapter position 2 parses odds.get(2).getUrl() and lets the
            // system choose an app that can view that URI.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(odds.get(getAdapterPosition()).getUrl()));
            context.startActivity(myIntent);
        }
    }
}
