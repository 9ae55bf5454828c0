/*
 * Holds one row of a suggested teams or players list and turns taps on its favorite button or on
 * the whole row into favorite or unfavorite callbacks. The holder shares the adapter's list and
 * looks the item up by its current adapter position; in team mode it reports the team id,
 * otherwise the player id, together with the game id and position. Both tappable views lead to the
 * same toggle choice, driven by the item's favorite flag. The getters let the adapter fill the
 * row's images and text.
 */
package com.torrilor.adapter;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.SuggestedInfo.SuggestedTeam;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.RangeListener;

import java.util.ArrayList;

public class SuggestedTeamViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener{


    /**
     * Field names and the view ids they hold do not line up: teamLogo holds game_icon, teamName
     * holds game_name and gameName holds team_name.
     */
    private CircleImageView  teamLogo, gameLogo;
    private TextView teamName, gameName;
    private AppCompatImageView selectButton;
    private RelativeLayout itemLayout, suggestedLayout;
    private RangeListener listener;
    private ArrayList<SuggestedTeam> teams;
    /**
     * True for teams and false for players; chooses whether the team id or player id goes to the
     * listener.
     */
    private boolean isTeamMode;
    private TextView suggestedLabel;

    public SuggestedTeamViewHolder2(View itemView,
                                    ArrayList<SuggestedTeam> playersTeams,
                                    RangeListener listener,
                                    boolean isTeamTag) {
        super(itemView);
        this.listener = listener;
        this.isTeamMode = isTeamTag;
        this.teams = playersTeams;
        teamLogo = (CircleImageView) itemView.findViewById(R.id.game_icon);
        teamName = (TextView) itemView.findViewById(R.id.game_name);
        selectButton = (AppCompatImageView) itemView.findViewById(R.id.select_button);
        suggestedLayout = (RelativeLayout) itemView.findViewById(R.id.view_suggested);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_suggested);
        gameLogo = (CircleImageView) itemView.findViewById(R.id.game_logo);
        gameName = (TextView) itemView.findViewById(R.id.team_name);
        suggestedLabel = (TextView) itemView.findViewById(R.id.txt_suggested);
        selectButton.setOnClickListener(this);
        itemLayout.setOnClickListener(this);
    }

    /**
     * Getters follow the layout ids rather than the field names, which is why getGameName returns
     * teamName and getTeamName returns gameName.
     */
    public CircleImageView getGameIcon() {
        return teamLogo;
    }

    public TextView getGameName() {
        return teamName;
    }

    public CircleImageView getGameLogo() {
        return gameLogo;
    }

    public AppCompatImageView getSelectButton() {
        return selectButton;
    }

    public TextView getSuggestedLabel() {
        return suggestedLabel;
    }

    public TextView getTeamName() {
        return gameName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_button:
                if (listener != null) {
                    // Position is read at tap time rather than bind time, so items inserted or
                    // removed since binding still resolve to the tapped row.
                    int itemSelected = this.getAdapterPosition();
                    if (itemSelected != RecyclerView.NO_POSITION){
                        if (isTeamMode) {
                            // A favorite item reports onUnfavorite and a non-favorite item
                            // reports onFavorite; the adapter redraws the star from the same
                            // flag.
                            if (teams.get(itemSelected).isFavorite()) {
                                listener.onUnfavorite(teams.get(itemSelected).getAbiosGameId(),
                                        teams.get(itemSelected).getTeamID(), itemSelected);
                            } else {
                                listener.onFavorite(teams.get(itemSelected).getAbiosGameId(),
                                        teams.get(itemSelected).getTeamID(), itemSelected);
                            }
                        } else {
                            // The player branch checks the entry for null before reading its
                            // favorite flag.
                            if (teams.get(itemSelected) != null && teams.get(itemSelected).isFavorite()) {
                                listener.onUnfavorite(teams.get(itemSelected).getAbiosGameId(),
                                        teams.get(itemSelected).getPlayerID(), itemSelected);
                            } else {
                                listener.onFavorite(teams.get(itemSelected).getAbiosGameId(),
                                        teams.get(itemSelected).getPlayerID(), itemSelected);
                            }
                        }
                    }
                }
                break;

            case R.id.layout_item_suggested:
                if (listener != null) {
                    int selectedPosition = this.getAdapterPosition();
                    if (selectedPosition != RecyclerView.NO_POSITION){
                        // The row path also requires the position to fall inside the list, e.g.
                        // position 5 in a list of 5 items does nothing.
                        if (teams.size() > selectedPosition) {
                            if (isTeamMode) {
                                if (teams.get(selectedPosition).isFavorite()) {
                                    listener.onUnfavorite(teams.get(selectedPosition).getAbiosGameId(), teams.get(selectedPosition).getTeamID(), selectedPosition);
                                } else {
                                    listener.onFavorite(teams.get(selectedPosition).getAbiosGameId(),
                                            teams.get(selectedPosition).getTeamID(), selectedPosition);
                                }
                            } else {
                                if (teams.get(selectedPosition).isFavorite()) {
                                    listener.onUnfavorite(teams.get(selectedPosition).getAbiosGameId(),
                                            teams.get(selectedPosition).getPlayerID(), selectedPosition);
                                } else {
                                    listener.onFavorite(teams.get(selectedPosition).getAbiosGameId(),
                                            teams.get(selectedPosition).getPlayerID(), selectedPosition);
                                }
                            }
                        }
                    }
                }
                break;

            default:
                // Reached only for views other than the two registered in the constructor.
                Log.d("CLICK ID", "error");
                break;
        }
    }
}
