/*
 * Holds the views of one row that shows two competitors side by side, each with image, name, score
 * and status, plus a shared tie label. The constructor looks every view up once, so the adapter
 * can fill them through the getters on each bind without repeated findViewById calls. A tap on the
 * row sends the row's adapter position to the AdListener's onPredictionClick.
 */
package com.torrilor.viewholder.competitor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.ui.callback.ads.AdListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompetitorViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView competitorOneImage, competitorTwoImage;
    private TextView competitorOneName, competitorTwoName, competitorOneScore, competitorTwoScore, competitorOneStatus, competitorTwoStatus,tieStatus;

    public CompetitorViewHolder(View itemView, AdListener listener) {
        super(itemView);
         tieStatus = itemView.findViewById(R.id.tie_status);
        competitorOneImage = itemView.findViewById(R.id.competitor_one_image);
         competitorOneName = itemView.findViewById(R.id.competitor_one_name);
         competitorOneScore = itemView.findViewById(R.id.competitor_one_score);
         competitorOneStatus = itemView.findViewById(R.id.competitor_one_status);
         competitorTwoImage = itemView.findViewById(R.id.competitor_two_image);
         competitorTwoName = itemView.findViewById(R.id.competitor_two_name);
         competitorTwoScore = itemView.findViewById(R.id.competitor_two_score);
         competitorTwoStatus = itemView.findViewById(R.id.competitor_two_status);
        // The listener sits on the root item view, so a tap anywhere in the row counts.
        // getAdapterPosition is read at tap time rather than at construction because the holder is
        // rebound to other positions as the list scrolls. It is passed on unchecked, so a holder
        // that is no longer bound reports -1 (RecyclerView.NO_POSITION).
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPredictionClick(getAdapterPosition());
            }
        });

    }

    public CircleImageView getCompetitorOneImage() {
        return competitorOneImage;
    }

    public TextView getCompetitorOneName() {
        return competitorOneName;
    }

    public TextView getCompetitorOneScore() {
        return competitorOneScore;
    }

    public TextView getCompetitorOneStatus() {
        return competitorOneStatus;
    }

    public CircleImageView getCompetitorTwoImage() {
        return competitorTwoImage;
    }

    public TextView getCompetitorTwoName() {
        return competitorTwoName;
    }

    public TextView getCompetitorTwoScore() {
        return competitorTwoScore;
    }

    public TextView getCompetitorTwoStatus() {
        return competitorTwoStatus;
    }

    public TextView getTieStatus() {
        return tieStatus;
    }
}
