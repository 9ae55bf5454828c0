/*
 * Connects an OverviewFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each layout id under the given root view through ButterKnife's
 * Utils.findRequiredViewAsType. It writes each typed result straight into a field of the fragment,
 * so those fields must be reachable from this package. The instance keeps the fragment in target,
 * and unbind uses that reference once: it sets every bound field back to null and drops the
 * reference. The call order is construction first, then unbind at most once.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder for one fragment instance, and holds that fragment from
 * construction until unbind. Each view is resolved once, in the constructor, and nothing reads the
 * layout again afterwards. A view added or replaced later under one of these ids is therefore not
 * reflected in the fragment's fields.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. It is non-null from construction until unbind runs, and
   * null afterwards. unbind treats that null as the sign that the binding was already cleared.
   * While it is set, this object keeps the fragment reachable.
   */
  private OverviewFragment target;

  /**
   * Each line passes the root view, a layout id, a field description and the expected view class
   * to Utils.findRequiredViewAsType, and stores the result in the matching field of target. So the layout inflated into
   * source must carry every id listed here. The fields are filled in source order, and no line
   * depends on another, so they can be reordered or regrouped freely.
   */
  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    // Stored before any lookup. If a lookup below throws, the caller never receives this object,
    // and the fragment fields already assigned by earlier lines stay assigned, because nothing
    // here rolls them back.
    this.target = target;

    // findRequiredViewAsType searches below source for the id and casts the match to the given
    // class. A missing id, or a view of an unrelated class, ends the whole constructor with an
    // IllegalStateException whose message includes the quoted field description, so each
    // description names its own field to make the failure traceable.
    target.substageTitle = Utils.findRequiredViewAsType(source, R.id.substage_title, "field 'substageTitle'", TextView.class);
    target.competitorOneLogo = Utils.findRequiredViewAsType(source, R.id.competitor_one_image, "field 'competitorOneLogo'", ImageView.class);
    target.competitorTwoLogo = Utils.findRequiredViewAsType(source, R.id.competitor_two_image, "field 'competitorTwoLogo'", ImageView.class);
    target.competitorOneScore = Utils.findRequiredViewAsType(source, R.id.competitor_one_score, "field 'competitorOneScore'", TextView.class);
    target.competitorTwoScore = Utils.findRequiredViewAsType(source, R.id.competitor_two_score, "field 'competitorTwoScore'", TextView.class);
    target.competitorOneName = Utils.findRequiredViewAsType(source, R.id.competitor_one_name, "field 'competitorOneName'", TextView.class);
    target.competitorTwoName = Utils.findRequiredViewAsType(source, R.id.competitor_two_name, "field 'competitorTwoName'", TextView.class);
    // The class argument fixes both the runtime check and the static type of the result. The
    // element at live_icon may be an ImageView or any subclass of it, and the field it is stored
    // in must accept an ImageView.
    target.liveIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'liveIcon'", ImageView.class);
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.time_remaining_text, "field 'timeRemaining'", TextView.class);
    target.tournamentImage = Utils.findRequiredViewAsType(source, R.id.tournament_image, "field 'tournamentImage'", ImageView.class);
    // Only the RecyclerView itself is fetched; nothing here attaches an adapter or a layout
    // manager to it.
    target.streamsRV = Utils.findRequiredViewAsType(source, R.id.streams_rv, "field 'streamsRV'", RecyclerView.class);
    target.rosterRV = Utils.findRequiredViewAsType(source, R.id.roster_rv, "field 'rosterRV'", RecyclerView.class);
    // Cards are bound as CardView, while the *_card_rel_layout ids further down are bound as
    // separate RelativeLayout fields. Changing one of those ids therefore affects only its own
    // binding, not the card's.
    target.streamsCard = Utils.findRequiredViewAsType(source, R.id.streams_card_view, "field 'streamsCard'", CardView.class);
    target.bestOf = Utils.findRequiredViewAsType(source, R.id.best_of, "field 'bestOf'", TextView.class);
    target.streamsText = Utils.findRequiredViewAsType(source, R.id.streams_text, "field 'streamsText'", TextView.class);
    target.formText = Utils.findRequiredViewAsType(source, R.id.form_textview, "field 'formText'", TextView.class);
    target.rosterText = Utils.findRequiredViewAsType(source, R.id.roster_tv, "field 'rosterText'", TextView.class);
    // The five form views for each competitor are separate required ids rather than a collection.
    // Removing any one of them from the layout makes binding fail here, instead of leaving a
    // shorter row.
    target.competitorOneFormOne = Utils.findRequiredViewAsType(source, R.id.competitor_one_form_one, "field 'competitorOneFormOne'", TextView.class);
    target.competitorOneFormTwo = Utils.findRequiredViewAsType(source, R.id.competitor_one_form_two, "field 'competitorOneFormTwo'", TextView.class);
    target.competitorOneFormThree = Utils.findRequiredViewAsType(source, R.id.competitor_one_form_three, "field 'competitorOneFormThree'", TextView.class);
    target.competitorOneFormFour = Utils.findRequiredViewAsType(source, R.id.competitor_one_form_four, "field 'competitorOneFormFour'", TextView.class);
    target.competitorOneFormFive = Utils.findRequiredViewAsType(source, R.id.competitor_one_form_five, "field 'competitorOneFormFive'", TextView.class);
    target.competitorTwoFormOne = Utils.findRequiredViewAsType(source, R.id.competitor_two_form_one, "field 'competitorTwoFormOne'", TextView.class);
    target.competitorTwoFormTwo = Utils.findRequiredViewAsType(source, R.id.competitor_two_form_two, "field 'competitorTwoFormTwo'", TextView.class);
    target.competitorTwoFormThree = Utils.findRequiredViewAsType(source, R.id.competitor_two_form_three, "field 'competitorTwoFormThree'", TextView.class);
    target.competitorTwoFormFour = Utils.findRequiredViewAsType(source, R.id.competitor_two_form_four, "field 'competitorTwoFormFour'", TextView.class);
    target.competitorTwoFormFive = Utils.findRequiredViewAsType(source, R.id.competitor_two_form_five, "field 'competitorTwoFormFive'", TextView.class);
    // CircleImageView comes from the de.hdodenhof library. The element at this id must be that
    // class or a subclass, because a plain ImageView fails the type check.
    target.competitorOneFormIV = Utils.findRequiredViewAsType(source, R.id.form_competitor_one_image, "field 'competitorOneFormIV'", CircleImageView.class);
    target.competitorTwoFormIV = Utils.findRequiredViewAsType(source, R.id.form_competitor_two_image, "field 'competitorTwoFormIV'", CircleImageView.class);
    target.pastMeetingRV = Utils.findRequiredViewAsType(source, R.id.past_encounter_rv, "field 'pastMeetingRV'", RecyclerView.class);
    // RelativeLayout is requested, so the element at past_meeting_text_layout must be a
    // RelativeLayout. The fragment field must also be declared as RelativeLayout or a supertype of
    // it, or this assignment does not compile.
    target.pastMeetingText = Utils.findRequiredViewAsType(source, R.id.past_meeting_text_layout, "field 'pastMeetingText'", RelativeLayout.class);
    target.rosterHeading = Utils.findRequiredViewAsType(source, R.id.roster_heading_layout, "field 'rosterHeading'", RelativeLayout.class);
    target.pastMeetingTV = Utils.findRequiredViewAsType(source, R.id.past_meeting_tv, "field 'pastMeetingTV'", TextView.class);
    target.formCard = Utils.findRequiredViewAsType(source, R.id.form_card_view, "field 'formCard'", CardView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pBar'", ProgressBar.class);
    target.hyphen = Utils.findRequiredViewAsType(source, R.id.hyphen, "field 'hyphen'", TextView.class);
    target.rosterCard = Utils.findRequiredViewAsType(source, R.id.roster_card_view, "field 'rosterCard'", CardView.class);
    target.matchDetailRootLayout = Utils.findRequiredViewAsType(source, R.id.match_detail_root_layout, "field 'matchDetailRootLayout'", RelativeLayout.class);
    target.pastMatchesCard = Utils.findRequiredViewAsType(source, R.id.past_encounter_card_view, "field 'pastMatchesCard'", CardView.class);
    // Only the view is fetched. Registering a refresh listener on this SwipeRefreshLayout happens
    // outside this class.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.imageTextOne = Utils.findRequiredViewAsType(source, R.id.competitor_one_image_text, "field 'imageTextOne'", TextView.class);
    target.imageTextTwo = Utils.findRequiredViewAsType(source, R.id.competitor_two_image_text, "field 'imageTextTwo'", TextView.class);
    target.formImageTextOne = Utils.findRequiredViewAsType(source, R.id.form_one_image_text, "field 'formImageTextOne'", TextView.class);
    target.formImageTextTwo = Utils.findRequiredViewAsType(source, R.id.form_two_image_text, "field 'formImageTextTwo'", TextView.class);
    // The id resource is written in camel case here (scrollView), unlike most ids in this file. A
    // layout search for a snake-case form will not find it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The id and the field name differ here: competitor_one_marker feeds competitorOneVoter, and
    // competitor_two_marker and tie_marker follow the same pattern. Renaming one side does not
    // rename the other, so the layout and this mapping must be changed together.
    target.competitorOneVoter = Utils.findRequiredViewAsType(source, R.id.competitor_one_marker, "field 'competitorOneVoter'", LinearLayout.class);
    target.competitorTwoVoter = Utils.findRequiredViewAsType(source, R.id.competitor_two_marker, "field 'competitorTwoVoter'", LinearLayout.class);
    target.tieVoterParentLayout = Utils.findRequiredViewAsType(source, R.id.tie_vote_parent_layout, "field 'tieVoterParentLayout'", LinearLayout.class);
    target.tieVoter = Utils.findRequiredViewAsType(source, R.id.tie_marker, "field 'tieVoter'", LinearLayout.class);
    target.graphLayout = Utils.findRequiredViewAsType(source, R.id.graph_layout, "field 'graphLayout'", RelativeLayout.class);
    target.graphCard = Utils.findRequiredViewAsType(source, R.id.graph_card_view, "field 'graphCard'", CardView.class);
    target.competitorVoteLayout = Utils.findRequiredViewAsType(source, R.id.competitor_vote_layout, "field 'competitorVoteLayout'", LinearLayout.class);
    target.voteCountLayout = Utils.findRequiredViewAsType(source, R.id.vote_count_layout, "field 'voteCountLayout'", RelativeLayout.class);
    target.competitorOneLegendTV = Utils.findRequiredViewAsType(source, R.id.legend_competitor_one, "field 'competitorOneLegendTV'", TextView.class);
    target.competitorTwoLegendTV = Utils.findRequiredViewAsType(source, R.id.legend_competitor_two, "field 'competitorTwoLegendTV'", TextView.class);
    target.tieLegendTV = Utils.findRequiredViewAsType(source, R.id.legend_tie, "field 'tieLegendTV'", TextView.class);
    target.voteOnePercentTV = Utils.findRequiredViewAsType(source, R.id.vote_one_percent, "field 'voteOnePercentTV'", TextView.class);
    target.tiePercentTV = Utils.findRequiredViewAsType(source, R.id.tie_percent, "field 'tiePercentTV'", TextView.class);
    target.voteTwoPercentTV = Utils.findRequiredViewAsType(source, R.id.vote_2_percent, "field 'voteTwoPercentTV'", TextView.class);
    target.competitorOneVoteTV = Utils.findRequiredViewAsType(source, R.id.competitor_one_votes, "field 'competitorOneVoteTV'", TextView.class);
    target.competitorTwoVoteTV = Utils.findRequiredViewAsType(source, R.id.competitor_two_votes, "field 'competitorTwoVoteTV'", TextView.class);
    target.tieVoteTV = Utils.findRequiredViewAsType(source, R.id.tie_votes, "field 'tieVoteTV'", TextView.class);
    target.totalVoteCountLayout = Utils.findRequiredViewAsType(source, R.id.competitor_vote_count_layout, "field 'totalVoteCountLayout'", LinearLayout.class);
    target.graphHeadTV = Utils.findRequiredViewAsType(source, R.id.graph_heading, "field 'graphHeadTV'", TextView.class);
    target.totalVoteCount = Utils.findRequiredViewAsType(source, R.id.total_votes, "field 'totalVoteCount'", TextView.class);
    // first_layout is stored in headerLayout. Any layout edit that moves the first_layout id
    // changes what headerLayout points to.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'headerLayout'", RelativeLayout.class);
    target.graphCardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.graph_card_rel_layout, "field 'graphCardRelativeLayout'", RelativeLayout.class);
    target.streamCardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.stream_card_rel_layout, "field 'streamCardRelativeLayout'", RelativeLayout.class);
    target.rosterCardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.roster_card_rel_layout, "field 'rosterCardRelativeLayout'", RelativeLayout.class);
    target.formCardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.form_card_rel_layout, "field 'formCardRelativeLayout'", RelativeLayout.class);
    target.pastMatchesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.past_encounter_rel_layout, "field 'pastMatchesRelativeLayout'", RelativeLayout.class);
    target.competitorOneFav = Utils.findRequiredViewAsType(source, R.id.competitor_one_fav, "field 'competitorOneFav'", ImageView.class);
    target.competitorTwoFav = Utils.findRequiredViewAsType(source, R.id.competitor_two_fav, "field 'competitorTwoFav'", ImageView.class);
    target.hideSpoilerIcon = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_icon, "field 'hideSpoilerIcon'", ImageView.class);
    // The bare ids competitor_one and competitor_two feed the preMeet image fields. The
    // competitor_one_image and competitor_two_image ids near the top feed the logos. The lookup
    // returns the first view carrying an id under source, so these ids must stay distinct for the
    // two fields to get different views.
    target.preMeetCompetitorOneIV = Utils.findRequiredViewAsType(source, R.id.competitor_one, "field 'preMeetCompetitorOneIV'", ImageView.class);
    target.preMeetCompetitorTwoIV = Utils.findRequiredViewAsType(source, R.id.competitor_two, "field 'preMeetCompetitorTwoIV'", ImageView.class);
    target.preMeetTeamOneWinCount = Utils.findRequiredViewAsType(source, R.id.competitor_one_win_count, "field 'preMeetTeamOneWinCount'", TextView.class);
    target.preMeetTeamTwoWinCount = Utils.findRequiredViewAsType(source, R.id.competitor_two_win_count, "field 'preMeetTeamTwoWinCount'", TextView.class);
    target.preMeetTieCount = Utils.findRequiredViewAsType(source, R.id.tie_count, "field 'preMeetTieCount'", TextView.class);
    target.compOnePlaceHolderText = Utils.findRequiredViewAsType(source, R.id.placeholder_one_text, "field 'compOnePlaceHolderText'", TextView.class);
    target.compTwoPlaceHolderText = Utils.findRequiredViewAsType(source, R.id.placeholder_two_text, "field 'compTwoPlaceHolderText'", TextView.class);
    target.tmntInfoLayout = Utils.findRequiredViewAsType(source, R.id.tmnt_info_layout, "field 'tmntInfoLayout'", RelativeLayout.class);
    target.tmntTitle = Utils.findRequiredViewAsType(source, R.id.tmnt_title, "field 'tmntTitle'", TextView.class);
    target.stageTitle = Utils.findRequiredViewAsType(source, R.id.stage_title, "field 'stageTitle'", TextView.class);
    target.mapsCardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.maps_card_rel_layout, "field 'mapsCardRelativeLayout'", RelativeLayout.class);
    target.mapsCardTitle = Utils.findRequiredViewAsType(source, R.id.maps_card_title, "field 'mapsCardTitle'", TextView.class);
    target.mapsRV = Utils.findRequiredViewAsType(source, R.id.maps_RV, "field 'mapsRV'", RecyclerView.class);
    // Like every lookup in this constructor, test_series_id is required, since no optional variant
    // is used. Every layout variant that inflates this fragment's view must therefore contain it.
    target.testSeriesId = Utils.findRequiredViewAsType(source, R.id.test_series_id, "field 'testSeriesId'", TextView.class);
    target.videosRV = Utils.findRequiredViewAsType(source, R.id.videos_rv, "field 'videosRV'", RecyclerView.class);
    target.videosCardRelLayout = Utils.findRequiredViewAsType(source, R.id.videos_card_rel_layout, "field 'videosCardRelLayout'", RelativeLayout.class);
    target.videosCardTitle = Utils.findRequiredViewAsType(source, R.id.videos_card_title, "field 'videosCardTitle'", TextView.class);
    target.graphCompOneIV = Utils.findRequiredViewAsType(source, R.id.vote_graph_comp_one_image, "field 'graphCompOneIV'", ImageView.class);
    target.graphCompTwoIV = Utils.findRequiredViewAsType(source, R.id.vote_graph_comp_two_image, "field 'graphCompTwoIV'", ImageView.class);
    target.tieGraphIV = Utils.findRequiredViewAsType(source, R.id.graph_tie_image, "field 'tieGraphIV'", ImageView.class);
    target.moreStreamsLayout = Utils.findRequiredViewAsType(source, R.id.more_streams_layout, "field 'moreStreamsLayout'", RelativeLayout.class);
    target.remainingStreamsTxt = Utils.findRequiredViewAsType(source, R.id.more_streams_txt, "field 'remainingStreamsTxt'", TextView.class);
    target.morePastMeetingTxt = Utils.findRequiredViewAsType(source, R.id.more_matches_txt, "field 'morePastMeetingTxt'", TextView.class);
    target.pastMeetingMoreTxtLayout = Utils.findRequiredViewAsType(source, R.id.more_past_meetings_layout, "field 'pastMeetingMoreTxtLayout'", RelativeLayout.class);
    // The second competitor's background is looked up before the first one's. The order has no
    // effect, because each call only reads the view tree and writes one field.
    target.competitorTwoBlackBackground = Utils.findRequiredViewAsType(source, R.id.competitor_two_black_background, "field 'competitorTwoBlackBackground'", CircleImageView.class);
    target.competitorOneBlackBackground = Utils.findRequiredViewAsType(source, R.id.competitor_one_black_background, "field 'competitorOneBlackBackground'", CircleImageView.class);
    target.compOneCountryFlag = Utils.findRequiredViewAsType(source, R.id.comp_one_country_flag, "field 'compOneCountryFlag'", ImageView.class);
    target.compTwoCountryFlag = Utils.findRequiredViewAsType(source, R.id.comp_two_country_flag, "field 'compTwoCountryFlag'", ImageView.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'infoTxt'", TextView.class);
    target.voteOneTopPercentTv = Utils.findRequiredViewAsType(source, R.id.vote_one_top_percent, "field 'voteOneTopPercentTv'", TextView.class);
    target.tieTopPercent = Utils.findRequiredViewAsType(source, R.id.tie_top_percent, "field 'tieTopPercent'", TextView.class);
    target.voteTwoTopPercent = Utils.findRequiredViewAsType(source, R.id.vote_two_top_percent, "field 'voteTwoTopPercent'", TextView.class);
    target.infoMatchDateTv = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'infoMatchDateTv'", TextView.class);
    target.infoStageTv = Utils.findRequiredViewAsType(source, R.id.stage_tv, "field 'infoStageTv'", TextView.class);
    target.infoSubstageTv = Utils.findRequiredViewAsType(source, R.id.substage_tv, "field 'infoSubstageTv'", TextView.class);
    target.infoFormatTv = Utils.findRequiredViewAsType(source, R.id.format_tv, "field 'infoFormatTv'", TextView.class);
    target.infoMatchDateTxt = Utils.findRequiredViewAsType(source, R.id.info_match_date_txt, "field 'infoMatchDateTxt'", TextView.class);
    target.infoTmntTitleTxt = Utils.findRequiredViewAsType(source, R.id.info_tmnt_title_txt, "field 'infoTmntTitleTxt'", TextView.class);
    target.infoStagetxt = Utils.findRequiredViewAsType(source, R.id.info_stage_tv_txt, "field 'infoStagetxt'", TextView.class);
    target.infoSubstageTxt = Utils.findRequiredViewAsType(source, R.id.info_substage_tv_txt, "field 'infoSubstageTxt'", TextView.class);
    target.infoFormatTxt = Utils.findRequiredViewAsType(source, R.id.info_format_txt, "field 'infoFormatTxt'", TextView.class);
    target.infoMatchDateLayout = Utils.findRequiredViewAsType(source, R.id.info_match_date_layout, "field 'infoMatchDateLayout'", LinearLayout.class);
    target.infoEventLayout = Utils.findRequiredViewAsType(source, R.id.info_event_layout, "field 'infoEventLayout'", LinearLayout.class);
    target.infoStageLayout = Utils.findRequiredViewAsType(source, R.id.info_stage_layout, "field 'infoStageLayout'", LinearLayout.class);
    target.infoSubstageLayout = Utils.findRequiredViewAsType(source, R.id.info_substage_layout, "field 'infoSubstageLayout'", LinearLayout.class);
    target.infoFormatLayout = Utils.findRequiredViewAsType(source, R.id.info_format_layout, "field 'infoFormatLayout'", LinearLayout.class);
    target.bettingCardTitle = Utils.findRequiredViewAsType(source, R.id.betting_card_title, "field 'bettingCardTitle'", TextView.class);
    target.bettingRV = Utils.findRequiredViewAsType(source, R.id.betting_rv, "field 'bettingRV'", RecyclerView.class);
    target.bettingCardRelLayout = Utils.findRequiredViewAsType(source, R.id.betting_rel_layout, "field 'bettingCardRelLayout'", RelativeLayout.class);
    target.predictionInfoLayout = Utils.findRequiredViewAsType(source, R.id.prediction_info_layout, "field 'predictionInfoLayout'", RelativeLayout.class);
    target.predictionLeftText = Utils.findRequiredViewAsType(source, R.id.prediction_left_text, "field 'predictionLeftText'", TextView.class);
    target.predictionLeftValue = Utils.findRequiredViewAsType(source, R.id.prediction_left_value, "field 'predictionLeftValue'", TextView.class);
    target.predictionMiddleText = Utils.findRequiredViewAsType(source, R.id.prediction_middle_text, "field 'predictionMiddleText'", TextView.class);
    target.predictionMiddleValue = Utils.findRequiredViewAsType(source, R.id.prediction_middle_value, "field 'predictionMiddleValue'", TextView.class);
    target.predictionRightText = Utils.findRequiredViewAsType(source, R.id.prediction_right_text, "field 'predictionRightText'", TextView.class);
    target.predictionRightValue = Utils.findRequiredViewAsType(source, R.id.prediction_right_value, "field 'predictionRightValue'", TextView.class);
    target.compOnePredictionPercent = Utils.findRequiredViewAsType(source, R.id.comp_one_prediction_percent, "field 'compOnePredictionPercent'", TextView.class);
    target.compTwoPredictionPercent = Utils.findRequiredViewAsType(source, R.id.comp_two_prediction_percent, "field 'compTwoPredictionPercent'", TextView.class);
    target.deviceUserPredictionText = Utils.findRequiredViewAsType(source, R.id.device_user_prediction_text, "field 'deviceUserPredictionText'", TextView.class);
    target.userPredictionLayout = Utils.findRequiredViewAsType(source, R.id.user_prediction_layout, "field 'userPredictionLayout'", RelativeLayout.class);
    target.predictionGameIcon = Utils.findRequiredViewAsType(source, R.id.prediction_game_icon, "field 'predictionGameIcon'", CircleImageView.class);
    // AppCompatImageView is requested instead of ImageView. The type check applies to the inflated
    // object, so the view found must be an AppCompatImageView instance at runtime.
    target.competitorOnePreArrow = Utils.findRequiredViewAsType(source, R.id.competitor_one_predicted, "field 'competitorOnePreArrow'", AppCompatImageView.class);
    target.competitorTwoPreArrow = Utils.findRequiredViewAsType(source, R.id.competitor_two_predicted, "field 'competitorTwoPreArrow'", AppCompatImageView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", CircleImageView.class);
    target.predictionSeason = Utils.findRequiredViewAsType(source, R.id.prediction_season, "field 'predictionSeason'", TextView.class);
    target.chatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'chatCount'", TextView.class);
    target.joinChatLayout = Utils.findRequiredViewAsType(source, R.id.join_chat_layout, "field 'joinChatLayout'", LinearLayout.class);
    target.imgCorner = Utils.findRequiredViewAsType(source, R.id.img_corner, "field 'imgCorner'", ImageView.class);
    // The short id fab is stored in btnFab and cast to the Material components
    // FloatingActionButton.
    target.btnFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'btnFab'", FloatingActionButton.class);
    target.txtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'txtReward'", TextView.class);
    target.viewReward = Utils.findRequiredViewAsType(source, R.id.view_reward, "field 'viewReward'", RelativeLayout.class);
    target.txtPredictionBottomLeft = Utils.findRequiredViewAsType(source, R.id.prediction_bottomtxt_left, "field 'txtPredictionBottomLeft'", TextView.class);
    target.txtPredictionBottomRight = Utils.findRequiredViewAsType(source, R.id.prediction_bottomtxt_right, "field 'txtPredictionBottomRight'", TextView.class);
    target.viewBottomVote = Utils.findRequiredViewAsType(source, R.id.view_bottom_vote, "field 'viewBottomVote'", RelativeLayout.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
    // The TabLayout and the ViewPager are bound as two independent fields. Nothing in this class
    // links the tabs to the pages.
    target.pbpTabs = Utils.findRequiredViewAsType(source, R.id.pbp_tabs, "field 'pbpTabs'", TabLayout.class);
    target.pbpPager = Utils.findRequiredViewAsType(source, R.id.pbp_viewpager, "field 'pbpPager'", ViewPager.class);
    target.viewPBPTab = Utils.findRequiredViewAsType(source, R.id.view_pbp_tab, "field 'viewPBPTab'", CoordinatorLayout.class);
    target.txtTopComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtTopComment'", TextView.class);
    // Generic ids such as username, img_profile and txt_comment feed the top-comment fields. If
    // another part of the layout reuses one of them, this field receives whichever matching view
    // the lookup finds first under source.
    target.txtCommentUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'txtCommentUsername'", TextView.class);
    target.imgTopcommentProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgTopcommentProfile'", CircleImageView.class);
    target.viewAllComments = Utils.findRequiredViewAsType(source, R.id.view_all_comments, "field 'viewAllComments'", RelativeLayout.class);
    target.txtHeadTopComment = Utils.findRequiredViewAsType(source, R.id.txt_top_comment, "field 'txtHeadTopComment'", TextView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.gif_files, "field 'imgGif'", ImageView.class);
    target.rootTopComment = Utils.findRequiredViewAsType(source, R.id.root_top_comment, "field 'rootTopComment'", RelativeLayout.class);
    target.txtVote = Utils.findRequiredViewAsType(source, R.id.txt_vote, "field 'txtVote'", TextView.class);
    target.pbpRoot = Utils.findRequiredViewAsType(source, R.id.pbpRoot, "field 'pbpRoot'", RelativeLayout.class);
    // changeButton is the last lookup. A failure at any earlier line leaves this field and every
    // later one unassigned, with no rollback of the fields already set.
    target.changeButton = Utils.findRequiredViewAsType(source, R.id.changeButton, "field 'changeButton'", Button.class);
  }

  /**
   * Drops the fragment's references to the bound views. The fragment's fields then read as null
   * until a new binding object is constructed.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared on the next step, while the resets below
    // still need the fragment.
    OverviewFragment target = this.target;
    // A second call on the same binding object fails here with an IllegalStateException rather
    // than doing nothing. Each binding object must therefore be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets. From here on this object no longer keeps the fragment
    // reachable, and any further call hits the check above.
    this.target = null;

    // Each field assigned in the constructor is reset here, one line per binding and in the same
    // order. Adding a binding means adding both a lookup above and a reset here; a field left out
    // would keep its view reachable after unbind.
    target.substageTitle = null;
    target.competitorOneLogo = null;
    target.competitorTwoLogo = null;
    target.competitorOneScore = null;
    target.competitorTwoScore = null;
    target.competitorOneName = null;
    target.competitorTwoName = null;
    target.liveIcon = null;
    target.timeRemaining = null;
    target.tournamentImage = null;
    // Setting the RecyclerView fields to null only drops the fragment's references. Any adapter or
    // listener already set on those views stays attached to them.
    target.streamsRV = null;
    target.rosterRV = null;
    target.streamsCard = null;
    target.bestOf = null;
    target.streamsText = null;
    target.formText = null;
    target.rosterText = null;
    target.competitorOneFormOne = null;
    target.competitorOneFormTwo = null;
    target.competitorOneFormThree = null;
    target.competitorOneFormFour = null;
    target.competitorOneFormFive = null;
    target.competitorTwoFormOne = null;
    target.competitorTwoFormTwo = null;
    target.competitorTwoFormThree = null;
    target.competitorTwoFormFour = null;
    target.competitorTwoFormFive = null;
    target.competitorOneFormIV = null;
    target.competitorTwoFormIV = null;
    target.pastMeetingRV = null;
    target.pastMeetingText = null;
    target.rosterHeading = null;
    target.pastMeetingTV = null;
    target.formCard = null;
    target.pBar = null;
    target.hyphen = null;
    target.rosterCard = null;
    target.matchDetailRootLayout = null;
    target.pastMatchesCard = null;
    // Only the field is cleared; the SwipeRefreshLayout view itself and any listener on it are
    // left untouched.
    target.swipeRefresh = null;
    target.imageTextOne = null;
    target.imageTextTwo = null;
    target.formImageTextOne = null;
    target.formImageTextTwo = null;
    target.scrollView = null;
    target.competitorOneVoter = null;
    target.competitorTwoVoter = null;
    target.tieVoterParentLayout = null;
    target.tieVoter = null;
    target.graphLayout = null;
    target.graphCard = null;
    target.competitorVoteLayout = null;
    target.voteCountLayout = null;
    target.competitorOneLegendTV = null;
    target.competitorTwoLegendTV = null;
    target.tieLegendTV = null;
    target.voteOnePercentTV = null;
    target.tiePercentTV = null;
    target.voteTwoPercentTV = null;
    target.competitorOneVoteTV = null;
    target.competitorTwoVoteTV = null;
    target.tieVoteTV = null;
    target.totalVoteCountLayout = null;
    target.graphHeadTV = null;
    target.totalVoteCount = null;
    target.headerLayout = null;
    target.graphCardRelativeLayout = null;
    target.streamCardRelativeLayout = null;
    target.rosterCardRelativeLayout = null;
    target.formCardRelativeLayout = null;
    target.pastMatchesRelativeLayout = null;
    target.competitorOneFav = null;
    target.competitorTwoFav = null;
    target.hideSpoilerIcon = null;
    target.preMeetCompetitorOneIV = null;
    target.preMeetCompetitorTwoIV = null;
    target.preMeetTeamOneWinCount = null;
    target.preMeetTeamTwoWinCount = null;
    target.preMeetTieCount = null;
    target.compOnePlaceHolderText = null;
    target.compTwoPlaceHolderText = null;
    target.tmntInfoLayout = null;
    target.tmntTitle = null;
    target.stageTitle = null;
    target.mapsCardRelativeLayout = null;
    target.mapsCardTitle = null;
    target.mapsRV = null;
    target.testSeriesId = null;
    target.videosRV = null;
    target.videosCardRelLayout = null;
    target.videosCardTitle = null;
    target.graphCompOneIV = null;
    target.graphCompTwoIV = null;
    target.tieGraphIV = null;
    target.moreStreamsLayout = null;
    target.remainingStreamsTxt = null;
    target.morePastMeetingTxt = null;
    target.pastMeetingMoreTxtLayout = null;
    target.competitorTwoBlackBackground = null;
    target.competitorOneBlackBackground = null;
    target.compOneCountryFlag = null;
    target.compTwoCountryFlag = null;
    target.infoTxt = null;
    target.voteOneTopPercentTv = null;
    target.tieTopPercent = null;
    target.voteTwoTopPercent = null;
    target.infoMatchDateTv = null;
    target.infoStageTv = null;
    target.infoSubstageTv = null;
    target.infoFormatTv = null;
    target.infoMatchDateTxt = null;
    target.infoTmntTitleTxt = null;
    target.infoStagetxt = null;
    target.infoSubstageTxt = null;
    target.infoFormatTxt = null;
    target.infoMatchDateLayout = null;
    target.infoEventLayout = null;
    target.infoStageLayout = null;
    target.infoSubstageLayout = null;
    target.infoFormatLayout = null;
    target.bettingCardTitle = null;
    target.bettingRV = null;
    target.bettingCardRelLayout = null;
    target.predictionInfoLayout = null;
    target.predictionLeftText = null;
    target.predictionLeftValue = null;
    target.predictionMiddleText = null;
    target.predictionMiddleValue = null;
    target.predictionRightText = null;
    target.predictionRightValue = null;
    target.compOnePredictionPercent = null;
    target.compTwoPredictionPercent = null;
    target.deviceUserPredictionText = null;
    target.userPredictionLayout = null;
    target.predictionGameIcon = null;
    target.competitorOnePreArrow = null;
    target.competitorTwoPreArrow = null;
    target.gameIcon = null;
    target.predictionSeason = null;
    target.chatCount = null;
    target.joinChatLayout = null;
    target.imgCorner = null;
    target.btnFab = null;
    target.txtReward = null;
    target.viewReward = null;
    target.txtPredictionBottomLeft = null;
    target.txtPredictionBottomRight = null;
    target.viewBottomVote = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
    // Nulling pbpTabs and pbpPager removes the fragment's references only. It does not detach an
    // adapter from the pager or the tabs from each other.
    target.pbpTabs = null;
    target.pbpPager = null;
    target.viewPBPTab = null;
    target.txtTopComment = null;
    target.txtCommentUsername = null;
    target.imgTopcommentProfile = null;
    target.viewAllComments = null;
    target.txtHeadTopComment = null;
    target.imgGif = null;
    target.rootTopComment = null;
    target.txtVote = null;
    target.pbpRoot = null;
    // The last reset, matching the last lookup in the constructor. After this line the fragment
    // holds none of the views this class bound.
    target.changeButton = null;
  }
}
