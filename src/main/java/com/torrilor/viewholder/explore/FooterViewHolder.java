/*
 * Footer row that caches its header text and root layout once; the anonymous click handler
 * captures the listener, so the holder uses that listener for its whole life.
 */
package com.torrilor.viewholder.explore;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.results.ResultsListener;
import com.torrilor.R;

/**
 * "All events" footer row whose whole area reports a tap to the listener's onAllEventsClick.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    private TextView footerHeader;
    private RelativeLayout rootLayout;

    public FooterViewHolder(View itemView, ResultsListener footerListener) {
        super(itemView);
        footerHeader = itemView.findViewById(R.id.footer_header);
        rootLayout = itemView.findViewById(R.id.root_layout);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No position or data is passed, so every footer instance produces the same
                // callback.
                footerListener.onAllEventsClick();
            }
        });
    }
}
