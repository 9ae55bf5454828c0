/*
 * Lists suggested teams in one row layout, and showFullName switches between two looks. With the
 * flag set, a row shows the team's full name when present and its game's circle image. Without it,
 * a row shows the nick name, shows the game image only when the circle URL is non-empty, and adds
 * a second line with the nested team's name. Every row loads the team's default image when present
 * and shows a circle or tick icon from isTagged. Each holder gets the same team list, listener and
 * flag when it is created and handles taps itself.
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

import app.callback.OpenCloseListener;

import java.util.ArrayList;

public class SuggestedTeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SuggestedTeam> teams;
    private OpenCloseListener listener;
    private boolean showFullName;

    /**
     * The context argument is not stored; inflation uses the parent's context instead.
     */
    public SuggestedTeamsAdapter(ArrayList<SuggestedTeam> teams, Context context, OpenCloseListener openCloseListener, boolean showFullName) {
        this.teams = teams;
        this.listener = openCloseListener;
        this.showFullName = showFullName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_searched_team_player, parent, false);
        // The holder gets the adapter's own list, so both read the same SuggestedTeam objects.
        return  new SuggestedTeamViewHolder(view, teams, listener, showFullName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SuggestedTeamViewHolder)
            bindTeam(((SuggestedTeamViewHolder) holder), position, teams.get(position));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }


    private void bindTeam(SuggestedTeamViewHolder holder, int position, SuggestedTeam team) {
        if(teams == null) return;
        // In full-name mode a null name leaves the text as it was; in nick-name mode the text is
        // always set.
        if (showFullName) {
            if (teams.get(position).getName() != null) {
                holder.getGameName().setText(teams.get(position).getName());
            }
        } else {
            holder.getGameName().setText(teams.get(position).getNickName());
        }

        if (teams.get(position).getImages().getDefaultImage() != null) {
            CommonUtils.loadImageDirect(teams.get(position).getImages().getDefaultImage(), holder.getGameIcon());
        }

        // Untagged rows show the empty circle and tagged rows show the tick.
        if (!teams.get(position).isTagged())
            holder.getSelectButton().setImageResource(R.drawable.ic_circle_new);
        else
            holder.getSelectButton().setImageResource(R.drawable.ic_event_tick);

        // The full-name branch leaves the team-name line untouched; the nick-name branch shows
        // that line only when the nested team has a name.
        if (showFullName && teams.get(position).getGame() != null && teams.get(position).getGame().getImages() != null) {
            CommonUtils.loadImageDirect(teams.get(position).getGame().getImages().getCircle(), holder.getGameLogo());
        } else if (!showFullName && teams.get(position).getGame() != null && teams.get(position).getGame().getImages() != null && !teams.get(position).getGame().getImages().getCircle().isEmpty()) {
            CommonUtils.loadImageDirect(teams.get(position).getGame().getImages().getCircle(), holder.getGameLogo());
            holder.getTeamName().setVisibility(View.VISIBLE);
            if (teams.get(position).getTeam() != null && teams.get(position).getTeam().getName() != null) {
                holder.getTeamName().setText(teams.get(position).getTeam().getName());
            } else {
                holder.getTeamName().setVisibility(View.GONE);
            }
        }

        // The fonts are applied on every bind, after the text has been set.
        holder.getGameName().setTypeface(Fonts.asapRegular());
        holder.getTeamName().setTypeface(Fonts.asapRegular());

    }

}
