/*
 * Wires the views of a screen made of labelled switch rows, plus its progress, back, offline and
 * retry views, into fields of a PushNotificationActivity, and later detaches them. The constructor
 * looks up each view by resource id under a given root view and stores it, cast to the field's
 * widget type, on the activity. unbind undoes this by setting the same fields to null. The
 * activity reference is the only state kept, and it also records whether the binding is still
 * live, so each instance can be unbound just once.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PushNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind call; unbind checks it to detect a
   * second call.
   */
  private PushNotificationActivity target;

  /**
   * The source must be an inflated view tree containing every listed id. The lookups run in order,
   * so if one fails, the fields before it stay assigned and the ones after it are left untouched.
   */
  public PushNotificationActivity_ViewBinding(PushNotificationActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message raised when the id is not found or
    // the view is not of the requested class, so it names the field being bound.
    target.textMatchNotificationHead = Utils.findRequiredViewAsType(source, R.id.text_match_notification_head, "field 'textMatchNotificationHead'", TextView.class);
    // From here the lookups come in triples of row container, label TextView and SwitchCompat
    // toggle, starting with the match reminder row; every later row repeats that order.
    target.matchReminderButtonLayout = Utils.findRequiredViewAsType(source, R.id.match_reminder_button_layout, "field 'matchReminderButtonLayout'", RelativeLayout.class);
    target.matchReminderText = Utils.findRequiredViewAsType(source, R.id.match_reminder_text, "field 'matchReminderText'", TextView.class);
    target.matchReminderButton = Utils.findRequiredViewAsType(source, R.id.match_reminder_button, "field 'matchReminderButton'", SwitchCompat.class);
    target.matchStartButtonLayout = Utils.findRequiredViewAsType(source, R.id.match_start_button_layout, "field 'matchStartButtonLayout'", RelativeLayout.class);
    target.matchStartText = Utils.findRequiredViewAsType(source, R.id.match_start_text, "field 'matchStartText'", TextView.class);
    target.matchStartButton = Utils.findRequiredViewAsType(source, R.id.match_start_button, "field 'matchStartButton'", SwitchCompat.class);
    target.matchScoreUpdateButtonLayout = Utils.findRequiredViewAsType(source, R.id.match_score_update_button_layout, "field 'matchScoreUpdateButtonLayout'", RelativeLayout.class);
    target.matchScoreUpdateText = Utils.findRequiredViewAsType(source, R.id.match_score_update_text, "field 'matchScoreUpdateText'", TextView.class);
    target.matchScoreUpdateButton = Utils.findRequiredViewAsType(source, R.id.match_score_update_button, "field 'matchScoreUpdateButton'", SwitchCompat.class);
    target.matchFinishedButtonLayout = Utils.findRequiredViewAsType(source, R.id.match_finished_button_layout, "field 'matchFinishedButtonLayout'", RelativeLayout.class);
    target.matchFinishedText = Utils.findRequiredViewAsType(source, R.id.match_finished_text, "field 'matchFinishedText'", TextView.class);
    target.matchFinishedButton = Utils.findRequiredViewAsType(source, R.id.match_finished_button, "field 'matchFinishedButton'", SwitchCompat.class);
    // Which view is found depends only on the id passed here; the field name and the id spelling
    // do not have to agree.
    target.videoHightlightsButtonLayout = Utils.findRequiredViewAsType(source, R.id.video_highlights_layout, "field 'videoHightlightsButtonLayout'", RelativeLayout.class);
    target.videoHighlightsText = Utils.findRequiredViewAsType(source, R.id.video_highlights_text, "field 'videoHighlightsText'", TextView.class);
    target.videoHighlightsButton = Utils.findRequiredViewAsType(source, R.id.video_highlights_button, "field 'videoHighlightsButton'", SwitchCompat.class);
    // A header label with no layout or toggle of its own, bound the same way as
    // textMatchNotificationHead and textCommunity.
    target.genearlText = Utils.findRequiredViewAsType(source, R.id.text_general, "field 'genearlText'", TextView.class);
    target.breakingNewsLayout = Utils.findRequiredViewAsType(source, R.id.breaking_news_layout, "field 'breakingNewsLayout'", RelativeLayout.class);
    target.breakingNewsText = Utils.findRequiredViewAsType(source, R.id.breaking_news_text, "field 'breakingNewsText'", TextView.class);
    target.breakingNewsButton = Utils.findRequiredViewAsType(source, R.id.breaking_news_button, "field 'breakingNewsButton'", SwitchCompat.class);
    // Here too the binding follows the trending_post ids, whatever the field is called.
    target.treadingPostLayout = Utils.findRequiredViewAsType(source, R.id.trending_post_layout, "field 'treadingPostLayout'", RelativeLayout.class);
    target.trendingPostText = Utils.findRequiredViewAsType(source, R.id.trending_post_text, "field 'trendingPostText'", TextView.class);
    target.treadingPostButton = Utils.findRequiredViewAsType(source, R.id.trending_post_button, "field 'treadingPostButton'", SwitchCompat.class);
    target.tournamentStartLayout = Utils.findRequiredViewAsType(source, R.id.tournament_start_layout, "field 'tournamentStartLayout'", RelativeLayout.class);
    target.tournamentStartText = Utils.findRequiredViewAsType(source, R.id.tournament_start_text, "field 'tournamentStartText'", TextView.class);
    target.tournamentStartButton = Utils.findRequiredViewAsType(source, R.id.tournament_start_button, "field 'tournamentStartButton'", SwitchCompat.class);
    // The id string is matched exactly as it appears in R, so renaming the resource requires
    // changing this reference too.
    target.bigTournamentAnnouncedLayout = Utils.findRequiredViewAsType(source, R.id.big_new_tournament_annonced_layout, "field 'bigTournamentAnnouncedLayout'", RelativeLayout.class);
    target.bigTournamentAnnouncedText = Utils.findRequiredViewAsType(source, R.id.big_new_tournament_annonced_text, "field 'bigTournamentAnnouncedText'", TextView.class);
    target.bigTournamentAnnouncedButton = Utils.findRequiredViewAsType(source, R.id.big_new_tournament_annonced_button, "field 'bigTournamentAnnouncedButton'", SwitchCompat.class);
    // The community header, followed by the rows for replies, follows, posts by followed users and
    // upvotes.
    target.textCommunity = Utils.findRequiredViewAsType(source, R.id.text_community, "field 'textCommunity'", TextView.class);
    target.repliesToMyPostsLayout = Utils.findRequiredViewAsType(source, R.id.replies_to_my_posts_layout, "field 'repliesToMyPostsLayout'", RelativeLayout.class);
    target.repliesToMyPostsText = Utils.findRequiredViewAsType(source, R.id.replies_to_my_posts_text, "field 'repliesToMyPostsText'", TextView.class);
    target.repliesToMyPostsButton = Utils.findRequiredViewAsType(source, R.id.replies_to_my_posts_button, "field 'repliesToMyPostsButton'", SwitchCompat.class);
    target.someoneFollowsMeLayout = Utils.findRequiredViewAsType(source, R.id.someone_follows_me_layout, "field 'someoneFollowsMeLayout'", RelativeLayout.class);
    target.someoneFollowsMeText = Utils.findRequiredViewAsType(source, R.id.someone_follows_me_text, "field 'someoneFollowsMeText'", TextView.class);
    target.someoneFollowsMeButton = Utils.findRequiredViewAsType(source, R.id.someone_follows_me_button, "field 'someoneFollowsMeButton'", SwitchCompat.class);
    target.followMakePostLayout = Utils.findRequiredViewAsType(source, R.id.follow_make_post_layout, "field 'followMakePostLayout'", RelativeLayout.class);
    target.followMakePostText = Utils.findRequiredViewAsType(source, R.id.follow_make_post_text, "field 'followMakePostText'", TextView.class);
    target.followMakePostButton = Utils.findRequiredViewAsType(source, R.id.follow_make_post_button, "field 'followMakePostButton'", SwitchCompat.class);
    target.someoneUpVoteMyPostLayout = Utils.findRequiredViewAsType(source, R.id.someone_upvote_my_post_layout, "field 'someoneUpVoteMyPostLayout'", RelativeLayout.class);
    target.someoneUpVoteMyPostText = Utils.findRequiredViewAsType(source, R.id.someone_upvote_my_post_text, "field 'someoneUpVoteMyPostText'", TextView.class);
    target.someoneUpVoteMyPostButton = Utils.findRequiredViewAsType(source, R.id.someone_upvote_my_post_button, "field 'someoneUpVoteMyPostButton'", SwitchCompat.class);
    // The lookups after the setting rows bind screen-state views: a progress bar, the back image,
    // the detail container, a large image, and the no-internet, retry and offline views.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The class argument sets the cast; the activity field must be declared as AppCompatImageView
    // or a supertype for this assignment to compile.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailView'", RelativeLayout.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    // viewNoInternet and viewRetry are both RelativeLayout containers, while txtOffline is bound
    // as a plain TextView.
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  /**
   * Detaches every field set in the constructor; call it after the activity no longer needs its
   * views, and no more than once per binding.
   */
  @Override
  public void unbind() {
    // The reference is copied to a local so the fields can still be cleared after this.target is
    // set to null below.
    PushNotificationActivity target = this.target;
    // A second call fails loudly instead of quietly repeating the nulling, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as used, so any later call reaches the exception
    // above.
    this.target = null;

    // From this point the activity's fields no longer refer to the views, and any activity code
    // that reads them afterwards gets null.
    target.textMatchNotificationHead = null;
    target.matchReminderButtonLayout = null;
    target.matchReminderText = null;
    target.matchReminderButton = null;
    target.matchStartButtonLayout = null;
    target.matchStartText = null;
    target.matchStartButton = null;
    target.matchScoreUpdateButtonLayout = null;
    target.matchScoreUpdateText = null;
    target.matchScoreUpdateButton = null;
    target.matchFinishedButtonLayout = null;
    target.matchFinishedText = null;
    target.matchFinishedButton = null;
    // Each nulled field must match one assigned in the constructor; a field bound there but left
    // out here would keep its view after unbind.
    target.videoHightlightsButtonLayout = null;
    target.videoHighlightsText = null;
    target.videoHighlightsButton = null;
    target.genearlText = null;
    target.breakingNewsLayout = null;
    target.breakingNewsText = null;
    target.breakingNewsButton = null;
    target.treadingPostLayout = null;
    target.trendingPostText = null;
    target.treadingPostButton = null;
    target.tournamentStartLayout = null;
    target.tournamentStartText = null;
    target.tournamentStartButton = null;
    target.bigTournamentAnnouncedLayout = null;
    target.bigTournamentAnnouncedText = null;
    target.bigTournamentAnnouncedButton = null;
    // The section headers are cleared like any other field, even though they have no toggle.
    target.textCommunity = null;
    target.repliesToMyPostsLayout = null;
    target.repliesToMyPostsText = null;
    target.repliesToMyPostsButton = null;
    target.someoneFollowsMeLayout = null;
    target.someoneFollowsMeText = null;
    target.someoneFollowsMeButton = null;
    target.followMakePostLayout = null;
    target.followMakePostText = null;
    target.followMakePostButton = null;
    target.someoneUpVoteMyPostLayout = null;
    target.someoneUpVoteMyPostText = null;
    target.someoneUpVoteMyPostButton = null;
    // The screen-state views are cleared in the same order they were bound.
    target.progress = null;
    target.imgBack = null;
    target.detailView = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    // This is the last bound field, so the activity keeps no reference to any view from this
    // binding.
    target.txtOffline = null;
  }
}
