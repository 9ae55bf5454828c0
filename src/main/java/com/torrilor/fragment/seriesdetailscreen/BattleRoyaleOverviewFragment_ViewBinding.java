/*
 * Binds the views of one layout to the fields of a BattleRoyaleOverviewFragment and releases them
 * again, using ButterKnife's Unbinder contract. The constructor looks up each view by its resource
 * id in the given source view and stores it in a field of the target fragment. unbind() later
 * nulls every one of those fields and drops its own reference to the fragment. The order is fixed:
 * the constructor runs once, and unbind() may run once after it, because a second call finds no
 * target and throws.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment whose fields it filled, so that unbind() can reach the same fields later. The
 * same thirty-four fields are set in the constructor and cleared in unbind(); a field added to one
 * list must be added to the other.
 */
public class BattleRoyaleOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), then null; unbind() reads this value to
   * tell whether bindings were already cleared.
   */
  private BattleRoyaleOverviewFragment target;

  /**
   * Each lookup searches the source view's hierarchy for the id. If a view is missing, or is not
   * of the given class, ButterKnife's Utils throws an IllegalStateException, so the fragment is
   * never left half-bound without an error.
   */
  public BattleRoyaleOverviewFragment_ViewBinding(BattleRoyaleOverviewFragment target, View source) {
    this.target = target;

    // The quoted "field '...'" string is not used for the lookup. It only names the field in the
    // exception message when the view cannot be found or cast.
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pBar'", ProgressBar.class);
    target.txtMatchName = Utils.findRequiredViewAsType(source, R.id.txt_match_name, "field 'txtMatchName'", TextView.class);
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.time_remaining_text, "field 'timeRemaining'", TextView.class);
    target.liveIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'liveIcon'", ImageView.class);
    target.infoStageLayout = Utils.findRequiredViewAsType(source, R.id.info_stage_layout, "field 'infoStageLayout'", LinearLayout.class);
    target.tmntTitle = Utils.findRequiredViewAsType(source, R.id.tmnt_title, "field 'tmntTitle'", TextView.class);
    target.infoEventLayout = Utils.findRequiredViewAsType(source, R.id.info_event_layout, "field 'infoEventLayout'", LinearLayout.class);
    target.infoSubstageTv = Utils.findRequiredViewAsType(source, R.id.substage_tv, "field 'infoSubstageTv'", TextView.class);
    target.infoSubstageLayout = Utils.findRequiredViewAsType(source, R.id.info_substage_layout, "field 'infoSubstageLayout'", LinearLayout.class);
    target.infoFormatTv = Utils.findRequiredViewAsType(source, R.id.format_tv, "field 'infoFormatTv'", TextView.class);
    target.infoFormatLayout = Utils.findRequiredViewAsType(source, R.id.info_format_layout, "field 'infoFormatLayout'", LinearLayout.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", CircleImageView.class);
    target.tmntInfoLayout = Utils.findRequiredViewAsType(source, R.id.tmnt_info_layout, "field 'tmntInfoLayout'", RelativeLayout.class);
    target.royalePlayerRV = Utils.findRequiredViewAsType(source, R.id.royale_player_rv, "field 'royalePlayerRV'", RecyclerView.class);
    target.txtCountPlayers = Utils.findRequiredViewAsType(source, R.id.txt_count_players, "field 'txtCountPlayers'", TextView.class);
    // The field txtWinner takes the view whose id is txt_first_name, so renaming that id in the
    // layout breaks this binding and not one named after the field.
    target.txtWinner = Utils.findRequiredViewAsType(source, R.id.txt_first_name, "field 'txtWinner'", TextView.class);
    target.txtShowMore = Utils.findRequiredViewAsType(source, R.id.txt_show_more, "field 'txtShowMore'", TextView.class);
    target.videosCardRelLayout = Utils.findRequiredViewAsType(source, R.id.videos_card_rel_layout, "field 'videosCardRelLayout'", RelativeLayout.class);
    target.videosRV = Utils.findRequiredViewAsType(source, R.id.videos_rv, "field 'videosRV'", RecyclerView.class);
    target.streamCardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.stream_card_rel_layout, "field 'streamCardRelativeLayout'", RelativeLayout.class);
    target.streamsCard = Utils.findRequiredViewAsType(source, R.id.streams_card_view, "field 'streamsCard'", CardView.class);
    target.streamsText = Utils.findRequiredViewAsType(source, R.id.streams_text, "field 'streamsText'", TextView.class);
    target.streamsRV = Utils.findRequiredViewAsType(source, R.id.streams_rv, "field 'streamsRV'", RecyclerView.class);
    target.moreStreamsLayout = Utils.findRequiredViewAsType(source, R.id.more_streams_layout, "field 'moreStreamsLayout'", RelativeLayout.class);
    target.remainingStreamsTxt = Utils.findRequiredViewAsType(source, R.id.more_streams_txt, "field 'remainingStreamsTxt'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.infoMatchDateTv = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'infoMatchDateTv'", TextView.class);
    target.txtFormat = Utils.findRequiredViewAsType(source, R.id.txt_format, "field 'txtFormat'", TextView.class);
    target.listBRMatchResults = Utils.findRequiredViewAsType(source, R.id.br_match_results_rv, "field 'listBRMatchResults'", RecyclerView.class);
    target.viewHeadMatchResults = Utils.findRequiredViewAsType(source, R.id.head_match_results, "field 'viewHeadMatchResults'", LinearLayout.class);
    target.txtShowMorePlacement = Utils.findRequiredViewAsType(source, R.id.txt_show_more_placement, "field 'txtShowMorePlacement'", TextView.class);
    target.viewHideSpoiler = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_layout, "field 'viewHideSpoiler'", RelativeLayout.class);
    target.chatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'chatCount'", TextView.class);
    target.joinChatLayout = Utils.findRequiredViewAsType(source, R.id.join_chat_layout, "field 'joinChatLayout'", LinearLayout.class);
  }

  /**
   * Releases the view references so that the fragment no longer holds views from the layout it was
   * bound to.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, because the field is set to null next but
    // the fragment is still needed to clear its view fields.
    BattleRoyaleOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind() fail at the null check above instead of
    // running again.
    this.target = null;

    // After these assignments every bound field on the fragment is null, so fragment code that
    // touches them after unbind() must check for null.
    target.pBar = null;
    target.txtMatchName = null;
    target.timeRemaining = null;
    target.liveIcon = null;
    target.infoStageLayout = null;
    target.tmntTitle = null;
    target.infoEventLayout = null;
    target.infoSubstageTv = null;
    target.infoSubstageLayout = null;
    target.infoFormatTv = null;
    target.infoFormatLayout = null;
    target.gameIcon = null;
    target.tmntInfoLayout = null;
    target.royalePlayerRV = null;
    target.txtCountPlayers = null;
    target.txtWinner = null;
    target.txtShowMore = null;
    target.videosCardRelLayout = null;
    target.videosRV = null;
    target.streamCardRelativeLayout = null;
    target.streamsCard = null;
    target.streamsText = null;
    target.streamsRV = null;
    target.moreStreamsLayout = null;
    target.remainingStreamsTxt = null;
    target.swipeRefresh = null;
    target.infoMatchDateTv = null;
    target.txtFormat = null;
    target.listBRMatchResults = null;
    target.viewHeadMatchResults = null;
    target.txtShowMorePlacement = null;
    target.viewHideSpoiler = null;
    target.chatCount = null;
    target.joinChatLayout = null;
  }
}
