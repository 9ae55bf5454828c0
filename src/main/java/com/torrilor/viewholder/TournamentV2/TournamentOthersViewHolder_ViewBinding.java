/*
 * Fills the six view fields of a TournamentOthersViewHolder from a root view and clears them again
 * on unbind. Each lookup goes through findRequiredViewAsType, which throws with the field's name
 * in the message if the id is absent or the view has the wrong type.
 */
package com.torrilor.viewholder.TournamentV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentOthersViewHolder_ViewBinding implements Unbinder {
  private TournamentOthersViewHolder target;

  public TournamentOthersViewHolder_ViewBinding(TournamentOthersViewHolder target, View source) {
    this.target = target;

    target.tournamentLogo = Utils.findRequiredViewAsType(source, R.id.tournamentLogo, "field 'tournamentLogo'", ImageView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", Button.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.gameIcon, "field 'gameIcon'", ImageView.class);
    target.uplIcon = Utils.findRequiredViewAsType(source, R.id.uplIcon, "field 'uplIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentOthersViewHolder target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, so a second
    // call finds null and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tournamentLogo = null;
    target.tournamentName = null;
    target.follow = null;
    target.date = null;
    target.gameIcon = null;
    target.uplIcon = null;
  }
}
