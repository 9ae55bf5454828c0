/*
 * Lists suggested teams or players with a favorite star each, using one row layout and
 * SuggestedTeamViewHolder2. The useFullName flag selects full names and team mode; otherwise
 * nicknames, player mode and a team-name line are shown. The first row carries a label that reads
 * Suggested or, when the results header is on, the result count. Binding the second-to-last row
 * asks the listener for more when loadMore is set, and the holders share this same list object and
 * report favorite taps through the same listener.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.SuggestedInfo.SuggestedTeam;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.callback.RangeListener;

import java.util.ArrayList;

public class SuggestedTeamsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private boolean useFullName, loadMore, showResultsHeader;
    private ArrayList<SuggestedTeam> teams;
    private RangeListener listener;
    private int resultsCount;
    public SuggestedTeamsAdapter2(ArrayList<SuggestedTeam> teams, Context context,
                                 boolean useFullName,
                                  RangeListener listener,
                                  boolean loadMore,
                                  int resultsCount,
                                  boolean showResultsHeader) {
        this.loadMore = false;
        this.resultsCount = 0;
        this.showResultsHeader = false;
        this.teams = teams;
        this.useFullName = useFullName;
        this.listener = listener;
        this.loadMore = loadMore;
        this.resultsCount = resultsCount;
        this.showResultsHeader = showResultsHeader;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SuggestedTeamViewHolder2) {
            SuggestedTeamViewHolder2 viewHolder = (SuggestedTeamViewHolder2) holder;
            bindTeam(viewHolder, position, teams.get(position));
        } else {
            // Every holder comes from onCreateViewHolder as SuggestedTeamViewHolder2, so this
            // throw only marks an unexpected holder type.
            throw new Error("Team player viewholder not found");
        }
        // ask for more items shortly before the end of the list
        if (position == teams.size() -2 && this.loadMore){
            // Needs a non-null listener whenever loadMore is true. Example: with 10 teams this
            // fires when position 8 is bound; with one team the target is -1 and never bound.
            listener.onLoadMore();
        }

    }

    private void bindTeam(SuggestedTeamViewHolder2 holder, int position, SuggestedTeam team) {
        if (teams != null) {
            // The label is shown on the first row only, but its text is set on every row, so a
            // recycled holder moved to row 0 still gets the right text.
            if (position == 0){
                holder.getSuggestedLabel().setVisibility(View.VISIBLE);
            } else {
                holder.getSuggestedLabel().setVisibility(View.GONE);
            }
            if (this.showResultsHeader && position == 0){
                // e.g. a resultsCount of 12 gives 12 Results.
                holder.getSuggestedLabel().setText(this.resultsCount+" Results");
            } else {
                holder.getSuggestedLabel().setText("Suggested");
            }
            if (useFullName) {
                holder.getGameName().setText(teams.get(position).getName());
            } else {
                holder.getGameName().setText(teams.get(position).getNickName());
            }
            // getImages() must be non-null here; only the default image itself is null-checked.
            if (teams.get(position).getImages().getDefaultImage() != null){
                CommonUtils.loadImageDirect(teams.get(position).getImages().getDefaultImage(),
                        holder.getGameIcon());
            }
            if (!teams.get(position).isFavorite()) {
                holder.getSelectButton().setImageResource(R.drawable.ic_favorite_inactive_new);
            } else {
                holder.getSelectButton().setImageResource(R.drawable.ic_favorite_active_big);
            }
            // Full-name rows load the game circle image whenever the game has images; nickname
            // rows also need a non-empty circle URL, and only then show the team-name line.
            if (useFullName && teams.get(position).getGame() != null && teams.get(position).getGame().getImages() != null) {
                CommonUtils.loadImageDirect(teams.get(position).getGame().getImages().getCircle(),
                        holder.getGameLogo());
            } else if (!useFullName && teams.get(position).getGame() != null && teams.get(position).getGame().getImages() != null) {
                if (!teams.get(position).getGame().getImages().getCircle().isEmpty()) {
                    CommonUtils.loadImageDirect(teams.get(position).getGame().getImages().getCircle(),
                            holder.getGameLogo());
                    holder.getTeamName().setVisibility(View.VISIBLE);
                    // The team-name line is hidden when the player has no team or the team has no
                    // name.
                    if (teams.get(position).getTeam() != null && teams.get(position).getTeam().getName() != null) {
                        holder.getTeamName().setText(teams.get(position).getTeam().getName());
                    } else {
                        holder.getTeamName().setVisibility(View.GONE);
                    }
                }
            }

            holder.getGameName().setTypeface(Fonts.asapRegular());
            holder.getTeamName().setTypeface(Fonts.asapRegular());

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return teams != null && teams.size() > 0 ? teams.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_tag_favorites,
                                                                     parent, false);
        // useFullName doubles as the holder's team-mode flag, so full-name lists report team ids
        // and nickname lists report player ids.
        return new SuggestedTeamViewHolder2(view, teams, listener, useFullName);

    }
}
