/*
 * Caches the views of a story card: player image, title, game image, time, comment count, author,
 * favourites text, and the layouts for the favourite teams, the root, the spoiler cover and the
 * data area. All lookups happen once in the constructor, and the holder sets no listeners or
 * values. The adapter does all binding and click handling through the getters.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class StoryViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Four containers: the data area, the spoiler cover, the card root and the favourite-teams
     * strip.
     */
    private RelativeLayout dataLayout,spoilerLayout,rootLayout,favTeamsLayout;
    private AppCompatImageView gameImage,spoilerImage;
    private TextView authorText,commentsText,favoritesText,titleText,timeText;
    /**
     * Declared as a plain ImageView, unlike the AppCompatImageView game and spoiler images, so
     * getPlayerImage returns that type.
     */
    private ImageView playerImage;
    /**
     * Every id must be present in the inflated layout, because findViewById returns null for a
     * missing one.
     */
    public StoryViewHolder2(View itemView) {
        super(itemView);
        playerImage=itemView.findViewById(R.id.img_player);
        titleText=itemView.findViewById(R.id.txt_title_story);
        gameImage=itemView.findViewById(R.id.img_game);
        timeText = itemView.findViewById(R.id.txt_time);
        commentsText=itemView.findViewById(R.id.txt_comments);
        authorText=itemView.findViewById(R.id.txt_author);
        favoritesText=itemView.findViewById(R.id.txt_favorites);
        favTeamsLayout = itemView.findViewById(R.id.view_fav_teams);
        rootLayout=itemView.findViewById(R.id.view_root_story);
        spoilerLayout = itemView.findViewById(R.id.view_spoiler);
        dataLayout = itemView.findViewById(R.id.view_data);
        spoilerImage = itemView.findViewById(R.id.img_spoiler);
    }

    public ImageView getPlayerImage() {
        return playerImage;
    }

    public AppCompatImageView getGameImage() {
        return gameImage;
    }

    public TextView getCommentsText() {
        return commentsText;
    }

    public TextView getFavoritesText() {
        return favoritesText;
    }


    public TextView getAuthorText() {
        return authorText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public RelativeLayout getDataLayout() {
        return dataLayout;
    }

    public RelativeLayout getFavTeamsLayout() {
        return favTeamsLayout;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public RelativeLayout getSpoilerLayout() {
        return spoilerLayout;
    }
}
