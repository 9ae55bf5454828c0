/*
 * Holds one suggested team or player row and exposes its icon, name, logo and select-button views
 * for the adapter to fill. A tap looks up the row's entry in the shared list at click time and
 * reports it to the listener as a tag or an untag, based on that entry's current tagged flag. The
 * isTeam flag, fixed at construction, decides whether team or player identifiers are sent.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.SuggestedInfo.SuggestedTeam;

import app.callback.OpenCloseListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

class SuggestedTeamViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView gameIcon;
    private TextView gameName;
    private AppCompatImageView selectButton;
    private RelativeLayout viewSuggested;
    private RelativeLayout layoutItemSuggested;
    private CircleImageView gameLogo;
    private TextView teamName;

    /**
     * The list is read by position at each tap rather than copied, so it must stay in step with
     * the adapter's rows.
     */
    public SuggestedTeamViewHolder(View itemView, ArrayList<SuggestedTeam> teams, OpenCloseListener listener, boolean isTeam) {
        super(itemView);
        gameIcon = itemView.findViewById(R.id.game_icon);
        gameName = itemView.findViewById(R.id.game_name);
        selectButton = itemView.findViewById(R.id.select_button);
        viewSuggested = itemView.findViewById(R.id.view_suggested);

        layoutItemSuggested = itemView.findViewById(R.id.layout_item_suggested);
        gameLogo = itemView.findViewById(R.id.game_logo);
        teamName = itemView.findViewById(R.id.team_name);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 means the row is not bound to the adapter, and the tap is
                // ignored.
                if (getAdapterPosition() > -1) {
                    // An untagged row is tagged and a tagged row untagged; this holder never flips
                    // isTagged itself, so the listener or adapter has to update it.
                    if (!teams.get(getAdapterPosition()).isTagged()) {
                        // Team rows send the team ID with the team name, and player rows send the
                        // player ID with the nickname, for example player ID 7 with nickname
                        // "ace".
                        if (isTeam) {
                            listener.onTag(teams.get(getAdapterPosition()).getTeamID(), teams.get(getAdapterPosition()).getName());
                        } else {
                            if (!isTeam) {
                                listener.onTag(teams.get(getAdapterPosition()).getPlayerID(), teams.get(getAdapterPosition()).getNickName());
                            }
                        }
                    } else {
                        // Untagging mirrors tagging, with the same identifier and label chosen by
                        // isTeam.
                        if (isTeam) {
                            listener.onUntag(teams.get(getAdapterPosition()).getTeamID(), teams.get(getAdapterPosition()).getName());
                        } else {
                            if (!isTeam) {
                                listener.onUntag(teams.get(getAdapterPosition()).getPlayerID(), teams.get(getAdapterPosition()).getNickName());
                            }
                        }
                    }
                }
            }
        });
    }

    public CircleImageView getGameIcon() {
        return gameIcon;
    }

    public TextView getGameName() {
        return gameName;
    }

    public CircleImageView getGameLogo() {
        return gameLogo;
    }

    public AppCompatImageView getSelectButton() {
        return selectButton;
    }

    public TextView getTeamName() {
        return teamName;
    }
}
