/*
 * Fills the twelve view fields of a TournamentPinnedViewHolder from a root view, and clears the
 * same twelve on unbind so the holder drops its view references. Each lookup uses
 * findRequiredViewAsType, which throws with the field's name in the message if the id is missing
 * or the view has another type.
 */
package com.torrilor.viewholder.TournamentV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentPinnedViewHolder_ViewBinding implements Unbinder {
  private TournamentPinnedViewHolder target;

  public TournamentPinnedViewHolder_ViewBinding(TournamentPinnedViewHolder target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.gameIcon, "field 'gameIcon'", ImageView.class);
    target.teamIconOne = Utils.findRequiredViewAsType(source, R.id.teamIconOne, "field 'teamIconOne'", ImageView.class);
    target.teamIconTwo = Utils.findRequiredViewAsType(source, R.id.teamIconTwo, "field 'teamIconTwo'", ImageView.class);
    target.teamIconThree = Utils.findRequiredViewAsType(source, R.id.teamIconThree, "field 'teamIconThree'", ImageView.class);
    // The follow field is found by the followBtn id, so renaming the field or the layout id means
    // changing this line and the holder's annotation together.
    target.follow = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'follow'", Button.class);
    target.teamIconFour = Utils.findRequiredViewAsType(source, R.id.teamIconFour, "field 'teamIconFour'", ImageView.class);
    target.uplIcon = Utils.findRequiredViewAsType(source, R.id.uplIcon, "field 'uplIcon'", ImageView.class);
    target.teamIconFive = Utils.findRequiredViewAsType(source, R.id.teamIconFive, "field 'teamIconFive'", ImageView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.priceAmountTv = Utils.findRequiredViewAsType(source, R.id.priceAmountTv, "field 'priceAmountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentPinnedViewHolder target = this.target;
    // Guards against a second unbind. The target reference is cleared before the fields, so any
    // later call throws instead of nulling the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
    target.gameIcon = null;
    target.teamIconOne = null;
    target.teamIconTwo = null;
    target.teamIconThree = null;
    target.follow = null;
    target.teamIconFour = null;
    target.uplIcon = null;
    target.teamIconFive = null;
    target.tournamentName = null;
    target.dateTv = null;
    target.priceAmountTv = null;
  }
}
