/*
 * Shows the teams and players tagged on a post, one row per tag. Each row's holder is built with
 * the tag list and a follow listener. Binding picks team or player data from the tag and sets the
 * name, the logo or a placeholder, and the favourite marker.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.PostDetailTags;
import com.torrilor.model.PostDetailTeams;
import com.torrilor.utils.CommonUtils;

import app.callback.FollowListener;

import java.util.ArrayList;

public class TeamsPlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and never null-checked; getItemCount and binding read it directly.
     */
    private ArrayList<PostDetailTags> tags;
    private Context context;
    private FollowListener listener;

    public TeamsPlayersAdapter(Context context, ArrayList<PostDetailTags> tags, FollowListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
    }


    private void bindTeamOrPlayer(PostTagViewHolder viewHolder, int position) {
        // Team and player tags use the same PostDetailTeams shape and the same steps; they differ
        // only in which getter supplies the data and which placeholder drawable is used.
        if (tags.get(position).isTeam()) {
            if (tags.get(position).getTeams() != null) {
                PostDetailTeams teamData = tags.get(position).getTeams();
                // A null name, null images or a non-favourite entry leaves that part of the holder
                // unchanged, because nothing in this method resets it.
                if (teamData.getName() != null) {
                    viewHolder.getNameText().setText(teamData.getName());
                }
                //check if image is null
                if (teamData.getImages() != null) {
                    //set fallback image if is fallback is true
                    if (teamData.getImages().isFallback()) {
                        viewHolder.getProfileImage().setImageResource(R.drawable.ic_noteamlogo);
                    }
                    // if isFallback is false, load the image

                    else if (!teamData.getImages().isFallback()) {
                        CommonUtils.loadImageDirect(teamData.getImages().getDefaultImage(), viewHolder.getProfileImage());
                    }
                }

                if (teamData.isFavorite()) {
                    viewHolder.getFavoriteIcon().setVisibility(View.VISIBLE);
                }

            }
        } else if (!tags.get(position).isTeam()) {
            // The negated check is the only other case, so every tag goes through one of the two
            // branches.
            if (tags.get(position).getPlayers() != null) {
                PostDetailTeams playerData = tags.get(position).getPlayers();
                if (playerData.getName() != null) {
                    viewHolder.getNameText().setText(playerData.getName());
                }
                //check if image is null
                if (playerData.getImages() != null) {
                    //set fallback image if is fallback is true
                    if (playerData.getImages().isFallback()) {
                        viewHolder.getProfileImage().setImageResource(R.drawable.ic_playeravatar_round);
                    }
                    // if isFallback is false, load the image
                    else if (!playerData.getImages().isFallback()) {
                        CommonUtils.loadImageDirect(playerData.getImages().getDefaultImage(), viewHolder.getProfileImage());
                    }
                }

                if (playerData.isFavorite()) {
                    viewHolder.getFavoriteIcon().setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder made by onCreateViewHolder is a PostTagViewHolder, so this check passes for
        // all of them.
        if (viewHolder instanceof PostTagViewHolder) {
            bindTeamOrPlayer((PostTagViewHolder) viewHolder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's own context, not the parent's, and passes the list and
        // listener to the holder. The view type is ignored because every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teams_players, viewGroup, false);
        return new PostTagViewHolder(view, tags, listener);
    }
}
