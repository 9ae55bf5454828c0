/*
 * Binds one series card of a bracket column and opens the series detail screen on tap. The card
 * shows two competitors with names, scores, logos and qualified flags, along with a date and a
 * live icon. The constructor caches all child views once; the adapter fills them through the
 * getters and may call animateHeight to grow or shrink the card. On a tap, onClick reads the
 * adapter position at that moment and takes the series id from the shared matches list, so the
 * list must stay in step with the adapter's rows. The passed context both builds the intent and
 * starts the activity.
 */
package com.torrilor.viewholder.brackets;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.custombehavior.SmoothHeightAnimation;
import com.torrilor.model.bracketsscreen.UBSeriesColumnData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SeriesMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView teamOneName;
    private TextView teamTwoName;
    private TextView teamOneScore;
    private TextView teamTwoScore;
    private TextView teamOneLogoText;
    private TextView teamTwoLogoText;
    private TextView teamTitle;
    private TextView playDate;
    private TextView qualifiedFlag;
    private final TextView qualifiedPlayerTwoFlag;
    private RelativeLayout rootLayout, qualifyLayout;
    private AppCompatImageView teamOneImage, teamTwoImage, liveIcon;
    private CircleImageView teamOneCircleImage, teamTwoCircleImage;
    private Context context;
    /**
     * Same list the adapter binds from, stored by reference; onClick indexes it by adapter
     * position.
     */
    private ArrayList<UBSeriesColumnData> matches;
    /**
     * Holds the most recent height animation; each animateHeight call replaces it with a new one,
     * so only the latest is referenced.
     */
    private Animation heightAnimation = null;
    private LinearLayout playerOneQualifiedFlagLayout, playerTwoQualifiedFlagLayout;
    private TextView qualifiedFlagOneNew, qualifiedFlagTwoNew;

    public SeriesMatchViewHolder(View itemView, Context context, ArrayList<UBSeriesColumnData> matches) {
        super(itemView);
        this.context = context;
        teamOneName = itemView.findViewById(R.id.team_one_name);
        teamTwoName = itemView.findViewById(R.id.team_two_name);
        teamOneScore = itemView.findViewById(R.id.team_one_score);
        teamTwoScore = itemView.findViewById(R.id.team_two_score);
        teamOneLogoText = itemView.findViewById(R.id.text_logo1);
        teamTwoLogoText = itemView.findViewById(R.id.text_logo2);
        teamTitle = itemView.findViewById(R.id.team_title);
        playDate = itemView.findViewById(R.id.play_date);
        qualifiedFlag = itemView.findViewById(R.id.qualified_flag);
        qualifiedPlayerTwoFlag = itemView.findViewById(R.id.qualified_player_two_flag);
        rootLayout = itemView.findViewById(R.id.layout_root);
        teamOneImage = itemView.findViewById(R.id.team_one_IV);
        teamTwoImage = itemView.findViewById(R.id.team_two_IV);
        teamOneCircleImage = itemView.findViewById(R.id.team_one_iv_circle);
        teamTwoCircleImage = itemView.findViewById(R.id.team_two_iv_circle);
        liveIcon = itemView.findViewById(R.id.live_icon);
        playerOneQualifiedFlagLayout = itemView.findViewById(R.id.player_one_qualified_flag_layout);
        playerTwoQualifiedFlagLayout = itemView.findViewById(R.id.player_two_qualified_flag_layout);
        qualifyLayout = itemView.findViewById(R.id.qualify_layout);
        qualifiedFlagOneNew = itemView.findViewById(R.id.qualified_flag_one_new);
        qualifiedFlagTwoNew = itemView.findViewById(R.id.qualified_flag_two_new);
        this.matches = matches;
        // Raises the qualified flag above its siblings in its parent's drawing order, so
        // overlapping views laid out after it do not hide it.
        qualifiedFlag.bringToFront();
        rootLayout.setOnClickListener(this);
    }

    public AppCompatImageView getLiveIcon() {
        return liveIcon;
    }

    public TextView getPlayDate() {
        return playDate;
    }

    public TextView getQualifiedFlag() {
        return qualifiedFlag;
    }

    public TextView getQualifiedPlayerTwoFlag() {
        return qualifiedPlayerTwoFlag;
    }

    public RelativeLayout getQualifyLayout() {
        return qualifyLayout;
    }

    public AppCompatImageView getTeamOneImage() {
        return teamOneImage;
    }

    public CircleImageView getTeamOneCircleImage() {
        return teamOneCircleImage;
    }

    public TextView getTeamOneName() {
        return teamOneName;
    }

    public TextView getTeamOneScore() {
        return teamOneScore;
    }

    public TextView getTeamTitle() {
        return teamTitle;
    }

    public AppCompatImageView getTeamTwoImage() {
        return teamTwoImage;
    }

    public CircleImageView getTeamTwoCircleImage() {
        return teamTwoCircleImage;
    }

    public TextView getTeamTwoName() {
        return teamTwoName;
    }

    public TextView getTeamTwoScore() {
        return teamTwoScore;
    }

    public TextView getTeamOneLogoText() {
        return teamOneLogoText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_root:
                int position = getAdapterPosition();
                // NO_POSITION (-1) is reported while the row is being removed or before its
                // position is known; matches.get(-1) would throw, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                Intent intent = new Intent(context, SeriesDetailActivity.class);
                // Only the series id is sent, under the key matchId; the detail screen receives
                // nothing else from this card.
                intent.putExtra("matchId", matches.get(position).getId());
                context.startActivity(intent);
                break;
            default:
                // Only layout_root is wired to this listener in the constructor, so other ids do
                // not reach here through it.
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    public TextView getTeamTwoLogoText() {
        return teamTwoLogoText;
    }

    public TextView getQualifiedFlagOneNew() {
        return qualifiedFlagOneNew;
    }

    public TextView getQualifiedFlagTwoNew() {
        return qualifiedFlagTwoNew;
    }

    /**
     * Animates the root layout from its current height to heightTo over 200 ms at a constant rate.
     * The start value comes from getHeight(), which is 0 before the first layout pass, so a call
     * made before the card is laid out animates from zero. Example: a card 120 px high with
     * heightTo 300 grows by 180 px, about 0.9 px per millisecond with the linear interpolator.
     */
    public void animateHeight(int heightTo) {
        heightAnimation = new SmoothHeightAnimation(rootLayout, rootLayout.getHeight(), heightTo);
        heightAnimation.setInterpolator(new LinearInterpolator());
        heightAnimation.setDuration(200);
        rootLayout.setAnimation(heightAnimation);
        rootLayout.startAnimation(heightAnimation);
    }
}
