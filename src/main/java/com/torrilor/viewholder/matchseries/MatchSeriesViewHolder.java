/*
 * Renders one match row, reports taps on it through SelectionIdListener, and handles revealing a
 * hidden result. The constructor caches the child views and keeps the adapter so the spoiler
 * handler can ask it to redraw this holder. When the spoiler icon is tapped, the handler tells
 * GroupListener the match id, fades the icon, marks the item as revealed in the shared matches
 * list, and then has the adapter bind either a score or a placement. The getters expose the views
 * to the adapter's binding code.
 */
package com.torrilor.viewholder.matchseries;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.favorites.MatchSeriesAdapter;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.utils.Fonts;

import ui.favorites.SelectionIdListener;

import ui.notify.GroupListener;

import java.util.ArrayList;

public class MatchSeriesViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout parentLayout, rootLayout, scoreView;
    private TextView vsText, dateText, timeText, statusText, teamTwoShort, teamOneShort, scoreOne, scoreTwo;
    private AppCompatImageView teamOneLogo;
    private ImageView logo, hideSpoilerIcon, liveIcon;
    private LinearLayout statusLayout;

    /**
     * Held so that the spoiler click can call the adapter's bindResult or bindPlacement with this
     * holder.
     */
    private MatchSeriesAdapter adapter;

    private Vibrator vibrator;

    public MatchSeriesViewHolder(View itemView, final Context mContext, final SelectionIdListener selectionListener, final ArrayList<MatchSeriesData> matches, MatchSeriesAdapter adapter, final GroupListener groupListener) {
        super(itemView);
        this.adapter = adapter;
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        dateText = itemView.findViewById(R.id.dateTV);
        teamTwoShort = itemView.findViewById(R.id.team_two_short);
        vsText = itemView.findViewById(R.id.vs_text);
        timeText = itemView.findViewById(R.id.timeTV);
        statusText = itemView.findViewById(R.id.status_iv);
        rootLayout = itemView.findViewById(R.id.root_layout);
        hideSpoilerIcon = itemView.findViewById(R.id.hide_spoiler_icon);
        logo = itemView.findViewById(R.id.logo);
        statusLayout = itemView.findViewById(R.id.status_layout);
        liveIcon = itemView.findViewById(R.id.live_icon_image);
        teamOneLogo = itemView.findViewById(R.id.logo_team_one);
        teamOneShort = itemView.findViewById(R.id.team_one_short);
        scoreView = itemView.findViewById(R.id.view_score);
        scoreOne = itemView.findViewById(R.id.txt_score_one);
        scoreTwo = itemView.findViewById(R.id.txt_score_two);

        // This must come after the findViewById calls, because it sets fonts on dateText and
        // teamTwoShort.
        applyTypeface();

        hideSpoilerIcon.setImageResource(R.drawable.ic_spoiler_eye_new);

        // Draws the spoiler icon above its overlapping siblings so it stays visible and tappable
        // over the score area.
        hideSpoilerIcon.bringToFront();

        //Called when clicking on the item view
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read once into a local. It is -1 while the row is being removed,
                // and such a tap is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                selectionListener.onMatchClick(matches.get(position).getId());
            }
        });

        //Called when clicking on spoiler icon
        hideSpoilerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // The id is converted to text and parsed as an int. For example, id 4812 becomes
                // "4812" and then 4812. Text that is not an int, or is outside the int range,
                // makes parseInt throw NumberFormatException.
                int parsedLong = Integer.parseInt(String.valueOf(matches.get(getAdapterPosition()).getId()));

                groupListener.onRevealResults(parsedLong);
                // This fades the icon to transparent; it does not change its visibility.
                hideSpoilerIcon.animate().alpha(0);
                // Records the reveal on the shared model, so that later binds of this position see
                // it.
                matches.get(getAdapterPosition()).setRevealResults(true);

                // A placement of 0 gets a score bind for the single item. Any other value, for
                // example 3, goes to bindPlacement, which receives the whole list and the
                // position.
                if (matches.get(getAdapterPosition()).getPlacement() == 0)
                    MatchSeriesViewHolder.this.adapter.bindResult(MatchSeriesViewHolder.this, matches.get(getAdapterPosition()), getAdapterPosition());
                else
                    MatchSeriesViewHolder.this.adapter.bindPlacement(matches, getAdapterPosition(), MatchSeriesViewHolder.this);
            }
        });

        parentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Vibrates for 50 ms and returns false, so the long press is not consumed here.
                vibrator.vibrate(50);
                return false;
            }
        });
    }

    /**
     * Only the date and the second team's short name get the regular face. All other text views
     * keep their layout fonts.
     */
    private void applyTypeface() {

        dateText.setTypeface(Fonts.proximaNovaRegular());

        teamTwoShort.setTypeface(Fonts.proximaNovaRegular());
    }

    /**
     * These getters return the cached views for the adapter to fill when it binds a match.
     */
    public ImageView getLiveIcon() {
        return liveIcon;
    }


    public ImageView getLogo() {
        return logo;
    }

    public TextView getStatusText() {
        return statusText;
    }

    public TextView getTeamTwoShort() {
        return teamTwoShort;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getScoreOne() { return scoreOne; }

    public TextView getScoreTwo() { return scoreTwo; }

    public TextView getTeamOneShort() { return teamOneShort; }

    public RelativeLayout getScoreView() {
        return scoreView;
    }

    public TextView getDateText() {
        return dateText;
    }

    public ImageView getHideSpoilerIcon() { return hideSpoilerIcon; }

    public AppCompatImageView getTeamOneLogo() { return teamOneLogo; }

}
