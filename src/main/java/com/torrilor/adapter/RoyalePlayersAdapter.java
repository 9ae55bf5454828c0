/*
 * Shows player entries in rows of two kinds, chosen per item by isDuo. Duo items use a four-name
 * layout with TopPlayersViewHolder, and the others a two-name layout with TeamPlayerViewHolder.
 * getItemViewType maps the flag to a type number, onCreateViewHolder maps that number back to a
 * layout and holder, and onBindViewHolder picks the bind method by holder class, so all three must
 * stay in step. Each holder also receives the compact flag and the whole player list when it is
 * created.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.RoyalPlayerData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.TeamPlayerViewHolder;
import com.torrilor.viewholder.TopPlayersViewHolder;

import java.util.ArrayList;

public class RoyalePlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes a caller makes to this list appear here and need an adapter
     * notification to be redrawn.
     */
    private final ArrayList<RoyalPlayerData> players;
    private final boolean compact;
    private final Context context;

    public RoyalePlayersAdapter(ArrayList<RoyalPlayerData> players, Context context,
                                boolean compact) {
        this.players = players;
        this.compact = compact;
        this.context = context;
    }

    /**
     * Players one and two are set without null checks, while three and four are optional and are
     * cleared when null so a recycled holder does not keep them.
     */
    private void bindDuoPlayer(TopPlayersViewHolder holder, int position) {
        holder.getPlayerOneName().setText(players.get(position).getPlayerOne());
        holder.getPlayerOneName().setTypeface(Fonts.asapRegular());
        holder.getPlayerTwoName().setText(players.get(position).getPlayerTwo());
        holder.getPlayerTwoName().setTypeface(Fonts.asapRegular());
        if (players.get(position).getPlayerThree() != null) {
            holder.getPlayerThreeName().setText(players.get(position).getPlayerThree());
        } else {
            holder.getPlayerThreeName().setText("");
        }
        if (players.get(position).getPlayerFour() != null) {
            holder.getPlayerFourName().setText(players.get(position).getPlayerFour());
        } else {
            holder.getPlayerFourName().setText("");
        }

        // Only the first favourite flag that is set is shown; the favourite markers are hidden
        // first so a recycled holder does not keep an earlier marker.
        holder.getPlayerOneFav().setVisibility(View.GONE);
        holder.getPlayerTwoFav().setVisibility(View.GONE);
        // Worked case: with flags one false, two true and three true, only the second player's
        // marker shows, because the else-if chain stops at the first true flag. For players three
        // and four, the chain sets the name view visible rather than a marker.
        if (players.get(position).isFavPlayerOne()) {
            holder.getPlayerOneFav().setVisibility(View.VISIBLE);
        } else if (players.get(position).isFavPlayerTwo()) {
            holder.getPlayerTwoFav().setVisibility(View.VISIBLE);
        } else if (players.get(position).isFavPlayerThree()) {
            holder.getPlayerThreeName().setVisibility(View.VISIBLE);
        } else if (players.get(position).isFavPlayerFour()) {
            holder.getPlayerFourName().setVisibility(View.VISIBLE);
        }

        // Images one and two are loaded whether or not they are null. A null image three or four
        // instead gets the round player avatar drawable, replacing whatever the recycled view
        // showed.
        CommonUtils.loadImageDirect(players.get(position).getDefaultImageOne(),
                holder.getPlayerOneImage());
        CommonUtils.loadImageDirect(players.get(position).getDefaultImageTwo(),
                holder.getPlayerTwoImage());
        if (players.get(position).getDefaultImageThree() != null) {
            CommonUtils.loadImageDirect(players.get(position).getDefaultImageThree(),
                    holder.getPlayerThreeImage());
        } else {
            holder.getPlayerThreeImage().setImageResource(R.drawable.ic_playeravatar_round);
        }

        if (players.get(position).getDefaultImageFour() != null) {
            CommonUtils.loadImageDirect(players.get(position).getDefaultImageFour(),
                    holder.getPlayerFourImage());
        } else {
            holder.getPlayerFourImage().setImageResource(R.drawable.ic_playeravatar_round);
        }
    }

    @Override
    public int getItemCount() {
        if (players != null) {
            return players.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // players is not null-checked here; this method is only called for positions below
        // getItemCount, which is 0 for a null list.
        if (players.get(position).isDuo()) {
            // Type 0 selects the duo layout in onCreateViewHolder and type 1 the team layout;
            // changing these numbers requires changing the check there.
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class rather than by view type; a holder of any other class is
        // left unbound.
        if (viewHolder instanceof TeamPlayerViewHolder) {
            bindPlayer((TeamPlayerViewHolder) viewHolder, position);
        } else if (viewHolder instanceof TopPlayersViewHolder) {
            bindDuoPlayer((TopPlayersViewHolder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // Any type other than 1 falls to the duo branch, so a new type would get the duo layout.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_player_royale, parent, false);
            return new TeamPlayerViewHolder(view, context, compact, players);
        } else {
            view = inflater.inflate(R.layout.item_royale_players_duo, parent, false);
            return new TopPlayersViewHolder(view, context, compact, players);
        }
    }

    private void bindPlayer(TeamPlayerViewHolder holder, int position) {
        // A null name or image leaves that view as it was, unlike the duo row, which writes empty
        // text or a default avatar.
        if (players.get(position).getPlayerOne() != null) {
            holder.getPlayerOneName().setText(players.get(position).getPlayerOne());
            holder.getPlayerOneName().setTypeface(Fonts.asapRegular());
        }
        if (players.get(position).getPlayerTwo() != null) {
            holder.getPlayerTwoName().setText(players.get(position).getPlayerTwo());
            holder.getPlayerTwoName().setTypeface(Fonts.asapRegular());
        }
        if (players.get(position).getDefaultImageOne() != null) {
            CommonUtils.loadImageDirect(players.get(position).getDefaultImageOne(),
                    holder.getPlayerOneImage());
        }
        if (players.get(position).getDefaultImageTwo() != null) {
            CommonUtils.loadImageDirect(players.get(position).getDefaultImageTwo(),
                    holder.getPlayerTwoImage());
        }

        // Unlike the duo row, both favourite markers can show at once; each is hidden again
        // when its flag is false.
        if (players.get(position).isFavPlayerOne()) {
            holder.getTeamOneFav().setVisibility(View.VISIBLE);
        } else {
            holder.getTeamOneFav().setVisibility(View.GONE);
        }
        if (players.get(position).isFavPlayerTwo()) {
            holder.getTeamTwoFav().setVisibility(View.VISIBLE);
        } else {
            holder.getTeamTwoFav().setVisibility(View.GONE);
        }
    }
}
