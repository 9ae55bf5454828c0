/*
 * Fills and clears the annotated view fields of a SeriesDiscussionViewHolder for one row. The
 * constructor resolves each field by id under the row view and writes it into the holder. unbind
 * nulls the same fields, and only its first call succeeds.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class SeriesDiscussionViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; once it is null, the binding is spent.
     */
    private SeriesDiscussionViewHolder target;

    /**
     * The lookups run in a different order from the holder's declarations, which is harmless
     * because each one is independent. Any missing id or wrong view class throws
     * IllegalStateException naming the field, and earlier assignments stay in place.
     */
    public SeriesDiscussionViewHolder_ViewBinding(SeriesDiscussionViewHolder target, View source) {
        this.target = target;

        target.imgGameDiscussion = Utils.findRequiredViewAsType(source, R.id.img_game_discussion, "field 'imgGameDiscussion'", AppCompatImageView.class);
        target.txtTournamentDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_tournament_discussion, "field 'txtTournamentDiscussion'", TextView.class);
        target.txtCommentCountDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_comment_count_discussion, "field 'txtCommentCountDiscussion'", TextView.class);
        target.txtHighlightDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_highlight_discussion, "field 'txtHighlightDiscussion'", TextView.class);
        target.viewHighlight = Utils.findRequiredViewAsType(source, R.id.view_hightlight_discussion, "field 'viewHighlight'", RelativeLayout.class);
        target.imgTeamOneDiscussion = Utils.findRequiredViewAsType(source, R.id.img_team_one_discussion, "field 'imgTeamOneDiscussion'", AppCompatImageView.class);
        target.txtTeamOneDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_team_one_discussion, "field 'txtTeamOneDiscussion'", TextView.class);
        target.imgTeamTwoDiscussion = Utils.findRequiredViewAsType(source, R.id.img_team_two_discussion, "field 'imgTeamTwoDiscussion'", AppCompatImageView.class);
        target.txtTeamTwoDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_team_two_discussion, "field 'txtTeamTwoDiscussion'", TextView.class);
        target.txtScoreOneDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_score_one_discussion, "field 'txtScoreOneDiscussion'", TextView.class);
        target.txtScoreTwoDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_score_two_discussion, "field 'txtScoreTwoDiscussion'", TextView.class);
        target.txtTimeDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_time_discussion, "field 'txtTimeDiscussion'", TextView.class);
        target.viewShareDiscussion = Utils.findRequiredViewAsType(source, R.id.view_share_discussion, "field 'viewShareDiscussion'", RelativeLayout.class);
        target.viewSeriesDiscussion = Utils.findRequiredViewAsType(source, R.id.view_series_discussion, "field 'viewSeriesDiscussion'", RelativeLayout.class);
        target.viewTournamentDiscussion = Utils.findRequiredViewAsType(source, R.id.view_tournament_discussion, "field 'viewTournamentDiscussion'", RelativeLayout.class);
        // viewHideSpoilerDiscussion is keyed on hide_spoiler_layout. Renaming that layout id means
        // changing this lookup as well as the holder's annotation.
        target.viewHideSpoilerDiscussion = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_layout, "field 'viewHideSpoilerDiscussion'", RelativeLayout.class);
        target.midSectionLayout = Utils.findRequiredViewAsType(source, R.id.mid_section_layout, "field 'midSectionLayout'", RelativeLayout.class);
        target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", RelativeLayout.class);
        // txtThinkResult is looked up last, so a row lacking txt_think_of_result fails only after
        // every other field is set.
        target.txtThinkResult = Utils.findRequiredViewAsType(source, R.id.txt_think_of_result, "field 'txtThinkResult'", TextView.class);
    }

    @Override
    public void unbind() {
        SeriesDiscussionViewHolder target = this.target;
        // Checking before clearing means that a repeated unbind throws without touching the
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references, so the row's views can no longer be
        // reached through it after unbinding.
        target.imgGameDiscussion = null;
        target.txtTournamentDiscussion = null;
        target.txtCommentCountDiscussion = null;
        target.txtHighlightDiscussion = null;
        target.viewHighlight = null;
        target.imgTeamOneDiscussion = null;
        target.txtTeamOneDiscussion = null;
        target.imgTeamTwoDiscussion = null;
        target.txtTeamTwoDiscussion = null;
        target.txtScoreOneDiscussion = null;
        target.txtScoreTwoDiscussion = null;
        target.txtTimeDiscussion = null;
        target.viewShareDiscussion = null;
        target.viewSeriesDiscussion = null;
        target.viewTournamentDiscussion = null;
        target.viewHideSpoilerDiscussion = null;
        target.midSectionLayout = null;
        target.layoutDetail = null;
        target.txtThinkResult = null;
    }
}
