/*
 * Binds a footer row that switches its tournament between collapsed and expanded. Each tap flips
 * the holder's own expanded flag. It then reports the footer's tournament id and the new state
 * through the listener, and swaps the label and arrow to match.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.NewMatchSeries;

import app.callback.TimerListener;

import java.util.ArrayList;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    private final TextView footerText;
    private final AppCompatImageView arrowIcon;
    /**
     * Starts true, so the first tap reports a collapse. The flag lives in the holder and is not
     * reset here, so a recycled holder keeps the state of the row it last showed.
     */
    private boolean expanded = true;
    public FooterViewHolder(View view, ArrayList<NewMatchSeries> matchSeries, TimerListener seriesTimerEndListener, Context context) {

        super(view);

        RelativeLayout footerLayout = view.findViewById(R.id.view_footer);
        footerText = view.findViewById(R.id.txt_footer);
        arrowIcon = view.findViewById(R.id.img_arrow_footer);

        footerLayout.setOnClickListener(view1 -> {

            if (expanded) {
                // The item is read one slot before the adapter position: a footer at adapter
                // position 5 takes its tournament id from matchSeries.get(4).
                seriesTimerEndListener.onTournamentExpandToggle(matchSeries.get(getAdapterPosition() - 1).getFooterTournamentId(), false);
                expanded = false;
                footerText.setText("Expand event");
                arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down_new_matches));
            } else {
                seriesTimerEndListener.onTournamentExpandToggle(matchSeries.get(getAdapterPosition() - 1).getFooterTournamentId(), true);
                expanded = true;
                footerText.setText("Collapse event");
                arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_up_new_matches));
            }
        });

    }
}
