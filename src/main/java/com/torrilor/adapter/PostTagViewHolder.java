/*
 * Holds a post tag row's views and reports taps on the tag to a FollowListener. A tapped tag sends
 * its team's id with true, or its player's id with false, chosen by isTeam. The tags list is read
 * by getAdapterPosition at tap time, so it must match the adapter's positions.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.PostDetailTags;

import app.callback.FollowListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PostTagViewHolder extends RecyclerView.ViewHolder {
    private ImageView favoriteIcon;
    private CircleImageView profileImage;
    private TextView nameText;
    private RelativeLayout tagLayout;

    public PostTagViewHolder(View convertView, ArrayList<PostDetailTags> tags, FollowListener listener) {
        super(convertView);
        profileImage = convertView.findViewById(R.id.profile_team_player);
        nameText = convertView.findViewById(R.id.name_team_player);
        favoriteIcon = convertView.findViewById(R.id.img_favorite);
        tagLayout = convertView.findViewById(R.id.layout_tag);
        // The listener captures the tags parameter and the FollowListener passed in, and looks up
        // the row only when the tap happens.
        tagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A team tag must have getTeams set, and a player tag must have getPlayers set,
                // because the id is read from one or the other.
                if (tags.get(getAdapterPosition()).isTeam()) {
                    listener.onTagClick(tags.get(getAdapterPosition()).getTeams().getId(), true);
                } else {
                    listener.onTagClick(tags.get(getAdapterPosition()).getPlayers().getId(), false);
                }
            }
        });
    }

    public ImageView getFavoriteIcon() {
        return favoriteIcon;
    }

    public TextView getNameText() {
        return nameText;
    }

    public CircleImageView getProfileImage() {
        return profileImage;
    }
}
