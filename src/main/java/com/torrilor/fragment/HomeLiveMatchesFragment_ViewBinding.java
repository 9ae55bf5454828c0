/*
 * Wires the fragment's annotated view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns the view to the matching
 * field, failing if a view is missing or has another type. unbind nulls every field and the stored
 * target, and a second call throws.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class HomeLiveMatchesFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeLiveMatchesFragment_ViewBinding(HomeLiveMatchesFragment target, View source) {
    // Kept so that unbind knows which fragment to clear; it is the only state this object holds.
    this.target = target;

    // The quoted field name is used in the error message when the id is missing or the view's type
    // does not match.
    target.teamOneIcon = Utils.findRequiredViewAsType(source, R.id.teamOneIcon, "field 'teamOneIcon'", ImageView.class);
    target.teamTwoIcon = Utils.findRequiredViewAsType(source, R.id.teamTwoIcon, "field 'teamTwoIcon'", ImageView.class);
    target.teamOneTitle = Utils.findRequiredViewAsType(source, R.id.teamOneTitle, "field 'teamOneTitle'", TextView.class);
    target.watchNowBtn = Utils.findRequiredViewAsType(source, R.id.watchNowBtn, "field 'watchNowBtn'", Button.class);
    target.scoreBoard = Utils.findRequiredViewAsType(source, R.id.scoreBoard, "field 'scoreBoard'", TextView.class);
    target.viewers = Utils.findRequiredViewAsType(source, R.id.viewers, "field 'viewers'", TextView.class);
    target.chats = Utils.findRequiredViewAsType(source, R.id.chats, "field 'chats'", TextView.class);
    target.teamTwoTitle = Utils.findRequiredViewAsType(source, R.id.teamTwoTitle, "field 'teamTwoTitle'", TextView.class);
    target.leagueIcon = Utils.findRequiredViewAsType(source, R.id.leagueIcon, "field 'leagueIcon'", ImageView.class);
    target.leagueTitle = Utils.findRequiredViewAsType(source, R.id.leagueTitle, "field 'leagueTitle'", TextView.class);
    target.liveButton = Utils.findRequiredViewAsType(source, R.id.liveButton, "field 'liveButton'", Button.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.hideSpoiler = Utils.findRequiredViewAsType(source, R.id.hideSpoiler, "field 'hideSpoiler'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveMatchesFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected while the fragment itself
    // stays alive.
    target.teamOneIcon = null;
    target.teamTwoIcon = null;
    target.teamOneTitle = null;
    target.watchNowBtn = null;
    target.scoreBoard = null;
    target.viewers = null;
    target.chats = null;
    target.teamTwoTitle = null;
    target.leagueIcon = null;
    target.leagueTitle = null;
    target.liveButton = null;
    target.rootLayout = null;
    target.hideSpoiler = null;
  }

  private HomeLiveMatchesFragment target;
}
