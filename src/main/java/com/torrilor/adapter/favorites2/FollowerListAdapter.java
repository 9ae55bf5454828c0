/*
 * Lists users as follower rows, each showing a name, a bio, a profile picture and a follow button.
 * The user list is kept by reference and shared with every UserProfileViewHolder, along with the
 * load callback and the showFollowButton flag, so changes the caller makes to that list show up
 * after a notify call. Binding switches the button's label and background between the "following"
 * and "follow" styles according to each row's isFollowing value.
 */
package com.torrilor.adapter.favorites2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.favorites.UserProfileViewHolder;

import app.callback.LoadListener;

import java.util.ArrayList;

public class FollowerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LoadListener callback;
    private ArrayList<UserProfileData> users;
    private boolean showFollowButton = false;

    public FollowerListAdapter(Context context, String type, LoadListener listener ,ArrayList<UserProfileData> followers, boolean showFollowButton) {
        this.context = context;
        // The list is not copied: getItemCount and binding read the caller's list directly, so it
        // must not be null.
        users = followers;
        callback = listener;
        this.showFollowButton = showFollowButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_follower_item,parent,false);
        return new UserProfileViewHolder(view,context,callback,users,showFollowButton);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserProfileViewHolder){
            bindFollowerItem((UserProfileViewHolder) holder,position);
        }

    }

    private void bindFollowerItem(UserProfileViewHolder holder,int position){
        // Both branches set the text and the background, so a recycled row never keeps the
        // previous user's button style.
        if (users.get(position).isFollowing()){
            holder.getFollowButton().setText(context.getResources().getString(R.string.following));
            holder.getFollowButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_edit_button_background));
        }else {
            holder.getFollowButton().setText(context.getResources().getString(R.string.follow));
            holder.getFollowButton().setBackground(context.getResources().getDrawable(R.drawable.red_rounded_corner));

        }

        // Name and bio are set without null checks, so a null value shows empty text instead of
        // keeping the old row's text.
        holder.getName().setText(users.get(position).getName());
        holder.getBio().setText(users.get(position).getBio());
        CommonUtils.loadImageDirect(users.get(position).getProfilePic(),holder.getIcon());
    }
}
