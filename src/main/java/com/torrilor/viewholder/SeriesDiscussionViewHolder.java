/*
 * Holds the views of one series discussion row: game and tournament labels, comment count,
 * highlight text, both teams' images, names and scores, time, and several container layouts that
 * callers reach directly as package-private fields.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

/**
 * Holder for a series discussion row. Its views are filled by the generated binder when the holder
 * is constructed.
 */
public class SeriesDiscussionViewHolder extends RecyclerView.ViewHolder{

    /**
     * The fields stay package-private so that the binding class in this package can assign them.
     */
    @BindView(R.id.img_game_discussion)
    AppCompatImageView imgGameDiscussion;
    @BindView(R.id.txt_tournament_discussion)
    TextView txtTournamentDiscussion;
    @BindView(R.id.txt_comment_count_discussion)
    TextView txtCommentCountDiscussion;
    @BindView(R.id.txt_highlight_discussion)
    TextView txtHighlightDiscussion;
    @BindView(R.id.view_hightlight_discussion)
    RelativeLayout viewHighlight;
    @BindView(R.id.mid_section_layout)
    RelativeLayout midSectionLayout;
    @BindView(R.id.layout_detail)
    RelativeLayout layoutDetail;

    @BindView(R.id.img_team_one_discussion)
    AppCompatImageView imgTeamOneDiscussion;
    @BindView(R.id.txt_team_one_discussion)
    TextView txtTeamOneDiscussion;
    @BindView(R.id.img_team_two_discussion)
    AppCompatImageView imgTeamTwoDiscussion;
    @BindView(R.id.txt_team_two_discussion)
    TextView txtTeamTwoDiscussion;
    @BindView(R.id.txt_score_one_discussion)
    TextView txtScoreOneDiscussion;
    @BindView(R.id.txt_score_two_discussion)
    TextView txtScoreTwoDiscussion;
    @BindView(R.id.txt_time_discussion)
    TextView txtTimeDiscussion;
    @BindView(R.id.txt_think_of_result)
    TextView txtThinkResult;

    @BindView(R.id.view_share_discussion)
    RelativeLayout viewShareDiscussion;
    @BindView(R.id.view_series_discussion)
    RelativeLayout viewSeriesDiscussion;
    @BindView(R.id.view_tournament_discussion)
    RelativeLayout viewTournamentDiscussion;
    /**
     * The field name differs from its id, hide_spoiler_layout. The binding keys on the id, not on
     * the field name.
     */
    @BindView(R.id.hide_spoiler_layout)
    RelativeLayout viewHideSpoilerDiscussion;



    /**
     * Protected, so only code in the same package or a subclass can construct it. Construction
     * throws if any annotated id is missing from itemView, because bind requires every one of
     * them.
     */
    protected SeriesDiscussionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
