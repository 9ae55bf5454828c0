/*
 * Fills the thirteen view fields of MatchesLiveStreamPagerFragment from an inflated view, and
 * clears them on unbind. Every lookup must find a view of the declared class, or the constructor
 * throws before any later field is assigned. unbind may run only once per binding object.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class MatchesLiveStreamPagerFragment_ViewBinding implements Unbinder {
  private MatchesLiveStreamPagerFragment target;

  public MatchesLiveStreamPagerFragment_ViewBinding(MatchesLiveStreamPagerFragment target,
      View source) {
    this.target = target;

    // The field imgGame is looked up by R.id.img_corner. Field names and ids differ throughout, so
    // the quoted field name in each call is what identifies a failed lookup in the exception
    // message.
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_corner, "field 'imgGame'", AppCompatImageView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", AppCompatImageView.class);
    target.competitorOneImg = Utils.findRequiredViewAsType(source, R.id.competitor_one_image, "field 'competitorOneImg'", AppCompatImageView.class);
    // The view under competitor_one_image_text must be a TextView; a layout that puts an image
    // there makes this line throw.
    target.txtCompetitorOne = Utils.findRequiredViewAsType(source, R.id.competitor_one_image_text, "field 'txtCompetitorOne'", TextView.class);
    target.scoreCompetitorOne = Utils.findRequiredViewAsType(source, R.id.competitor_one_score, "field 'scoreCompetitorOne'", TextView.class);
    target.scoreCompetitorTwo = Utils.findRequiredViewAsType(source, R.id.competitor_two_score, "field 'scoreCompetitorTwo'", TextView.class);
    target.competitorTwoImg = Utils.findRequiredViewAsType(source, R.id.competitor_two_image, "field 'competitorTwoImg'", AppCompatImageView.class);
    target.txtCompetitorTwo = Utils.findRequiredViewAsType(source, R.id.competitor_two_image_text, "field 'txtCompetitorTwo'", TextView.class);
    target.txtCountChat = Utils.findRequiredViewAsType(source, R.id.count_chat, "field 'txtCountChat'", TextView.class);
    target.viewChat = Utils.findRequiredViewAsType(source, R.id.view_chat, "field 'viewChat'", RelativeLayout.class);
    // viewTop and viewChat must be RelativeLayout and viewScore a LinearLayout. The type check
    // accepts these classes or their subclasses.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'viewTop'", RelativeLayout.class);
    target.imgSpoiler = Utils.findRequiredViewAsType(source, R.id.ic_spoiler, "field 'imgSpoiler'", AppCompatImageView.class);
    target.viewScore = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'viewScore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchesLiveStreamPagerFragment target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the destroyed view hierarchy be released while the fragment object
    // itself lives on.
    target.imgGame = null;
    target.bgImage = null;
    target.competitorOneImg = null;
    target.txtCompetitorOne = null;
    target.scoreCompetitorOne = null;
    target.scoreCompetitorTwo = null;
    target.competitorTwoImg = null;
    target.txtCompetitorTwo = null;
    target.txtCountChat = null;
    target.viewChat = null;
    target.viewTop = null;
    target.imgSpoiler = null;
    target.viewScore = null;
  }
}
