/*
 * Binds the views of the tournament-information layout onto fields of
 * TournamentInformationFragment. These cover the info text, the team and staging lists, the date,
 * location, prize and format sections, the stream panel, the logos, a progress bar, the offline
 * overlay and the tournament name. The constructor resolves each id under the given root view and
 * casts it to the declared field type. unbind sets every one of those fields back to null and then
 * blocks any repeat call. The binding lives from one inflated view to the teardown of that view,
 * and a second unbind throws.
 */
package com.torrilor.fragment.tournamentinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is null after unbind, and that null makes a second unbind throw.
   */
  private TournamentInformationFragment target;

  /**
   * source must be the root of the inflated layout, because every id is looked up beneath it. A
   * missing id, or a view of another class than the one requested, ends binding with an
   * IllegalStateException naming the quoted field. Fields assigned before the failing line keep
   * their views, and the ones after it stay unset.
   */
  public TournamentInformationFragment_ViewBinding(TournamentInformationFragment target,
      View source) {
    this.target = target;

    target.tournamentInfo = Utils.findRequiredViewAsType(source, R.id.tournament_info, "field 'tournamentInfo'", TextView.class);
    // Both lists are bound only as RecyclerView instances. This class sets no layout manager or
    // adapter on them.
    target.teamsRV = Utils.findRequiredViewAsType(source, R.id.team_RV, "field 'teamsRV'", RecyclerView.class);
    target.mRvStaging = Utils.findRequiredViewAsType(source, R.id.rv_stagings, "field 'mRvStaging'", RecyclerView.class);
    // Bound as CardView, so the view with this id must be a CardView or a subclass of it.
    target.teamDetailCard = Utils.findRequiredViewAsType(source, R.id.team_detail_card, "field 'teamDetailCard'", CardView.class);
    target.TournamentInfoTV = Utils.findRequiredViewAsType(source, R.id.tournament_info_heading, "field 'TournamentInfoTV'", TextView.class);
    target.prizePoolHead = Utils.findRequiredViewAsType(source, R.id.prize_pool_heading, "field 'prizePoolHead'", TextView.class);
    target.prizePool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prizePool'", TextView.class);
    target.dateHeading = Utils.findRequiredViewAsType(source, R.id.date_heading, "field 'dateHeading'", TextView.class);
    target.locHeading = Utils.findRequiredViewAsType(source, R.id.location_heading, "field 'locHeading'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTV'", TextView.class);
    target.endDateTV = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDateTV'", TextView.class);
    target.participantCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'participantCount'", TextView.class);
    // The scroll container is bound as NestedScrollView, so the layout must use that class or a
    // subclass for scroll_view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.formatHead = Utils.findRequiredViewAsType(source, R.id.format_heading, "field 'formatHead'", TextView.class);
    target.prizeDistributionHead = Utils.findRequiredViewAsType(source, R.id.prize_distribution_head, "field 'prizeDistributionHead'", TextView.class);
    target.prizeDistributionLayout = Utils.findRequiredViewAsType(source, R.id.prize_distribution_layout, "field 'prizeDistributionLayout'", RelativeLayout.class);
    // The three place fields pair with the ids first_place, second_place and third_place.
    // secondPrize and thirdPrize keep their own names in the description strings, and those names
    // are what an error message would show.
    target.firstPlace = Utils.findRequiredViewAsType(source, R.id.first_place, "field 'firstPlace'", TextView.class);
    target.secondPrize = Utils.findRequiredViewAsType(source, R.id.second_place, "field 'secondPrize'", TextView.class);
    target.thirdPrize = Utils.findRequiredViewAsType(source, R.id.third_place, "field 'thirdPrize'", TextView.class);
    target.formatLayout = Utils.findRequiredViewAsType(source, R.id.format_layout, "field 'formatLayout'", RelativeLayout.class);
    target.streamLayout = Utils.findRequiredViewAsType(source, R.id.rel_streams, "field 'streamLayout'", RelativeLayout.class);
    // This field is bound as LinearLayout, while relPrizePool below is a RelativeLayout. Each id
    // must carry exactly the class given here, or the cast check fails.
    target.mainRelPrizePool = Utils.findRequiredViewAsType(source, R.id.prize_pool_layout, "field 'mainRelPrizePool'", LinearLayout.class);
    target.imgStream = Utils.findRequiredViewAsType(source, R.id.img_streams, "field 'imgStream'", ImageView.class);
    target.streamViewersCount = Utils.findRequiredViewAsType(source, R.id.text_stream_viewers, "field 'streamViewersCount'", TextView.class);
    target.relAllParticipants = Utils.findRequiredViewAsType(source, R.id.rel_all_participants, "field 'relAllParticipants'", RelativeLayout.class);
    target.relPrizePool = Utils.findRequiredViewAsType(source, R.id.rel_prize_pool, "field 'relPrizePool'", RelativeLayout.class);
    target.textFirst = Utils.findRequiredViewAsType(source, R.id.text_first, "field 'textFirst'", TextView.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
    target.textThird = Utils.findRequiredViewAsType(source, R.id.text_third, "field 'textThird'", TextView.class);
    target.textLive = Utils.findRequiredViewAsType(source, R.id.text_live, "field 'textLive'", TextView.class);
    target.textAllParticipants = Utils.findRequiredViewAsType(source, R.id.text_all_participants, "field 'textAllParticipants'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    // mProgress reads p_bar, the same id the brackets binding and the matches fragment use for
    // their progress bars.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'mProgress'", ProgressBar.class);
    target.textStagingTitle = Utils.findRequiredViewAsType(source, R.id.txt_staging_title, "field 'textStagingTitle'", TextView.class);
    target.textInformation = Utils.findRequiredViewAsType(source, R.id.text_information, "field 'textInformation'", TextView.class);
    target.textParticipation = Utils.findRequiredViewAsType(source, R.id.participant_txt, "field 'textParticipation'", TextView.class);
    // parentView is bound to root_layout, a different id name from the rootLayout read by the
    // brackets binding.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'parentView'", RelativeLayout.class);
    target.txtFormatInfo = Utils.findRequiredViewAsType(source, R.id.format_info, "field 'txtFormatInfo'", TextView.class);
    // This is a second format heading with its own id, and it is resolved separately from
    // formatHead.
    target.formatHeadBR = Utils.findRequiredViewAsType(source, R.id.format_heading_BR, "field 'formatHeadBR'", TextView.class);
    target.imgNavigationIV = Utils.findRequiredViewAsType(source, R.id.navigation_IV, "field 'imgNavigationIV'", ImageView.class);
    target.imgTournament = Utils.findRequiredViewAsType(source, R.id.tournament_img, "field 'imgTournament'", ImageView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'imgTeam'", ImageView.class);
    // The offline overlay views (img_torrilor_large, view_no_internet, view_retry, txt_offline) are
    // shared by name with the other tournament fragments, so each layout must carry all four ids.
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    // tournamentName reads the id spelled tournamentName in camel case, unlike the snake_case ids
    // above.
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentInformationFragment target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding holds no reference to the fragment while it
    // clears the fields.
    this.target = null;

    // Each field set in the constructor is nulled here, so that fragment code does not keep views
    // from a destroyed layout. Reads after this point see null.
    target.tournamentInfo = null;
    target.teamsRV = null;
    target.mRvStaging = null;
    target.teamDetailCard = null;
    target.TournamentInfoTV = null;
    target.prizePoolHead = null;
    target.prizePool = null;
    target.dateHeading = null;
    target.locHeading = null;
    target.location = null;
    target.dateTV = null;
    target.endDateTV = null;
    target.participantCount = null;
    target.scrollView = null;
    target.formatHead = null;
    target.prizeDistributionHead = null;
    target.prizeDistributionLayout = null;
    target.firstPlace = null;
    target.secondPrize = null;
    target.thirdPrize = null;
    target.formatLayout = null;
    target.streamLayout = null;
    target.mainRelPrizePool = null;
    target.imgStream = null;
    target.streamViewersCount = null;
    target.relAllParticipants = null;
    target.relPrizePool = null;
    target.textFirst = null;
    target.textSecond = null;
    target.textThird = null;
    target.textLive = null;
    target.textAllParticipants = null;
    target.imgLogo = null;
    target.mProgress = null;
    target.textStagingTitle = null;
    target.textInformation = null;
    target.textParticipation = null;
    target.parentView = null;
    target.txtFormatInfo = null;
    target.formatHeadBR = null;
    target.imgNavigationIV = null;
    target.imgTournament = null;
    target.imgTeam = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
    target.tournamentName = null;
  }
}
