/*
 * Holds the views of one expandable map-statistics row and turns taps on its top strip into toggle
 * callbacks. The constructor looks up the header texts, the CT/T round-winrate label and value
 * pairs, the arrow and the detail layout, and the adapter fills the texts through the getters.
 * Only the top view is registered with this click listener. The expansion flag lives in the
 * holder, while the AdapterToggleListener receives the holder itself, so it can reach the detail
 * layout and arrow and decide what opens or closes.
 */
package com.torrilor.adapter.statistics;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.media.AdapterToggleListener;

import com.torrilor.R;

public class ExpandableMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * This flag is per holder, not per item, so a recycled holder carries its value over to the
     * next row it is bound to.
     */
    private boolean expanded = false;
    private TextView matchText,matchTypeText,winText,roundWinLabel,roundWinText,tRoundWinLabel,tRoundWinText;
    private AdapterToggleListener listener;
    private AppCompatImageView arrowImage;
    private LinearLayout detailLayout;
    private final LinearLayout topView;

    public ExpandableMatchViewHolder(View view, AdapterToggleListener listener) {
        super(view);
        this.listener = listener;
        this.detailLayout = (LinearLayout) view.findViewById(R.id.layout_detail);
        this.topView = (LinearLayout) view.findViewById(R.id.linear_top_view);
        this.matchTypeText = (TextView) view.findViewById(R.id.text_match_type);
        this.matchText = (TextView) view.findViewById(R.id.text_match);
        this.winText = (TextView) view.findViewById(R.id.text_win);
        this.roundWinLabel = (TextView) view.findViewById(R.id.text_round_win_label);
        this.roundWinText = (TextView) view.findViewById(R.id.text_round_win);
        this.tRoundWinLabel = (TextView) view.findViewById(R.id.text_t_round_win_label);
        this.tRoundWinText = (TextView) view.findViewById(R.id.text_t_round_win);
        this.arrowImage = (AppCompatImageView) view.findViewById(R.id.img_arrow);
        topView.setOnClickListener(this);

    }

    public TextView getRoundWinText() {
        return roundWinText;
    }

    public TextView getRoundWinLabel() {
        return roundWinLabel;
    }

    public LinearLayout getDetailLayout() {
        return detailLayout;
    }
    public AppCompatImageView getArrowImage() {
        return arrowImage;
    }

    public TextView getMatchText() {
        return matchText;
    }

    public TextView getMatchTypeText() {
        return matchTypeText;
    }

    public TextView getWinText() {
        return winText;
    }

    public TextView getTRoundWinText() {
        return tRoundWinText;
    }

    public TextView getTRoundWinLabel() {
        return tRoundWinLabel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_top_view:

                // The listener gets the state from before the tap, and then the flag flips. The
                // first tap reports false (it was collapsed) and sets true; the next reports true
                // and sets false.
                if (!expanded)
                {
                    listener.onRowToggle(this,expanded);
                    expanded = true;
                }
                else
                {
                    listener.onRowToggle(this,expanded);
                    expanded = false;
                }


                break;

            // Only the top view uses this listener, so any other id is just logged.
            default:
                Log.d("CLICK ID", "error");
                break;
        }
    }
}
