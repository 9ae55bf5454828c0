/*
 * Binds one team or player entry of an onboarding list, with a favourite icon and a tap that opens
 * the matching detail screen. The isTeam flag set at construction applies to every row of this
 * holder. It decides both the type string sent with a favourite tap and whether the team or the
 * player screen opens. Entries come from the shared teams list, indexed by the adapter position
 * read at tap time, so the list must match the adapter's rows.
 */
package com.torrilor.viewholder.explore;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.model.onboardingteamscreen.OnBoardingTeamData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import ui.favorites.EventLogListener;

public class OnBoardingTeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private RelativeLayout rootLayout;
    private AppCompatImageView icon, favIcon;
    private CircleImageView circleIcon;
    private TextView name, gameName;
    private boolean isTeam;
    private EventLogListener listener;
    private ArrayList<OnBoardingTeamData> teams;
    private Context context;

    public OnBoardingTeamViewHolder(View itemView, Context context, ArrayList<OnBoardingTeamData> teams, boolean isTeam, EventLogListener eventLogListener) {
        super(itemView);
        this.teams = teams;
        this.isTeam = isTeam;
        this.context = context;
        listener = eventLogListener;
        icon = itemView.findViewById(R.id.icon);
        circleIcon = itemView.findViewById(R.id.circle_icon);
        name = itemView.findViewById(R.id.name);
        gameName = itemView.findViewById(R.id.game_name);
        favIcon = itemView.findViewById(R.id.fav_icon);
        rootLayout = itemView.findViewById(R.id.root_layout);

        rootLayout.setOnClickListener(this);
        favIcon.setOnClickListener(this);
    }

    private void openPlayerDetail() {
        Intent intent = new Intent(context, PlayerDetailActivity.class);
        // The player id goes under the key playedId; openTeamDetail below sends the team id under
        // team_id, with isTeamDetail set to true.
        intent.putExtra("playedId", teams.get(getAdapterPosition()).getPlayerId());
        context.startActivity(intent);
    }

    private void openTeamDetail() {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("team_id", teams.get(getAdapterPosition()).getTeamId());
        intent.putExtra("isTeamDetail", true);
        context.startActivity(intent);
    }

    public CircleImageView getCircleIcon() {
        return circleIcon;
    }

    public AppCompatImageView getFavIcon() {
        return favIcon;
    }

    public TextView getGameName() {
        return gameName;
    }

    public AppCompatImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The listener receives the type, the entry's id, its favourite state before the tap
            // and its position; this holder does not change the icon or the stored state itself.
            case R.id.fav_icon:
                if (isTeam)
                    listener.onFavoriteClick("team", teams.get(getAdapterPosition()).getTeamId(), teams.get(getAdapterPosition()).isFavorite(), getAdapterPosition());
                else
                    listener.onFavoriteClick("player", teams.get(getAdapterPosition()).getPlayerId(), teams.get(getAdapterPosition()).isFavorite(), getAdapterPosition());

                break;
            case R.id.root_layout:
                if (isTeam)
                    openTeamDetail();
                else
                    openPlayerDetail();

                break;
            default:
                // Only root_layout and fav_icon are wired to this listener, so other ids do not
                // reach here.
                Log.d("CLICK ID", "Error");
                break;
        }
    }
}
