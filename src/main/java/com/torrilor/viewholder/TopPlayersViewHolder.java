/*
 * Shows four player slots in one row and opens a player's detail screen when one of the slot
 * layouts is tapped. The constructor finds the name, image, layout and favorite views for each
 * slot and registers this holder on the four layouts. onClick maps the tapped layout id to the
 * matching getPlayerOneID through getPlayerFourID of the players item at the row's adapter
 * position. openPlayerDetail then sends that id to PlayerDetailActivity.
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
import com.torrilor.model.RoyalPlayerData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TopPlayersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private CircleImageView playerOneImage;
    private TextView playerOneName;
    private CircleImageView playerTwoImage;
    private TextView playerTwoName;
    private CircleImageView playerThreeImage;
    private TextView playerThreeName;
    private CircleImageView playerFourImage;
    private TextView playerFourName;
    private RelativeLayout playerOneLayout;
    private RelativeLayout playerTwoLayout;
    private RelativeLayout playerThreeLayout;
    private RelativeLayout playerFourLayout;
    private Context context;
    /**
     * One favorite icon per slot, looked up with the ic_fav ids that TeamPlayerViewHolder also
     * uses.
     */
    private ImageView playerOneFav;
    private ImageView playerTwoFav;
    private ImageView playerThreeFav;
    private ImageView playerFourFav;
    /**
     * One item per row. Each item carries four player ids, one for each slot.
     */
    ArrayList<RoyalPlayerData> players;

    /**
     * Unlike TeamPlayerViewHolder, this holder keeps no teamDetail flag, so every slot tap opens a
     * player screen.
     */
    public TopPlayersViewHolder(View itemView, Context context, boolean teamDetail, ArrayList<RoyalPlayerData> players) {
        super(itemView);
        this.context=context;
        this.players=players;
        playerOneName=itemView.findViewById(R.id.txt_player_one);
        playerTwoName=itemView.findViewById(R.id.txt_player_two);
        playerThreeName=itemView.findViewById(R.id.txt_player_three);
        playerFourName=itemView.findViewById(R.id.txt_player_four);
        playerOneImage=itemView.findViewById(R.id.img_player_one);
        playerTwoImage=itemView.findViewById(R.id.img_player_two);
        playerThreeImage=itemView.findViewById(R.id.img_player_three);
        playerFourImage=itemView.findViewById(R.id.img_player_four);
        playerOneLayout=itemView.findViewById(R.id.view_player_one);
        // The second slot's layout id is spelled view_player_Two, and onClick matches that exact
        // id.
        playerTwoLayout=itemView.findViewById(R.id.view_player_Two);
        playerThreeLayout=itemView.findViewById(R.id.view_player_three);
        playerFourLayout=itemView.findViewById(R.id.view_player_four);
        playerOneFav=itemView.findViewById(R.id.ic_fav_one);
        playerTwoFav=itemView.findViewById(R.id.ic_fav_two);
        playerThreeFav=itemView.findViewById(R.id.ic_fav_three);
        playerFourFav=itemView.findViewById(R.id.ic_fav_four);
        playerOneLayout.setOnClickListener(this);
        playerTwoLayout.setOnClickListener(this);
        playerThreeLayout.setOnClickListener(this);
        playerFourLayout.setOnClickListener(this);

    }
    /**
     * Shared by all four slots, so the extra key and the target screen are set in one place. The
     * id goes under playedId.
     */
    private void openPlayerDetail(long playerId){
        Intent intent=new Intent(context, PlayerDetailActivity.class);
        intent.putExtra("playedId",playerId);
        context.startActivity(intent);
    }

    public ImageView getPlayerTwoFav() {
        return playerTwoFav;
    }

    public CircleImageView getPlayerFourImage() {
        return playerFourImage;
    }

    public CircleImageView getPlayerOneImage() {
        return playerOneImage;
    }

    public CircleImageView getPlayerThreeImage() {
        return playerThreeImage;
    }

    public CircleImageView getPlayerTwoImage() {
        return playerTwoImage;
    }

    public TextView getPlayerFourName() {
        return playerFourName;
    }

    public TextView getPlayerOneName() {
        return playerOneName;
    }

    public TextView getPlayerThreeName() {
        return playerThreeName;
    }

    public TextView getPlayerTwoName() {
        return playerTwoName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.view_player_one:
                // Example: a tap on the third slot of row 0 reads
                // players.get(0).getPlayerThreeID(). The adapter position must still be a valid
                // index into players when the tap arrives.
                openPlayerDetail(players.get(getAdapterPosition()).getPlayerOneID());
                break;
            case R.id.view_player_Two:
                openPlayerDetail(players.get(getAdapterPosition()).getPlayerTwoID());
                break;
            case R.id.view_player_three:
                openPlayerDetail(players.get(getAdapterPosition()).getPlayerThreeID());
                break;
            case R.id.view_player_four:
                openPlayerDetail(players.get(getAdapterPosition()).getPlayerFourID());
                break;
            default:
                // Only the four slot layouts carry this listener, so any other id just logs.
                Log.d("CLICK ID","Error");
                break;
        }
    }

    public ImageView getPlayerOneFav() {
        return playerOneFav;
    }
}
