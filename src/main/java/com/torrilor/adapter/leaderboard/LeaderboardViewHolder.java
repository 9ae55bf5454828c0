/*
 * Looks up the four views of a ranked leaderboard row once at creation, so binding does not repeat
 * findViewById calls. A tap anywhere on the row is forwarded to ShareTargetListener.onUserClick
 * with the holder's current adapter position. LeaderboardAdapter reads the views through the
 * getters while binding.
 */
package com.torrilor.adapter.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.share.ShareTargetListener;

class LeaderboardViewHolder extends RecyclerView.ViewHolder {

    private CircleImageView profileImage;
    private TextView rankText;
    private TextView usernameText;
    private TextView pointsText;

    public LeaderboardViewHolder(View v, final ShareTargetListener listener) {
        super(v);
        profileImage = v.findViewById(R.id.img_profile_user);
        rankText = v.findViewById(R.id.txt_rank);
        usernameText = v.findViewById(R.id.txt_username);
        pointsText = v.findViewById(R.id.txt_point);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a pending update
                // hides the row's position, and the listener receives that value unchanged.
                listener.onUserClick(getAdapterPosition());
            }
        });
    }

    public CircleImageView getProfileImage() {
        return profileImage;
    }

    public TextView getPointsText() {
        return pointsText;
    }

    public TextView getRankText() {
        return rankText;
    }

    public TextView getUsernameText() {
        return usernameText;
    }

}
