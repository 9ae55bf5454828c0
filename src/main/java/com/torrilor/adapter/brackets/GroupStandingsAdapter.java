/*
 * Lists group-stage standings, one row per competitor with rank, games played, wins, losses and
 * ties. Each bind sets the typefaces in applyTypeface, then bindStandingRow fills the row. The
 * rank badge is coloured by relegation or qualification, and the row shows a square team image, a
 * round player image or a placeholder with a two-character text logo. showNickname switches
 * between player mode, with nickname and round image, and team mode, with name and square image.
 */
package com.torrilor.adapter.brackets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.bracketsscreen.GroupStandingData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.brackets.GroupStandingViewHolder;

import java.util.ArrayList;

public class GroupStandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GroupStandingData> standings;
    private Fragment fragment;
    /**
     * When true, rows show nicknames and round images; when false, they show the team name,
     * falling back to the nickname.
     */
    private boolean showNickname;

    public GroupStandingsAdapter(ArrayList<GroupStandingData> standings, Fragment fragment, boolean showNickname) {
        this.standings = standings;
        this.fragment = fragment;
        this.showNickname = showNickname;
    }

    @Override
    public int getItemCount() {
        if (standings != null && standings.size() != 0) {
            return standings.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupStandingViewHolder) {
            GroupStandingViewHolder groupStandingViewHolder = (GroupStandingViewHolder) holder;
            applyTypeface(groupStandingViewHolder, position);
            bindStandingRow(groupStandingViewHolder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the fragment's activity as context, so the fragment must be attached when
        // rows are created.
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.cell_gf_standings, parent, false);
        return new GroupStandingViewHolder(v, fragment, standings);
    }

    private void bindStandingRow(GroupStandingViewHolder holder, int position) {

        // In player mode the nickname is set even when null; in team mode, a competitor with
        // neither name nor nickname does not have its name text set.
        if (showNickname) {
            holder.getTeamName().setText(standings.get(position).getCompetitor().getNick_name());
        } else {
            if (standings.get(position).getCompetitor().getName() != null) {
                holder.getTeamName().setText(standings.get(position).getCompetitor().getName());
            } else if (standings.get(position).getCompetitor().getNick_name() != null) {
                holder.getTeamName().setText(standings.get(position).getCompetitor().getNick_name());
            }
        }

        // Counts and rank are shown with String.valueOf, so rank 3 shows "3".
        holder.getPlayed().setText(String.valueOf(standings.get(position).getPlayed()));
        holder.getWins().setText(String.valueOf(standings.get(position).getWins()));
        holder.getLoss().setText(String.valueOf(standings.get(position).getLosses()));
        holder.getTie().setText(String.valueOf(standings.get(position).getTies()));
        holder.getSerialNo().setText(String.valueOf(standings.get(position).getRank()));

        // Relegated takes priority over qualified. Any other row gets the layout's plain rank with
        // no badge, so a recycled row does not keep a red or green one.
        if (standings.get(position).isRelegated()) {
            holder.getSerialNo().setBackground(fragment.getResources().getDrawable(R.drawable.round_textview_background_red));
        } else if (standings.get(position).isQualified()) {
            holder.getSerialNo().setBackground(fragment.getResources().getDrawable(R.drawable.round_textview_background_green));
        } else {
            holder.getSerialNo().setBackground(null);
        }

        // The text logo is cleared first, so only the team-mode fallback below fills it.
        holder.getTextLogo().setText("");
        // A real image first hides both image views, then shows only the one that matches the
        // mode.
        if (standings.get(position).getCompetitor().getImages() != null && !standings.get(position).getCompetitor().getImages().isFallback()) {
            holder.getTeamImage().setVisibility(View.GONE);
            holder.getTeamCircleImage().setVisibility(View.GONE);
            if (showNickname) {
                holder.getTeamCircleImage().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(standings.get(position).getCompetitor().getImages().getDefaultImage(), holder.getTeamCircleImage());
            } else {
                holder.getTeamImage().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(standings.get(position).getCompetitor().getImages().getDefaultImage(), holder.getTeamImage());
            }

        } else {

            if (showNickname) {
                // Fallback images always go into the square team view, even in player mode, so
                // that view is shown in place of the round one an earlier bind may have left.
                holder.getTeamImage().setVisibility(View.VISIBLE);
                holder.getTeamCircleImage().setVisibility(View.GONE);
                holder.getTeamImage().setImageResource(R.drawable.ic_playeravatar_round);

            } else {
                holder.getTeamImage().setImageResource(R.drawable.ic_noteamlogo);

                if (standings.get(position).getCompetitor().getShort_name() != null) {
                    // Takes at most two characters, so "X" stays "X" and "ABC" becomes "AB". A
                    // non-null empty short name gives empty text and does not fall through to the
                    // nickname.
                    holder.getTextLogo().setText(standings.get(position).getCompetitor().getShort_name().substring(0, Math.min(2, standings.get(position).getCompetitor().getShort_name().length())));
                } else if (standings.get(position).getCompetitor().getNick_name() != null) {
                    holder.getTextLogo().setText(standings.get(position).getCompetitor().getNick_name().substring(0, Math.min(2, standings.get(position).getCompetitor().getNick_name().length())));
                }
            }
        }
    }

    /**
     * Every row gets the regular face on all six text views, whatever its position.
     */
    private void applyTypeface(GroupStandingViewHolder holder, int position) {
        holder.getTeamName().setTypeface(Fonts.asapRegular());
        holder.getPlayed().setTypeface(Fonts.asapRegular());
        holder.getWins().setTypeface(Fonts.asapRegular());
        holder.getLoss().setTypeface(Fonts.asapRegular());
        holder.getTie().setTypeface(Fonts.asapRegular());
        holder.getSerialNo().setTypeface(Fonts.asapRegular());
    }

}
