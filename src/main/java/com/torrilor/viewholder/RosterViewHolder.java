/*
 * Row holder for one roster entry. A tap on the row opens the player's detail screen, and a tap on
 * the favorite icon reports a toggle through EventLogListener. Both paths read the player at the
 * holder's current adapter position from the shared players list, and both stop when that position
 * is NO_POSITION. The adapter fills the image, name, flag and icon through the getters.
 */
package com.torrilor.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.model.teamdetail.PlayerData;

import de.hdodenhof.circleimageview.CircleImageView;

import ui.favorites.EventLogListener;

import java.util.ArrayList;

public class RosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private CircleImageView countryFlag, rosterImage;
    private ImageView favIcon;
    private TextView rosterName;
    private RelativeLayout rosterLayout;
    private EventLogListener listener;

    private Activity activity;
    /**
     * Shared with the adapter and indexed by adapter position, so its order must match the rows.
     */
    private ArrayList<PlayerData> players;

    public RosterViewHolder(View itemView, Activity activity, ArrayList<PlayerData> players, EventLogListener listener) {
        super(itemView);
        this.listener = listener;
        rosterImage = itemView.findViewById(R.id.roster_image);
        rosterName = itemView.findViewById(R.id.roster_name);
        rosterLayout = itemView.findViewById(R.id.roster_layout);
        countryFlag = itemView.findViewById(R.id.country_flag);
        favIcon = itemView.findViewById(R.id.fav_icon);

        rosterLayout.setOnClickListener(this);

        favIcon.setOnClickListener(this);

        this.activity = activity;
        this.players = players;

    }

    /**
     * Ignores a tap made while the row has no adapter position, such as during removal.
     */
    private void openPlayerDetail() {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        Intent intent = new Intent(activity, PlayerDetailActivity.class);
        // Intent extras are matched by their exact keys, so "isTeamDetail" and "playedId" must
        // match the keys that PlayerDetailActivity reads.
        intent.putExtra("isTeamDetail", false);
        intent.putExtra("playedId", players.get(position).getId());
        activity.startActivity(intent);
        // This replaces the default transition with the slide_in_right enter and no_change exit
        // animations. It has to follow startActivity to apply to that launch.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
    }


    public CircleImageView getCountryFlag() {
        return countryFlag;
    }

    public ImageView getFavIcon() {
        return favIcon;
    }

    public ImageView getRosterImage() {
        return rosterImage;
    }

    public TextView getRosterName() {
        return rosterName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roster_layout:
                openPlayerDetail();
                break;
            // Case order does not matter in a Java switch: default runs only when neither id
            // matches, even though it is listed before fav_icon.
            default:
                Log.d("CLICK ID", "Error");
                break;
            case R.id.fav_icon:
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) break;
                // The "player" type, the id, the favorite state as it is before the tap and the
                // row position go to the listener. The holder changes neither the icon nor the
                // entry itself.
                listener.onFavoriteClick("player", players.get(position).getId(),
                        players.get(position).isFavorite(), position);
                break;
        }
    }
}
