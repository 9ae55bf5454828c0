/*
 * Holds the views of one game row and wires its two tap targets to a GamesListener. The
 * constructor looks up the image, name, favorite tick, root layout, label and selector views,
 * applies the regular text font to both text views, and installs the listeners once. GamesAdapter
 * later fills these views through the getters on each bind. The favorite listener reads the
 * current favorite flag from the shared ListGamesResponse at the holder's adapter position and
 * asks the listener for the opposite state, leaving the data change to the listener.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.utils.Fonts;

import app.callback.GamesListener;

public class GameViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView gameImage;
    private TextView gameName;
    private AppCompatImageView favoriteIcon;
    private RelativeLayout root;
    private TextView myGamesLabel;
    private View selector;

    public GameViewHolder(View itemView, final GamesListener listener, final ListGamesResponse response) {
        super(itemView);
        this.gameImage = itemView.findViewById(R.id.img_game);
        this.gameName = itemView.findViewById(R.id.txt_games);
        this.favoriteIcon = itemView.findViewById(R.id.img_favorite);
        this.root = itemView.findViewById(R.id.view_root);
        this.myGamesLabel = itemView.findViewById(R.id.txt_my_games);
        this.selector = itemView.findViewById(R.id.selecter);
        applyTypeface();
        favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
                 // not yet laid out, so the tap is ignored then.
                 if(getAdapterPosition() >= 0) {
                     // A game currently marked favorite sends false and an unfavorited one sends
                     // true; the holder itself never changes the flag or the icon.
                     if (response.getData().getGames().getGames().get(getAdapterPosition()).isFavorite())
                         listener.onGameFavoriteToggle(getAdapterPosition(), false);
                     else
                         listener.onGameFavoriteToggle(getAdapterPosition(), true);
                 }
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGameClick(getAdapterPosition());
            }
        });
    }

    /**
     * Called once from the constructor rather than on every bind, because the font never changes
     * between rows.
     */
    private void applyTypeface(){
        gameName.setTypeface(Fonts.sfProTextRegular());
        myGamesLabel.setTypeface(Fonts.sfProTextRegular());
    }


    public AppCompatImageView getFavoriteIcon() {
        return favoriteIcon;
    }

    public AppCompatImageView getGameImage() {
        return gameImage;
    }

    public View getSelector() {
        return selector;
    }

    public TextView getGameName() {
        return gameName;
    }

    public TextView getMyGamesLabel() {
        return myGamesLabel;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
