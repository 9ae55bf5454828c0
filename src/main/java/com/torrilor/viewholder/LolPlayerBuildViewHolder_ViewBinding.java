/*
 * Looks up each view of a player-build row by its layout id and stores it in the matching field of
 * a LolPlayerBuildViewHolder, then clears those fields again on unbind. The constructor does every
 * lookup at once against the given source view. The Unbinder interface exposes unbind so the owner
 * can drop the references later. Between the two calls the holder's fields point at live views;
 * after unbind they are null and this object no longer refers to the holder, so a second unbind
 * fails.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LolPlayerBuildViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards; unbind reads it to detect a
   * repeated call.
   */
  private LolPlayerBuildViewHolder target;

  /**
   * source is the root view of the row, and every id below must exist inside it with a compatible
   * type. Otherwise the lookup throws an IllegalStateException whose message quotes the field
   * description passed as the third argument, and construction stops at that field.
   */
  public LolPlayerBuildViewHolder_ViewBinding(LolPlayerBuildViewHolder target, View source) {
    this.target = target;

    // Player two's rune slots: the primary ones are read as CircleImageView and the secondary ones
    // as ImageView, so the layout must declare matching types for these ids.
    target.runesPlayerTwoSecondary3 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoSecondary_3, "field 'runesPlayerTwoSecondary3'", ImageView.class);
    target.runesPlayerTwoSecondary1 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoSecondary_1, "field 'runesPlayerTwoSecondary1'", ImageView.class);
    target.runesPlayerTwoPrimary5 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoPrimary_5, "field 'runesPlayerTwoPrimary5'", CircleImageView.class);
    target.runesPlayerTwoPrimary4 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoPrimary_4, "field 'runesPlayerTwoPrimary4'", CircleImageView.class);
    target.runesPlayerTwoPrimary3 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoPrimary_3, "field 'runesPlayerTwoPrimary3'", CircleImageView.class);
    target.runesPlayerTwoPrimary1 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoPrimary_1, "field 'runesPlayerTwoPrimary1'", CircleImageView.class);
    // Player two's item slots, one field per id. The lookups are independent, so their order only
    // affects which missing view is reported first.
    target.itemPlayerTwo6 = Utils.findRequiredViewAsType(source, R.id.itemPlayerTwo_7, "field 'itemPlayerTwo6'", ImageView.class);
    target.itemPlayerTwo5 = Utils.findRequiredViewAsType(source, R.id.itemPlayerTwo_5, "field 'itemPlayerTwo5'", ImageView.class);
    target.itemPlayerTwo4 = Utils.findRequiredViewAsType(source, R.id.itemPlayerTwo_4, "field 'itemPlayerTwo4'", ImageView.class);
    target.itemPlayerTwo3 = Utils.findRequiredViewAsType(source, R.id.itemPlayerTwo_3, "field 'itemPlayerTwo3'", ImageView.class);
    target.itemPlayerTwo2 = Utils.findRequiredViewAsType(source, R.id.itemPlayerTwo_2, "field 'itemPlayerTwo2'", ImageView.class);
    // Player one's rune slots use the runesPrimary and runesSecondary ids, which have no player
    // prefix, and every one is cast to CircleImageView.
    target.runesPlayerOneSecondary3 = Utils.findRequiredViewAsType(source, R.id.runesSecondary_3, "field 'runesPlayerOneSecondary3'", CircleImageView.class);
    target.runesPlayerOneSecondary2 = Utils.findRequiredViewAsType(source, R.id.runesSecondary_2, "field 'runesPlayerOneSecondary2'", CircleImageView.class);
    target.runesPlayerOneSecondary1 = Utils.findRequiredViewAsType(source, R.id.runesSecondary_1, "field 'runesPlayerOneSecondary1'", CircleImageView.class);
    target.runesPlayerOnePrimary4 = Utils.findRequiredViewAsType(source, R.id.runesPrimary_4, "field 'runesPlayerOnePrimary4'", CircleImageView.class);
    target.runesPlayerOnePrimary5 = Utils.findRequiredViewAsType(source, R.id.runesPrimary_5, "field 'runesPlayerOnePrimary5'", CircleImageView.class);
    target.runesPlayerOnePrimary3 = Utils.findRequiredViewAsType(source, R.id.runesPrimary_3, "field 'runesPlayerOnePrimary3'", CircleImageView.class);
    target.runesPlayerOnePrimary2 = Utils.findRequiredViewAsType(source, R.id.runesPrimary_2, "field 'runesPlayerOnePrimary2'", CircleImageView.class);
    // Player one's item slots likewise use the plain item ids.
    target.itemPlayerOne6 = Utils.findRequiredViewAsType(source, R.id.item_6, "field 'itemPlayerOne6'", ImageView.class);
    target.itemPlayerOne5 = Utils.findRequiredViewAsType(source, R.id.item_5, "field 'itemPlayerOne5'", ImageView.class);
    target.itemPlayerOne4 = Utils.findRequiredViewAsType(source, R.id.item_4, "field 'itemPlayerOne4'", ImageView.class);
    target.itemPlayerOne2 = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'itemPlayerOne2'", ImageView.class);
    // Shared header views: both logos, the role label and both level labels.
    target.playerOneLogo = Utils.findRequiredViewAsType(source, R.id.playerOneLogo, "field 'playerOneLogo'", CircleImageView.class);
    target.playerTwoLogo = Utils.findRequiredViewAsType(source, R.id.playerTwoLogo, "field 'playerTwoLogo'", CircleImageView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.playerOneLevel = Utils.findRequiredViewAsType(source, R.id.playerOneLevel, "field 'playerOneLevel'", TextView.class);
    target.playerTwoLevel = Utils.findRequiredViewAsType(source, R.id.playerTwoLevel, "field 'playerTwoLevel'", TextView.class);
    // Two spell icons per player, each read as an ImageView.
    target.championPlayerOneSpellOne = Utils.findRequiredViewAsType(source, R.id.championPlayerOneSpellOne, "field 'championPlayerOneSpellOne'", ImageView.class);
    target.championPlayerOneSpellTwo = Utils.findRequiredViewAsType(source, R.id.championPlayerOneSpellTwo, "field 'championPlayerOneSpellTwo'", ImageView.class);
    target.championPlayerTwoSpellOne = Utils.findRequiredViewAsType(source, R.id.championPlayerTwoSpellOne, "field 'championPlayerTwoSpellOne'", ImageView.class);
    target.championPlayerTwoSpellTwo = Utils.findRequiredViewAsType(source, R.id.championPlayerTwoSpellTwo, "field 'championPlayerTwoSpellTwo'", ImageView.class);
    // These five slots complete the item and rune groups started above. Binding them last changes
    // nothing, since no lookup depends on another.
    target.itemPlayerOne1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'itemPlayerOne1'", ImageView.class);
    target.itemPlayerOne3 = Utils.findRequiredViewAsType(source, R.id.item_3, "field 'itemPlayerOne3'", ImageView.class);
    target.runesPlayerOnePrimary1 = Utils.findRequiredViewAsType(source, R.id.runesPrimary_1, "field 'runesPlayerOnePrimary1'", CircleImageView.class);
    target.itemPlayerTwo1 = Utils.findRequiredViewAsType(source, R.id.itemPlayerTwo_1, "field 'itemPlayerTwo1'", ImageView.class);
    target.runesPlayerTwoPrimary2 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoPrimary_2, "field 'runesPlayerTwoPrimary2'", CircleImageView.class);
    target.runesPlayerTwoSecondary2 = Utils.findRequiredViewAsType(source, R.id.runesPlayerTwoSecondary_2, "field 'runesPlayerTwoSecondary2'", ImageView.class);
    // The row's root layout is bound like any child view, so source must contain a
    // ConstraintLayout with this id.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  /**
   * Clears every field the constructor set, so the holder stops referring to the row's views; this
   * binding cannot be used again afterwards.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, so the holder can still be cleared after the field
    // itself is set to null.
    LolPlayerBuildViewHolder target = this.target;
    // A null field means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there must also be added to
    // this list, or the holder keeps that view after unbind.
    target.runesPlayerTwoSecondary3 = null;
    target.runesPlayerTwoSecondary1 = null;
    target.runesPlayerTwoPrimary5 = null;
    target.runesPlayerTwoPrimary4 = null;
    target.runesPlayerTwoPrimary3 = null;
    target.runesPlayerTwoPrimary1 = null;
    target.itemPlayerTwo6 = null;
    target.itemPlayerTwo5 = null;
    target.itemPlayerTwo4 = null;
    target.itemPlayerTwo3 = null;
    target.itemPlayerTwo2 = null;
    target.runesPlayerOneSecondary3 = null;
    target.runesPlayerOneSecondary2 = null;
    target.runesPlayerOneSecondary1 = null;
    target.runesPlayerOnePrimary4 = null;
    target.runesPlayerOnePrimary5 = null;
    target.runesPlayerOnePrimary3 = null;
    target.runesPlayerOnePrimary2 = null;
    target.itemPlayerOne6 = null;
    target.itemPlayerOne5 = null;
    target.itemPlayerOne4 = null;
    target.itemPlayerOne2 = null;
    target.playerOneLogo = null;
    target.playerTwoLogo = null;
    target.role = null;
    target.playerOneLevel = null;
    target.playerTwoLevel = null;
    target.championPlayerOneSpellOne = null;
    target.championPlayerOneSpellTwo = null;
    target.championPlayerTwoSpellOne = null;
    target.championPlayerTwoSpellTwo = null;
    target.itemPlayerOne1 = null;
    target.itemPlayerOne3 = null;
    target.runesPlayerOnePrimary1 = null;
    target.itemPlayerTwo1 = null;
    target.runesPlayerTwoPrimary2 = null;
    target.runesPlayerTwoSecondary2 = null;
    target.rootLayout = null;
  }
}
