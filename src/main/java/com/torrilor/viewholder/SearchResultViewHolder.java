/*
 * Holds the views of one search result row: a game image, a team or player image, a favorite icon,
 * the name text, a further icon and the root layout. The constructor finds each view once by id
 * and the getters expose them. The adapter sets the images, the text and any clicks, since this
 * holder registers no listeners.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * The three images are AppCompatImageView, and the getters return that type. uplIcon is typed
     * as a plain ImageView.
     */
    private AppCompatImageView gameImage;
    private AppCompatImageView playerTeamImage;
    private AppCompatImageView favoriteSearchIcon;
    private TextView teamPlayerText;
    private ImageView uplIcon;
    private RelativeLayout rootLayout;

    public SearchResultViewHolder(View itemView) {
        super(itemView);
        gameImage=itemView.findViewById(R.id.img_game);
        favoriteSearchIcon=itemView.findViewById(R.id.img_favorite_search);
        playerTeamImage=itemView.findViewById(R.id.img_player_team);
        teamPlayerText=itemView.findViewById(R.id.txt_team_player);
        rootLayout=itemView.findViewById(R.id.root_layout);
        uplIcon=itemView.findViewById(R.id.upl_icon);
    }

    public AppCompatImageView getFavoriteSearchIcon() {
        return favoriteSearchIcon;
    }

    public AppCompatImageView getGameImage() {
        return gameImage;
    }

    public AppCompatImageView getPlayerTeamImage() {
        return playerTeamImage;
    }

    public TextView getTeamPlayerText() {
        return teamPlayerText;
    }

    public ImageView getUplIcon() {
        return uplIcon;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
