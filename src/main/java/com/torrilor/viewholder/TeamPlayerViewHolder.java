/*
 * Shows two entries side by side in one row and opens a detail screen for whichever side is
 * tapped. The constructor registers this holder on both side layouts. onClick picks the target
 * screen by the teamDetail flag: when it is false a tap opens TeamDetailActivity, and when it is
 * true a tap opens PlayerDetailActivity. Either way the id comes from the players item at the
 * row's adapter position, using getPlayerOneID for the first side and getPlayerTwoID for the
 * second, so each list item feeds one two-entry row.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.model.RoyalPlayerData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TeamPlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private CircleImageView playerOneImage;
    private TextView playerOneName;
    private CircleImageView playerTwoImage;
    private TextView playerTwoName;
    private RelativeLayout teamOneLayout;
    private RelativeLayout teamTwoLayout;
    private ImageView teamOneFav;
    private ImageView teamTwoFav;
    /**
     * Set once at construction. It decides for the whole row whether taps lead to team screens or
     * player screens.
     */
    private boolean teamDetail;
    private Context context;
    ArrayList<RoyalPlayerData> players;
    /**
     * playerId and teamId keep the last id sent from this holder. Each open method overwrites one
     * of them before starting its activity.
     */
    private long playerId;
    private long teamId;
    public TeamPlayerViewHolder(View itemView, Context context, boolean teamDetail, ArrayList<RoyalPlayerData> players) {
        super(itemView);
        this.teamDetail=teamDetail;
        this.context=context;
        this.players=players;
        playerOneImage=itemView.findViewById(R.id.player_one_image);
        playerOneName=itemView.findViewById(R.id.player_one_name);
        playerTwoName=itemView.findViewById(R.id.player_two_name);
        playerTwoImage=itemView.findViewById(R.id.player_two_image);
        teamOneLayout=itemView.findViewById(R.id.team_one_layout);
        teamTwoLayout=itemView.findViewById(R.id.team_two_layout);
        teamOneFav=itemView.findViewById(R.id.ic_fav_one);
        teamTwoFav=itemView.findViewById(R.id.ic_fav_two);
        teamOneLayout.setOnClickListener(this);
        teamTwoLayout.setOnClickListener(this);
    }
    /**
     * Sends the id under playedId, the same key the other holders use to open
     * PlayerDetailActivity.
     */
    private void openPlayerOneDetail(){
        playerId=players.get(getAdapterPosition()).getPlayerOneID();
        Intent intent=new Intent(context, PlayerDetailActivity.class);
        intent.putExtra("playedId",playerId);
        context.startActivity(intent);
    }
    private void openTeamOneDetail(){
        // The team screen takes the same getPlayerOneID value as the player screen. It is sent as
        // team_id, together with isTeamDetail set to true.
        teamId=players.get(getAdapterPosition()).getPlayerOneID();
        Intent intent=new Intent(context, TeamDetailActivity.class);
        intent.putExtra("team_id",teamId);
        intent.putExtra("isTeamDetail",true);
        context.startActivity(intent);
    }
    private void openPlayerTwoDetail(){
        playerId=players.get(getAdapterPosition()).getPlayerTwoID();
        Intent intent=new Intent(context, PlayerDetailActivity.class);
        intent.putExtra("playedId",playerId);
        context.startActivity(intent);
    }
    private void openTeamTwoDetail(){
        teamId=players.get(getAdapterPosition()).getPlayerTwoID();
        Intent intent=new Intent(context, TeamDetailActivity.class);
        intent.putExtra("team_id",teamId);
        intent.putExtra("isTeamDetail",true);

        context.startActivity(intent);
    }

    public ImageView getTeamOneFav() {
        return teamOneFav;
    }

    public ImageView getTeamTwoFav() {
        return teamTwoFav;
    }

    public CircleImageView getPlayerOneImage() {
        return playerOneImage;
    }

    public TextView getPlayerOneName() {
        return playerOneName;
    }

    public CircleImageView getPlayerTwoImage() {
        return playerTwoImage;
    }

    public TextView getPlayerTwoName() {
        return playerTwoName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.team_one_layout:
                // Example: with teamDetail false, a tap on the first side of row 3 reads
                // players.get(3).getPlayerOneID() and opens the team screen with that id.
                if(!teamDetail)
                    openTeamOneDetail();
                else
                    openPlayerOneDetail();

                break;
            case R.id.team_two_layout:
                if(!teamDetail)
                    openTeamTwoDetail();
                else
                    openPlayerTwoDetail();

                break;
            // Only the two side layouts carry this listener, so this branch only logs.
            default:Log.d("CLICK ID","Error");
            break;
        }
    }
}
