/*
 * Lists earlier meetings between the two sides as RecyclerView rows, each showing the start date,
 * both sides' images or placeholders, names and scores, with the higher score highlighted.
 * onBindViewHolder passes the adapter's list to bindMeeting, which reads roster 0 as the left side
 * and roster 1 as the right. A roster with a team is treated as a team and one without as a
 * player. PastMeetingViewHolder holds the row's views and handles taps: tapping the row opens
 * SeriesDetailActivity for that meeting, and tapping the spoiler icon reveals scores that
 * hideScores had hidden. The date fields are shared by all binds, so each bind overwrites them.
 */
package com.torrilor.adapter.esports2;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.model.matchdetailscreen.PastMeetingData;
import com.torrilor.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PastMeetingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<PastMeetingData> pastMeetings;
    private long matchId;
    /**
     * Fixed at construction; when true, each bound row starts with its scores hidden behind the
     * spoiler icon.
     */
    private boolean hideScores;

    /**
     * These hold the most recently parsed date parts across binds rather than per row.
     */
    private String year;
    private String month;
    private String day;
    private SimpleDateFormat dateFormat;
    private Date date;

    public PastMeetingsAdapter(ArrayList<PastMeetingData> pastMeetings, long matchId, Context context, boolean hideScores) {
        this.pastMeetings = pastMeetings;
        this.context = context;
        this.matchId = matchId;
        this.hideScores = hideScores;
    }

    /**
     * Needs at least two rosters per meeting, read by index 0 and 1. A roster counts as a team
     * when getTeam() is non-null; otherwise its player's images and nick name are used.
     */
    private void bindMeeting(ArrayList<PastMeetingData> meetings, PastMeetingViewHolder holder, int position) {

        boolean rosterA = false, rosterB = false;

        if (meetings.get(position).getRosters().get(0).getTeam() != null)
            rosterA = true;

        if (meetings.get(position).getRosters().get(1).getTeam() != null)
            rosterB = true;

        // The start string is parsed as a local date and time with no zone, then shown as a
        // two-digit day, a short month name and a four-digit year, in that order.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        try {
            date = dateFormat.parse(meetings.get(position).getStart());
            month = (String) DateFormat.format("MMM", date);
            year = (String) DateFormat.format("yyyy", date);
            day = (String) DateFormat.format("dd", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.matchDetails.setText(day + " " + month + " " + year);
        String rosterAImage = "", rosterBImage = "";
        boolean showRosterAImage = false, showRosterBImage = false;

        // An image URL is taken only when images exist and are not a fallback; showRosterAImage
        // records whether one was found.
        if (rosterA) {
            if (meetings.get(position).getRosters().get(0).getTeam().getImages() != null && !meetings.get(position).getRosters().get(0).getTeam().getImages().isFallback()) {
                rosterAImage = meetings.get(position).getRosters().get(0).getTeam().getImages().getDefaultImage();
                showRosterAImage = true;
            }
        } else {
            if (meetings.get(position).getRosters().get(0).getPlayer().getImages() != null && !meetings.get(position).getRosters().get(0).getPlayer().getImages().isFallback()) {
                rosterAImage = meetings.get(position).getRosters().get(0).getPlayer().getImages().getDefaultImage();
                showRosterAImage = true;
            }
        }

        if (rosterB) {
            if (meetings.get(position).getRosters().get(1).getTeam().getImages() != null && !meetings.get(position).getRosters().get(1).getTeam().getImages().isFallback()) {
                rosterBImage = meetings.get(position).getRosters().get(1).getTeam().getImages().getDefaultImage();
                showRosterBImage = true;
            }
        } else {
            if (meetings.get(position).getRosters().get(1).getPlayer().getImages() != null && !meetings.get(position).getRosters().get(1).getPlayer().getImages().isFallback()) {
                rosterBImage = meetings.get(position).getRosters().get(1).getPlayer().getImages().getDefaultImage();
                showRosterBImage = true;
            }
        }

        // With an image, the overlay label is hidden. Without one, a placeholder is chosen by
        // roster kind: the no-team logo for a team, the round avatar for a player.
        if (showRosterAImage) {
            CommonUtils.loadImageDirect(rosterAImage, holder.competitorOneImage);
            holder.competitorOneImageText.setVisibility(View.GONE);
        } else {
            if (rosterA) {
                holder.competitorOneImage.setImageResource(R.drawable.ic_noteamlogo);
            } else {
                holder.competitorOneImage.setImageResource(R.drawable.ic_playeravatar_round);
            }

            // The left overlay label is shown only while the left side has no image.
            holder.competitorOneImageText.setVisibility(View.VISIBLE);

            // The overlay text is the team short name, or stays empty for a player roster.
            String rosterAName = "";
            if (rosterA)
                rosterAName = meetings.get(position).getRosters().get(0).getTeam().getShort_name();

            holder.competitorOneImageText.setText(rosterAName);
        }

        // The right side follows the same rules as the left, using roster 1.
        if (showRosterBImage) {
            CommonUtils.loadImageDirect(rosterBImage, holder.competitorTwoImage);
            holder.competitorTwoImageText.setVisibility(View.GONE);
        } else {
            holder.competitorTwoImageText.setVisibility(View.VISIBLE);
            if (rosterB) {
                holder.competitorTwoImage.setImageResource(R.drawable.ic_noteamlogo);
            } else {
                holder.competitorTwoImage.setImageResource(R.drawable.ic_playeravatar_round);
            }

            String rosterBName = "";
            if (rosterB)
                rosterBName = meetings.get(position).getRosters().get(1).getTeam().getShort_name();

            holder.competitorTwoImageText.setText(rosterBName);
        }

        // Scores are written even when hidden, so revealing them later through the spoiler icon
        // needs no rebind.
        int score_a = meetings.get(position).getRosters().get(0).getScore();
        int score_b = meetings.get(position).getRosters().get(1).getScore();

        holder.competitorOneScore.setText(String.valueOf(score_a));
        holder.competitorTwoScore.setText(String.valueOf(score_b));

        // INVISIBLE keeps the score views' space in the layout. Cancelling the animation and
        // resetting alpha to 1 undoes a fade started by a spoiler tap on a recycled row.
        if (hideScores) {
            holder.competitorOneScore.setVisibility(View.INVISIBLE);
            holder.competitorTwoScore.setVisibility(View.INVISIBLE);
            holder.hideSpoilerIcon.setVisibility(View.VISIBLE);
            holder.hideSpoilerIcon.animate().cancel();
            holder.hideSpoilerIcon.setAlpha(1.0f);
        }

        // A team roster shows the team name; a player roster shows the player's nick name.
        if (rosterA) {
            holder.competitorOneName.setText(meetings.get(position).getRosters().get(0).getTeam().getName());
        } else {
            holder.competitorOneName.setText(meetings.get(position).getRosters().get(0).getPlayer().getNick_name());
        }

        if (rosterB) {
            holder.competitorTwoName.setText(meetings.get(position).getRosters().get(1).getTeam().getName());
        } else {
            holder.competitorTwoName.setText(meetings.get(position).getRosters().get(1).getPlayer().getNick_name());
        }

        // The side with the higher score is drawn white and the other fifty_alpha_white; for
        // example, 2 to 1 brightens side one. A tie dims both sides.
        if (score_a > score_b) {
            holder.competitorOneScore.setTextColor(context.getResources().getColor(R.color.white));
            holder.competitorOneName.setTextColor(context.getResources().getColor(R.color.white));

            holder.competitorTwoScore.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            holder.competitorTwoName.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
        } else if (score_a < score_b) {
            holder.competitorTwoScore.setTextColor(context.getResources().getColor(R.color.white));
            holder.competitorTwoName.setTextColor(context.getResources().getColor(R.color.white));

            holder.competitorOneName.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            holder.competitorOneScore.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));

        } else if (score_a == score_b) {
            holder.competitorTwoScore.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            holder.competitorTwoName.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            holder.competitorOneName.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            holder.competitorOneScore.setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
        }
    }

    @Override
    public int getItemCount() {
        return pastMeetings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PastMeetingViewHolder) {
            bindMeeting(pastMeetings, (PastMeetingViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder receives the context and the same list this adapter binds from, so its click
        // handling reads the same entries.
        View view = LayoutInflater.from(context).inflate(R.layout.past_meeting_list_layout, parent, false);
        return new PastMeetingViewHolder(view, context, pastMeetings, matchId);
    }

    /**
     * Keeps its own references to the context and the meeting list so a tap can find the row's
     * meeting through getAdapterPosition.
     */
    private class PastMeetingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView matchDetails;
        private ImageView competitorOneImage, competitorTwoImage, hideSpoilerIcon;
        private TextView competitorOneScore, competitorTwoScore;
        private TextView competitorOneName, competitorTwoName;
        private TextView competitorOneImageText, competitorTwoImageText;
        private LinearLayout rootLayout;
        private Context context;
        private ArrayList<PastMeetingData> pastMeetings;

        public PastMeetingViewHolder(@NonNull View itemView, Context context, ArrayList<PastMeetingData> meetings, long matchId) {
            super(itemView);
            this.context = context;
            this.pastMeetings = meetings;

            matchDetails = itemView.findViewById(R.id.match_details);
            competitorOneImage = itemView.findViewById(R.id.competitor_one_image);
            competitorTwoImage = itemView.findViewById(R.id.competitor_two_image);
            competitorOneScore = itemView.findViewById(R.id.competitor_one_score);
            competitorTwoScore = itemView.findViewById(R.id.competitor_two_score);
            competitorOneName = itemView.findViewById(R.id.competitor_one_name);
            competitorTwoName = itemView.findViewById(R.id.competitor_two_name);
            competitorOneImageText = itemView.findViewById(R.id.competitor_one_image_text);
            competitorTwoImageText = itemView.findViewById(R.id.competitor_two_image_text);
            hideSpoilerIcon = itemView.findViewById(R.id.hide_spoiler_icon);
            rootLayout = itemView.findViewById(R.id.root_layout);

            // The whole row and the spoiler icon both route to onClick, which tells them apart by
            // view id.
            rootLayout.setOnClickListener(this);
            hideSpoilerIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.root_layout:
                    Intent intent = new Intent(context, SeriesDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is
                    // not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Sends the id of the meeting at this holder's current adapter position under
                    // the key matchId.
                    intent.putExtra("matchId", pastMeetings.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                    break;
                case R.id.hide_spoiler_icon:
                    // The icon fades to alpha 0 while both scores become VISIBLE. Only this row
                    // changes and hideScores stays set, so a later rebind hides the scores again.
                    hideSpoilerIcon.animate().alpha(0.0f);
                    competitorOneScore.setVisibility(View.VISIBLE);
                    competitorTwoScore.setVisibility(View.VISIBLE);
                    break;
                default:
                    Log.d("CLICK ID", "error");
                    break;
            }
        }
    }
}
