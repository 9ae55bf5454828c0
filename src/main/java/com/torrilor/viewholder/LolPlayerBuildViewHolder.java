/*
 * Holds the views of one row comparing two players' builds. For each player it has two spell
 * icons, six item slots, a level label, a circular logo, five primary runes and three secondary
 * runes, plus a shared role label and a root layout. ButterKnife.bind fills every annotated field
 * in the constructor from ids in the row layout. The getters hand these views to the code that
 * binds data, which sets images and text on them directly.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.tabs.TabListener;

public class LolPlayerBuildViewHolder extends RecyclerView.ViewHolder {
  /**
   * The fields stay non-private because ButterKnife's binding assigns them directly; a private
   * field cannot be bound.
   */
  @BindView(R.id.championPlayerOneSpellOne)
  ImageView championPlayerOneSpellOne;
  @BindView(R.id.championPlayerOneSpellTwo)
  ImageView championPlayerOneSpellTwo;
  @BindView(R.id.championPlayerTwoSpellOne)
  ImageView championPlayerTwoSpellOne;
  @BindView(R.id.championPlayerTwoSpellTwo)
  ImageView championPlayerTwoSpellTwo;
  /**
   * Each player has exactly six item slots. A build with fewer items should have its unused slots
   * cleared, because a recycled holder keeps the images from its previous position.
   */
  @BindView(R.id.itemPlayerOne1)
  ImageView itemPlayerOne1;
  @BindView(R.id.itemPlayerOne2)
  ImageView itemPlayerOne2;
  @BindView(R.id.itemPlayerOne3)
  ImageView itemPlayerOne3;
  @BindView(R.id.itemPlayerOne4)
  ImageView itemPlayerOne4;
  @BindView(R.id.itemPlayerOne5)
  ImageView itemPlayerOne5;
  @BindView(R.id.itemPlayerOne6)
  ImageView itemPlayerOne6;
  @BindView(R.id.itemPlayerTwo1)
  ImageView itemPlayerTwo1;
  @BindView(R.id.itemPlayerTwo2)
  ImageView itemPlayerTwo2;
  @BindView(R.id.itemPlayerTwo3)
  ImageView itemPlayerTwo3;
  @BindView(R.id.itemPlayerTwo4)
  ImageView itemPlayerTwo4;
  @BindView(R.id.itemPlayerTwo5)
  ImageView itemPlayerTwo5;
  @BindView(R.id.itemPlayerTwo6)
  ImageView itemPlayerTwo6;
  @BindView(R.id.playerOneLevel)
  TextView playerOneLevel;
  @BindView(R.id.playerOneLogo)
  CircleImageView playerOneLogo;
  @BindView(R.id.playerTwoLevel)
  TextView playerTwoLevel;
  @BindView(R.id.playerTwoLogo)
  CircleImageView playerTwoLogo;
  @BindView(R.id.role)
  TextView role;
  @BindView(R.id.rootLayout)
  ConstraintLayout rootLayout;
  /**
   * Each player has five primary and three secondary rune slots. Player one's secondary runes are
   * CircleImageViews, player two's are plain ImageViews, and the getters return those declared
   * types.
   */
  @BindView(R.id.runesPlayerOnePrimary1)
  CircleImageView runesPlayerOnePrimary1;
  @BindView(R.id.runesPlayerOnePrimary2)
  CircleImageView runesPlayerOnePrimary2;
  @BindView(R.id.runesPlayerOnePrimary3)
  CircleImageView runesPlayerOnePrimary3;
  @BindView(R.id.runesPlayerOnePrimary4)
  CircleImageView runesPlayerOnePrimary4;
  @BindView(R.id.runesPlayerOnePrimary5)
  CircleImageView runesPlayerOnePrimary5;
  @BindView(R.id.runesPlayerOneSecondary1)
  CircleImageView runesPlayerOneSecondary1;
  @BindView(R.id.runesPlayerOneSecondary2)
  CircleImageView runesPlayerOneSecondary2;
  @BindView(R.id.runesPlayerOneSecondary3)
  CircleImageView runesPlayerOneSecondary3;
  @BindView(R.id.runesPlayerTwoPrimary1)
  CircleImageView runesPlayerTwoPrimary1;
  @BindView(R.id.runesPlayerTwoPrimary2)
  CircleImageView runesPlayerTwoPrimary2;
  @BindView(R.id.runesPlayerTwoPrimary3)
  CircleImageView runesPlayerTwoPrimary3;
  @BindView(R.id.runesPlayerTwoPrimary4)
  CircleImageView runesPlayerTwoPrimary4;
  @BindView(R.id.runesPlayerTwoPrimary5)
  CircleImageView runesPlayerTwoPrimary5;
  @BindView(R.id.runesPlayerTwoSecondary1)
  ImageView runesPlayerTwoSecondary1;
  @BindView(R.id.runesPlayerTwoSecondary2)
  ImageView runesPlayerTwoSecondary2;
  @BindView(R.id.runesPlayerTwoSecondary3)
  ImageView runesPlayerTwoSecondary3;

  /**
   * Every field is null until ButterKnife.bind returns. A missing id or a mismatched view type in
   * the layout makes bind fail here, not at first use.
   */
  public LolPlayerBuildViewHolder(View itemView, TabListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * The getters return the same view instances for the holder's whole life. RecyclerView reuses
   * the holder for other positions, so anything set through these views stays until it is
   * overwritten.
   */
  public CircleImageView getRunesPlayerOnePrimary5() {
    return runesPlayerOnePrimary5;
  }

  public CircleImageView getRunesPlayerOneSecondary1() {
    return runesPlayerOneSecondary1;
  }

  public CircleImageView getRunesPlayerOneSecondary2() {
    return runesPlayerOneSecondary2;
  }

  public CircleImageView getRunesPlayerOneSecondary3() {
    return runesPlayerOneSecondary3;
  }

  public CircleImageView getRunesPlayerTwoPrimary1() {
    return runesPlayerTwoPrimary1;
  }

  public CircleImageView getRunesPlayerTwoPrimary2() {
    return runesPlayerTwoPrimary2;
  }

  public CircleImageView getRunesPlayerTwoPrimary3() {
    return runesPlayerTwoPrimary3;
  }

  public CircleImageView getRunesPlayerTwoPrimary4() {
    return runesPlayerTwoPrimary4;
  }

  public CircleImageView getRunesPlayerTwoPrimary5() {
    return runesPlayerTwoPrimary5;
  }

  /**
   * These three return ImageView, so callers cannot use CircleImageView-specific methods on player
   * two's secondary runes.
   */
  public ImageView getRunesPlayerTwoSecondary1() {
    return runesPlayerTwoSecondary1;
  }

  public ImageView getRunesPlayerTwoSecondary2() {
    return runesPlayerTwoSecondary2;
  }

  public ImageView getRunesPlayerTwoSecondary3() {
    return runesPlayerTwoSecondary3;
  }

  public ImageView getChampionPlayerOneSpellOne() {
    return championPlayerOneSpellOne;
  }

  public ImageView getChampionPlayerOneSpellTwo() {
    return championPlayerOneSpellTwo;
  }

  public ImageView getChampionPlayerTwoSpellOne() {
    return championPlayerTwoSpellOne;
  }

  public ImageView getChampionPlayerTwoSpellTwo() {
    return championPlayerTwoSpellTwo;
  }

  public ImageView getItemPlayerOne1() {
    return itemPlayerOne1;
  }

  public ImageView getItemPlayerOne2() {
    return itemPlayerOne2;
  }

  public ImageView getItemPlayerOne3() {
    return itemPlayerOne3;
  }

  public ImageView getItemPlayerOne4() {
    return itemPlayerOne4;
  }

  public ImageView getItemPlayerOne5() {
    return itemPlayerOne5;
  }

  public ImageView getItemPlayerOne6() {
    return itemPlayerOne6;
  }

  public ImageView getItemPlayerTwo1() {
    return itemPlayerTwo1;
  }

  public ImageView getItemPlayerTwo2() {
    return itemPlayerTwo2;
  }

  public ImageView getItemPlayerTwo3() {
    return itemPlayerTwo3;
  }

  public ImageView getItemPlayerTwo4() {
    return itemPlayerTwo4;
  }

  public ImageView getItemPlayerTwo5() {
    return itemPlayerTwo5;
  }

  public ImageView getItemPlayerTwo6() {
    return itemPlayerTwo6;
  }

  /**
   * The level labels are TextViews, so a numeric level must be turned into a String first, because
   * setText(int) treats an int as a string resource id.
   */
  public TextView getPlayerOneLevel() {
    return playerOneLevel;
  }

  public CircleImageView getPlayerOneLogo() {
    return playerOneLogo;
  }

  public TextView getPlayerTwoLevel() {
    return playerTwoLevel;
  }

  public CircleImageView getPlayerTwoLogo() {
    return playerTwoLogo;
  }

  public TextView getRole() {
    return role;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Player one's primary rune getters are split: slots 1 to 4 are here and slot 5 is the first
   * getter in the class.
   */
  public CircleImageView getRunesPlayerOnePrimary1() {
    return runesPlayerOnePrimary1;
  }

  public CircleImageView getRunesPlayerOnePrimary2() {
    return runesPlayerOnePrimary2;
  }

  public CircleImageView getRunesPlayerOnePrimary3() {
    return runesPlayerOnePrimary3;
  }

  public CircleImageView getRunesPlayerOnePrimary4() {
    return runesPlayerOnePrimary4;
  }
}
