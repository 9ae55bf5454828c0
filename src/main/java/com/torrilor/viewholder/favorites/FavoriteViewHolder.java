/*
 * Holds the views of one favorites row and turns a tap on that row into opening a detail screen.
 * The constructor finds the child views and registers the holder itself as the click listener of
 * the parent layout, and the adapter fills the views through the getters. On a tap, onClick reads
 * the entry at the holder's current adapter position in the favorites list and, by its type
 * string, starts either the team or the player detail activity with that entry's id. Positions
 * index straight into the list given to the constructor, so its order must match the rows shown.
 */
package com.torrilor.viewholder.favorites;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.model.profilescreen.FavListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavoriteViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    private LinearLayout parentLayout;

    private CircleImageView favImage,blackBackground;
    private TextView favName;
    private AppCompatImageView favIcon;
    /**
     * The list handed to the constructor; the reference is stored, not copied, so onClick sees
     * whatever it holds at click time, indexed by adapter position.
     */
    private ArrayList<FavListData> favorites;
    /**
     * Used only to build and start the detail intents.
     */
    private Context context;
    private TextView favGameName;

    public FavoriteViewHolder(Context context , View itemView, ArrayList<FavListData> favorites) {
        super(itemView);
        this.context=context;
        this.favorites=favorites;
        parentLayout=itemView.findViewById(R.id.parent_layout);
        favImage=itemView.findViewById(R.id.fav_image);
        blackBackground=itemView.findViewById(R.id.black_background);
        favName=itemView.findViewById(R.id.fav_name);
        favGameName=itemView.findViewById(R.id.fav_game_name);
        favIcon=itemView.findViewById(R.id.fav_icon);
        // Only parent_layout is wired to this listener, so the default branch in onClick only
        // logs.
        parentLayout.setOnClickListener(this);

    }

    public CircleImageView getBlackBackground() {
        return blackBackground;
    }

    public TextView getGameName() {
        return favGameName;
    }

    public AppCompatImageView getIcon() {
        return favIcon;
    }

    public CircleImageView getImage() {
        return favImage;
    }

    public TextView getName() {
        return favName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.parent_layout:
                // The type match is exact and case-sensitive: "Teams" opens the team screen,
                // "Players" the player screen, and any other value, for example "teams", does
                // nothing.
                if(favorites.get(getAdapterPosition()).getType().equals("Teams")){
                    openTeamDetail(favorites.get(getAdapterPosition()).getId());
                }else if(favorites.get(getAdapterPosition()).getType().equals("Players")){
                    openPlayerDetail(favorites.get(getAdapterPosition()).getId());
                }
                break;
            default:
                Log.d("CLICK ID","Error");
        }
    }

    private void openPlayerDetail(long id) {
        Intent intent=new Intent(context, PlayerDetailActivity.class);
        // The id travels as a long extra; the key has to match the one the player screen reads.
        intent.putExtra("playedId",id);
        context.startActivity(intent);
    }

    private void openTeamDetail(long id) {
        Intent intent=new Intent(context, TeamDetailActivity.class);
        intent.putExtra("team_id",id);
        // The team screen gets both the id and an isTeamDetail flag set to true.
        intent.putExtra("isTeamDetail",true);
        context.startActivity(intent);
    }
}
