package com.torrilor.viewholder.explore;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.playback.PlaybackListener;
import com.torrilor.R;

/**
 * Header for the all events section. Both the root layout and the text call
 * listener.onExploreTournamentsClick() (open the tournaments screen), so a tap on either area acts
 * the same.
 */
public class AllEventsHeaderViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout allEventsRootLayout;
    private TextView headerTitle, allEventsText;

    public AllEventsHeaderViewHolder(View itemView, PlaybackListener listener) {
        super(itemView);
        allEventsRootLayout = itemView.findViewById(R.id.all_events_root_layout);
        headerTitle = itemView.findViewById(R.id.header_title);
        allEventsText = itemView.findViewById(R.id.all_events_tv);

        allEventsRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onExploreTournamentsClick();
            }
        });

        // Gives the text its own listener because the TextView handles its own tap. Without it, a
        // tap on the text would do nothing.
        allEventsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onExploreTournamentsClick();
            }
        });
    }

    public TextView getAllEventsText() {
        return allEventsText;
    }

}
