/*
 * Shows each favorite group as a draggable row whose inner vertical list is filled by a new
 * MatchSeriesAdapter over that group's favorites. In edit mode a row shows a drag handle and a
 * favorite toggle. Touching the handle passes the holder to the RecycledListener to start a drag.
 * The toggle acts on the group's first entry: it reports the change to the SelectionIdListener,
 * flips the entry's flag and rebinds the row. The position recorded by getItemViewType is read
 * when the next holder is created, so that holder can fill its inner list straight away.
 */
package com.torrilor.adapter.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.homefavoritesscreen.HomeFavoriteTeamData;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.utils.CommonUtils;

import androidx.core.view.MotionEventCompat;

import ui.drag.RecycledListener;
import ui.favorites.SelectionIdListener;
import ui.favorites.ViewClickListener;
import ui.notify.GroupListener;

import java.util.ArrayList;

public class DragFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list object, not a copy. Items are read by position, and the favorite
     * toggle changes a group's first entry in place.
     */
    private ArrayList<HomeFavoriteTeamData> favoriteTeams;
    private RecycledListener dragHelper;
    private SelectionIdListener favoriteListener;

    private boolean editMode = false;
    /**
     * Holds only the adapter made by the most recent bind, because each bind replaces it. Each
     * row's inner list keeps its own instance.
     */
    private MatchSeriesAdapter matchesAdapter;
    private ViewClickListener clickListener;

    // Last position passed to getItemViewType, used to prefill the next created holder
    private int viewType = 0;
    private boolean spoilerEnabled = false;
    private GroupListener itemCallback;

    public DragFavoritesAdapter(Context context, ArrayList<HomeFavoriteTeamData> favoriteTeams, RecycledListener dragHelper, SelectionIdListener favoriteListener , boolean editMode, boolean spoilerEnabled, GroupListener itemCallback) {
        this.context = context;
        this.spoilerEnabled = spoilerEnabled;
        this.favoriteTeams = favoriteTeams;
        this.dragHelper = dragHelper;
        this.favoriteListener = favoriteListener;
        this.editMode = editMode;
        this.itemCallback = itemCallback;
    }

    @Override
    public int getItemCount() {
        return favoriteTeams.size();
    }

    /**
     * Every row shares view type 1, so any recycled holder fits any position. The call is used for
     * its side effect of recording the position.
     */
    @Override
    public int getItemViewType(int position) {
        viewType = position;
        return 1;
    }

    /**
     * Only FavoriteGroupViewHolder rows are filled; any other holder is left untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FavoriteGroupViewHolder){
            bindFavoriteCell((FavoriteGroupViewHolder) holder,position);
        }
    }


    /**
     * Ignores the viewType argument and passes the recorded position instead, so the holder builds
     * the inner list for the row it is about to show. onBindViewHolder rebuilds that list
     * afterwards.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.favorites_drag_list_cell,parent,false);

        return new FavoriteGroupViewHolder(view,this.viewType,dragHelper,favoriteListener);
    }

    /**
     * Affects only inner adapters created after this call, so each row picks up the new value at
     * its next bind.
     */
    public void setSpoilerEnabled(boolean spoilerEnabled){
        this.spoilerEnabled = spoilerEnabled;
    }

    /**
     * Sets the edit controls first and then attaches a new inner adapter for this group. In edit
     * mode the toggle icon reflects only the group's first favorite, so that list needs at least
     * one entry. Outside edit mode both controls are GONE and that entry is not read.
     */
    private void bindFavoriteCell(FavoriteGroupViewHolder holder, final int position) {

        if (editMode){
            holder.editButton.setVisibility(View.VISIBLE);
            holder.editButton.setImageResource(R.drawable.ic_drag_favorites);
            holder.favButton.setVisibility(View.VISIBLE);

            if (favoriteTeams.get(position).getFavorites().get(0).isFavorite()){
                holder.favButton.setImageResource(R.drawable.ic_favorite_active_big);
            }else {
                holder.favButton.setImageResource(R.drawable.ic_favorite_inactive_new);
            }

        }else {
            holder.editButton.setVisibility(View.GONE);
            holder.favButton.setVisibility(View.GONE);
        }

        // Creating a new adapter on every bind means a recycled holder never keeps the previous
        // group's matches.
        matchesAdapter = new MatchSeriesAdapter(context,favoriteTeams.get(position).getFavorites(),dragHelper,favoriteListener,spoilerEnabled,itemCallback);
        setupRecycler(holder.teamsList,matchesAdapter);
    }

    /**
     * Does nothing when context is null, and the list is then left without an adapter.
     */
    private void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter recyclerAdapter){
        if (context!=null){
            CommonUtils.setupVerticalList(recyclerView,recyclerAdapter,false);
        }
    }

    /**
     * Finds its child views once and wires the handle and toggle listeners. When the recorded
     * position is in range, it also fills the inner list at once.
     */
    public class FavoriteGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RecyclerView teamsList;
        private RelativeLayout rootLayout;
        private AppCompatImageView editButton;
        private RecycledListener callback;
        private AppCompatImageView favButton;
        private MatchSeriesAdapter teamsAdapter;

        public FavoriteGroupViewHolder(@NonNull View itemView, int viewType,RecycledListener callback, SelectionIdListener favoriteListener) {
            super(itemView);
            this.callback = callback;
            teamsList = itemView.findViewById(R.id.list_rv);
            rootLayout = itemView.findViewById(R.id.root_layout);
            editButton = itemView.findViewById(R.id.edit_button);
            favButton = itemView.findViewById(R.id.fav_button);
            // Moves the handle to the top of its siblings in the RelativeLayout, so it is drawn
            // over them and receives touches first.
            editButton.bringToFront();
            // Checks the recorded position against the current list size. When it is out of range,
            // the inner list is filled only at bind time.
            if (viewType >=0 && viewType < favoriteTeams.size()){
                    teamsAdapter = new MatchSeriesAdapter(context,favoriteTeams.get(viewType).getFavorites(),callback,favoriteListener,spoilerEnabled,itemCallback);
                setupRecycler(teamsList,teamsAdapter);
            }

            itemView.setOnClickListener(this);
            editButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Starts the drag on the first finger down. Returning false leaves the event
                    // unconsumed, so the view's normal touch handling still runs.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN){
                        dragHelper.onStartDrag(FavoriteGroupViewHolder.this);
                    }
                    return false;
                }
            });
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The position is read at click time rather than captured at construction,
                        // because the holder may since have been rebound or moved by a drag.
                        MatchSeriesData matchesData = favoriteTeams.get(getAdapterPosition()).getFavorites().get(0);
                        // Without a game there is no game id to report, so the click is ignored.
                        if (matchesData.getGame() == null) return;
                        // Team entries are reported by team id and all other entries by player id,
                        // each together with the game id.
                        if (matchesData.isTeam()){
                            if (matchesData.isFavorite()){
                                // A current favorite goes through onRemoveFavorite and is then
                                // marked not favorite; the else branch pairs onAddFavorite with
                                // marking it favorite.
                                DragFavoritesAdapter.this.favoriteListener.onRemoveFavorite(matchesData.getGame().getId(),matchesData.getTeamId());
                                matchesData.setFavorite(false);
                                // Rebinding the row redraws the toggle icon from the flag just
                                // changed.
                                notifyItemChanged(getAdapterPosition());
                            }else {
                                DragFavoritesAdapter.this.favoriteListener.onAddFavorite(matchesData.getGame().getId(),matchesData.getTeamId());
                                matchesData.setFavorite(true);
                                notifyItemChanged(getAdapterPosition());
                            }
                        }else {
                            if (matchesData.isFavorite()){
                                DragFavoritesAdapter.this.favoriteListener.onRemoveFavorite(matchesData.getGame().getId(),matchesData.getPlayerId());
                                matchesData.setFavorite(false);
                                notifyItemChanged(getAdapterPosition());
                            }else {
                                DragFavoritesAdapter.this.favoriteListener.onAddFavorite(matchesData.getGame().getId(),matchesData.getPlayerId());
                                matchesData.setFavorite(true);
                                notifyItemChanged(getAdapterPosition());
                            }
                        }
                }
            });
        }

        /**
         * Forwards row clicks with the current adapter position. While clickListener is null, the
         * click is dropped.
         */
        @Override
        public void onClick(View v) {
            if (clickListener!= null){
                clickListener.onViewClick(v,getAdapterPosition());
            }
        }
    }

    /**
     * Only stores the flag. Bound rows show or hide the edit controls only after the adapter is
     * refreshed.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
