/*
 * Shows two competitors' player rosters side by side in a list, one row per player index, with the
 * first competitor on the left and the second on the right. The row count is the larger roster's
 * size, so the shorter roster's half stays blank in the trailing rows. Each bind recounts both
 * rosters, clears both halves of the recycled holder, then fills each half whose roster has a
 * player at that row. Tapping a half opens a detail screen for the player at that row in that
 * competitor's roster.
 */
package com.torrilor.adapter.esports2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.model.MatchupsCompetitorData;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RosterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Expected to hold one or two competitors. Index 0 is read without a size check in
     * getItemCount and bindPlayers, so an empty list throws; index 1 is only read when the list
     * has exactly two entries.
     */
    private ArrayList<MatchupsCompetitorData> competitors;

    /**
     * Recomputed at the start of every bindPlayers call, so they only hold the counts for the bind
     * in progress.
     */
    private int playerCountOne, playerCountTwo;

    public RosterListAdapter(ArrayList<MatchupsCompetitorData> competitors, Context context) {
        this.competitors = competitors;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.roster_list_adapter_layout, parent, false);
        // The holder keeps the same list reference as the adapter, so click handling reads the
        // same rosters that binding displays.
        return new RosterViewHolder(view, context, competitors);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RosterViewHolder) {
            final RosterViewHolder rosterHolder = (RosterViewHolder) holder;
            bindPlayers(competitors, rosterHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        int size = competitors.size();
        int countOne, countTwo;
        // A competitor with a null player list counts as zero players rather than failing.
        if (competitors.get(0).getPlayers() != null) {
            countOne = competitors.get(0).getPlayers().size();
        } else
            countOne = 0;
        // The second roster is counted only when the list has exactly two entries; any third
        // competitor is ignored.
        if (size == 2 && competitors.get(1).getPlayers() != null)
            countTwo = competitors.get(1).getPlayers().size();
        else
            countTwo = 0;
        // Returns the larger count, e.g. rosters of 5 and 3 give 5 rows, where rows 3 and 4 have
        // only the left half filled.
        if (countOne < countTwo)
            return countTwo;
        else if (countOne > countTwo || countOne == countTwo) {
            return countOne;
        }
        return 0;
    }

    /**
     * Private views holder inner class
     * to implement all views
     */
    private class RosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        private CircleImageView teamOneImage, teamTwoImage;
        private TextView teamOneName, teamTwoName, teamOneRole, teamTwoRole;
        private LinearLayout rosterLayout;
        private ArrayList<MatchupsCompetitorData> competitors;
        private RelativeLayout teamOneLayout, teamTwoLayout;
        /**
         * These circular views sit behind the country flags and get a black drawable only when a
         * flag is loaded.
         */
        private CircleImageView teamOneBlackBackground, teamTwoBlackBackground;
        private ImageView teamOneCountryFlag, teamTwoCountryFlag;

        public RosterViewHolder(View itemView, Context context, ArrayList<MatchupsCompetitorData> competitors) {
            super(itemView);

            this.context = context;
            this.competitors = competitors;

            teamOneImage = itemView.findViewById(R.id.competitor_one_image);
            teamTwoImage = itemView.findViewById(R.id.competitor_two_image);

            teamOneName = itemView.findViewById(R.id.roster_one_name);
            teamTwoName = itemView.findViewById(R.id.roster_two_name);
            teamOneRole = itemView.findViewById(R.id.roster_one_role);
            teamTwoRole = itemView.findViewById(R.id.roster_two_role);
            rosterLayout = itemView.findViewById(R.id.roster_layout);
            teamOneLayout = itemView.findViewById(R.id.team_one_layout);
            teamTwoLayout = itemView.findViewById(R.id.team_two_layout);

            teamOneBlackBackground = itemView.findViewById(R.id.competitor_one_black_background);
            teamOneCountryFlag = itemView.findViewById(R.id.comp_one_country_flag);
            teamTwoBlackBackground = itemView.findViewById(R.id.comp_two_black_background);
            teamTwoCountryFlag = itemView.findViewById(R.id.comp_two_country_flag);

            // Both halves share this listener, and onClick tells them apart by view id.
            teamOneLayout.setOnClickListener(this);
            teamTwoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The key is the competitor index: 0 for the left half, 1 for the right half.
            int playerKey = -1;
            switch (view.getId()) {
                case R.id.team_one_layout:
                    playerKey = 0;
                    openPlayerDetail(playerKey);
                    break;
                case R.id.team_two_layout:
                    playerKey = 1;
                    openPlayerDetail(playerKey);
                    break;
                default:
                    Log.d("CLICK ID", "error");
                    break;
            }
        }

        /**
         * Open player detail screen
         * @param playerKey index of the competitor whose player was clicked
         */
        private void openPlayerDetail(int playerKey) {
            // Guards against a missing competitor, e.g. a tap on the right half when only one
            // competitor was supplied does nothing.
            if (competitors != null && playerKey < competitors.size()) {
                // The adapter position is NO_POSITION while the list is changing, and it must also
                // fall inside this roster, e.g. a tap on the blank right half of row 4 when that
                // roster has 3 players does nothing.
                if (competitors.get(playerKey).getPlayers() != null && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < competitors.get(playerKey).getPlayers().size()) {
                    Intent intent = new Intent(context, PlayerDetailActivity.class);
                    // The detail screen receives the player's id under the "playedId" key, with
                    // isTeamDetail false to mark a player rather than a team view.
                    intent.putExtra("isTeamDetail", false);
                    intent.putExtra("playedId", competitors.get(playerKey).getPlayers().get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Method binds data to views
     * @param competitors the two competitors whose rosters are shown
     * @param rosterHolder holder to bind into
     * @param position row index, the same player index for both rosters
     */
    private void bindPlayers(ArrayList<MatchupsCompetitorData> competitors, RosterViewHolder rosterHolder, int position) {
        // Uses the same null and size rules as getItemCount, so the row count and the per-side
        // checks agree.
        if (competitors.get(0).getPlayers() != null) {
            playerCountOne = competitors.get(0).getPlayers().size();
        } else
            playerCountOne = 0;
        if (competitors.size() == 2 && competitors.get(1).getPlayers() != null)
            playerCountTwo = competitors.get(1).getPlayers().size();
        else
            playerCountTwo = 0;

        // Each side is filled only when the row index falls inside that side's roster. Both sides
        // are cleared first, so a recycled holder does not keep the previous row's text and images.
        clearSide(rosterHolder.teamOneName, rosterHolder.teamOneRole, rosterHolder.teamOneImage, rosterHolder.teamOneBlackBackground, rosterHolder.teamOneCountryFlag);
        clearSide(rosterHolder.teamTwoName, rosterHolder.teamTwoRole, rosterHolder.teamTwoImage, rosterHolder.teamTwoBlackBackground, rosterHolder.teamTwoCountryFlag);
        // A null player entry at this row leaves the left half in its cleared state.
        if (position < playerCountOne && competitors.get(0).getPlayers().size() != 0 && competitors.get(0).getPlayers().get(position) != null) {
            String teamOneName = competitors.get(0).getPlayers().get(position).getNick_name();
            // The role view is shown only when a role list is present; with null or empty roles
            // it stays hidden from the clearing above.
            if (competitors.get(0).getPlayers().get(position).getRoles() != null && !competitors.get(0).getPlayers().get(position).getRoles().isEmpty()) {
                // Only the first role is shown; a role list whose first role has no name hides the
                // role view.
                if (competitors.get(0).getPlayers().get(position).getRoles().get(0).getName() != null) {
                    rosterHolder.teamOneRole.setVisibility(View.VISIBLE);
                    rosterHolder.teamOneRole.setText(competitors.get(0).getPlayers().get(position).getRoles().get(0).getName());
                } else
                    rosterHolder.teamOneRole.setVisibility(View.GONE);
            }
            // Names of 13 or more characters are cut to their first 13 and get "..", e.g. a
            // 15-character nickname shows as 13 characters plus "..", while a 12-character one
            // shows whole.
            if (teamOneName.length() < 13) {
                rosterHolder.teamOneName.setText(teamOneName);
            } else {
                rosterHolder.teamOneName.setText(teamOneName.substring(0, 13)+"..");
            }
            // The player's picture is loaded only when images exist and are not marked as
            // fallback; otherwise the round placeholder avatar is set.
            if (competitors.get(0).getPlayers().get(position).getImages() != null && !competitors.get(0).getPlayers().get(position).getImages().isFallback())
                CommonUtils.loadImageDirect(competitors.get(0).getPlayers().get(position).getImages().getDefaultImage(), rosterHolder.teamOneImage);
            else
                rosterHolder.teamOneImage.setImageResource(R.drawable.ic_playeravatar_round);
            // The flag and its black backing are set only when country images exist; otherwise
            // both stay cleared.
            if (competitors.get(0).getPlayers().get(position).getCountry() != null && competitors.get(0).getPlayers().get(position).getCountry().getImages() != null) {
                rosterHolder.teamOneBlackBackground.setImageResource(R.drawable.ic_black_background);
                CommonUtils.loadImageDirect(competitors.get(0).getPlayers().get(position).getCountry().getImages().getDefaultImage(), rosterHolder.teamOneCountryFlag);
            }
        }
        // A position below playerCountTwo implies the list has two entries with a non-null second
        // roster, so reading index 1 here cannot go out of range.
        if(position < playerCountTwo && competitors.get(1).getPlayers().size() != 0 && competitors.get(1).getPlayers().get(position) != null) {
            String teamTwoName = competitors.get(1).getPlayers().get(position).getNick_name();
            if (competitors.get(1).getPlayers().get(position).getRoles() != null && !competitors.get(1).getPlayers().get(position).getRoles().isEmpty()) {
                if (competitors.get(1).getPlayers().get(position).getRoles().get(0).getName() != null) {
                    rosterHolder.teamTwoRole.setVisibility(View.VISIBLE);
                    rosterHolder.teamTwoRole.setText(competitors.get(1).getPlayers().get(position).getRoles().get(0).getName());
                } else
                    rosterHolder.teamTwoRole.setVisibility(View.GONE);
            }

                // Same 13-character cut as the left name.
                if (teamTwoName.length() < 13) {
                    rosterHolder.teamTwoName.setText(teamTwoName);
                } else {
                    rosterHolder.teamTwoName.setText(teamTwoName.substring(0, 13) + "..");
                }
            // Mirrors the left side: a fallback or missing image set falls back to the placeholder
            // avatar.
            if (competitors.get(1).getPlayers().get(position).getImages() != null && !competitors.get(1).getPlayers().get(position).getImages().isFallback())
                CommonUtils.loadImageDirect(competitors.get(1).getPlayers().get(position).getImages().getDefaultImage(), rosterHolder.teamTwoImage);
            else
                rosterHolder.teamTwoImage.setImageResource(R.drawable.ic_playeravatar_round);
            // The flag and its black backing are drawn only when the country and its images exist;
            // otherwise both stay empty from clearing.
            if (competitors.get(1).getPlayers().get(position).getCountry() != null && competitors.get(1).getPlayers().get(position).getCountry().getImages() != null) {
                rosterHolder.teamTwoBlackBackground.setImageResource(R.drawable.ic_black_background);
                CommonUtils.loadImageDirect(competitors.get(1).getPlayers().get(position).getCountry().getImages().getDefaultImage(), rosterHolder.teamTwoCountryFlag);
            }
        }
    }

    /**
     * Resets one half of a row to its empty state: blank name, hidden role, placeholder avatar,
     * and no flag or flag backing. bindPlayers calls it for both halves before filling any data.
     */
    private void clearSide(TextView name, TextView role, CircleImageView image, CircleImageView background, ImageView flag) {
        name.setText("");
        // Hiding the role here means a player without a usable role shows no leftover role text
        // from an earlier row.
        role.setVisibility(View.GONE);
        image.setImageResource(R.drawable.ic_playeravatar_round);
        // Clearing both images stops a recycled row from showing a previous player's flag when the
        // current player has no country images.
        background.setImageDrawable(null);
        flag.setImageDrawable(null);
    }
}
