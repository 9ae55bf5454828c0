/*
 * Shows favourite teams, players and games as horizontal rows, each bound from one FavListData
 * entry. At construction the adapter copies the given entries into its own list and hands that
 * same list to every view holder it creates, so holder and adapter index the same data. Binding
 * sets the favourite icon, picks either a remote image or a bundled placeholder, and fills in the
 * game name and title when they are present.
 */
package com.torrilor.adapter.favorites2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.profilescreen.FavListData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.favorites.FavoriteViewHolder;

import java.util.ArrayList;

public class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FavListData> favorites = new ArrayList<>();
    private Context context;

    public FavoriteListAdapter(Context context, ArrayList<FavListData> favorites) {
        // Because the entries are copied, later edits to the caller's list are not seen here, and
        // nothing in this class replaces the contents afterwards.
        this.favorites.addAll(favorites);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_horizontal_favorite,parent,false);
        return new FavoriteViewHolder(context,view,favorites);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FavoriteViewHolder){
            bindFavoriteItem((FavoriteViewHolder) holder,position);
        }
    }

    private void bindFavoriteItem(FavoriteViewHolder holder,int position){

        holder.getBlackBackground().setImageResource(R.drawable.ic_black_background);

        if (favorites.get(position).isFavorite()){
            holder.getIcon().setImageResource(R.drawable.ic_favourite_active);
        }else {
            holder.getIcon().setImageResource(R.drawable.ic_favourite_inactive);
        }

        // Non-fallback rows load the remote image only when it is non-null. Fallback rows use a
        // placeholder chosen by type: "Teams" gets the no-logo image, "Players" gets the round
        // avatar, and any other type sets no image.
        if (!favorites.get(position).isFallback()){
            if ((favorites.get(position).getImage()) != null){
                CommonUtils.loadImageDirect(favorites.get(position).getImage(),holder.getImage());
            }
        }else {
            // getType must be non-null for fallback rows, because equals is called on it directly.
            if (favorites.get(position).getType().equals("Teams")){
                holder.getImage().setImageResource(R.drawable.ic_noteamlogo);
            }else if (favorites.get(position).getType().equals("Players")){
                holder.getImage().setImageResource(R.drawable.ic_playeravatar_round);
            }
        }

        if (favorites.get(position).getGameName() != null){
            // Games rows hide the game name, and other rows make it visible again, so a recycled row
            // shows it.
            if (!favorites.get(position).getType().equals("Games")){
                holder.getGameName().setVisibility(View.VISIBLE);
                holder.getGameName().setText(favorites.get(position).getGameName());
            }else {
                holder.getGameName().setVisibility(View.GONE);
            }
        }

        if (favorites.get(position).getTitle() != null){
            holder.getName().setText(favorites.get(position).getTitle());
        }
    }
}
