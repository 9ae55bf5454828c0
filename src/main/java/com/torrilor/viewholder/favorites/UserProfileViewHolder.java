/*
 * Shows one user profile row with an icon, name, bio and follow button, which the adapter fills
 * through the getters. Tapping the row opens UserProfileActivity for the profile at the holder's
 * current position, marked as another user's profile. Tapping the follow button, only when
 * followable is false, switches the button's label and background at once according to the
 * profile's isFollowing value, then hands the position to the LoadListener's follow or unfollow
 * callback.
 */
package com.torrilor.viewholder.favorites;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.model.profilescreen.UserProfileData;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.LoadListener;

import java.util.ArrayList;

public class UserProfileViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView icon;
    private TextView name, bio, followButton;
    private RelativeLayout rootLayout;

    /**
     * The anonymous listeners below capture context, loadListener, profiles and followable, so
     * each click uses these same objects; profiles is read at click time, so later changes to the
     * list are seen.
     */
    public UserProfileViewHolder(View itemView, Context context, LoadListener loadListener, final ArrayList<UserProfileData> profiles, boolean followable) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        name = itemView.findViewById(R.id.name);
        bio = itemView.findViewById(R.id.bio);
        rootLayout = itemView.findViewById(R.id.root_layout);
        followButton = itemView.findViewById(R.id.follow_following_btn);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                // The id comes from the profile at the adapter position read at click time, not at
                // bind time.
                intent.putExtra("user_id", profiles.get(getAdapterPosition()).getId());
                intent.putExtra("is_other_profile", true);
                context.startActivity(intent);
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With followable true the follow button does nothing in this handler.
                if (!followable) {
                    // The branch follows the model's isFollowing, which this handler never
                    // changes; a profile that is not followed shows the following label and calls
                    // onFollowClick, and the next tap takes the same branch again unless the model
                    // is updated elsewhere.
                    if (!profiles.get(getAdapterPosition()).isFollowing()) {
                        followButton.setText(context.getResources()
                                .getString(R.string.following));
                        followButton.setBackground(context.getResources()
                                .getDrawable(R.drawable.rounded_edit_button_background));
                        // The position is reported after the label and background have already
                        // changed.
                        loadListener.onFollowClick(getAdapterPosition());
                    } else {
                        followButton.setText(context.getResources()
                                .getString(R.string.follow));
                        followButton.setBackground(context.getResources()
                                .getDrawable(R.drawable.red_rounded_corner));
                        loadListener.onUnfollowClick(getAdapterPosition());
                    }
                }
            }
        });
    }

    public TextView getBio() {
        return bio;
    }

    public TextView getFollowButton() {
        return followButton;
    }

    public CircleImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }
}
