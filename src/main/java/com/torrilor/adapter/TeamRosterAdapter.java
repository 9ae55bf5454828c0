/*
 * Shows a team roster in which section headers and players share one list of PlayerData.
 * getItemViewType maps header entries to type 0 and players to type 1, and onCreateViewHolder
 * builds a matching holder. onBindViewHolder dispatches by holder class to bindRosterHeader or
 * bindPlayer. Headers show either their own text or a date range built by formatDate. The player
 * list and listener are also handed to each RosterViewHolder.
 */
package com.torrilor.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.RosterViewHolder;
import com.torrilor.viewholder.cards.HeaderViewHolder;

import ui.favorites.EventLogListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * TeamRosterAdapter
 * Binds roster player data and section headers
 * to the team detail RecyclerView.
 */
public class TeamRosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PlayerData> players;
    private Activity activity;
    private EventLogListener rosterListener;

    public TeamRosterAdapter(ArrayList<PlayerData> players, Activity context, EventLogListener listener) {
        this.players = players;
        activity = context;
        rosterListener = listener;
    }

    /**
     * Binds header text for roster sections.
     */
    private void bindRosterHeader(HeaderViewHolder headerHolder, int position) {
        players.get(position).getHeaderText();

        // Current and previous roster headers show their own text. Every other header shows a date
        // range, e.g. start "2019-03-05" with a null end gives "2019 Mar 05 - ", with the month
        // name in the default locale.
        if (players.get(position).isCurrentRosterHeader() || players.get(position).isPreviousRosterHeader()) {
            headerHolder.getHeaderText().setText(players.get(position).getHeaderText());
        } else {
            String formattedStart = "";
            if (players.get(position).getStartDate() != null) {
                formattedStart = formatDate(players.get(position).getStartDate());
            }

            String formattedEnd = "";
            if (players.get(position).getEndDate() != null) {
                formattedEnd = formatDate(players.get(position).getEndDate());
            }

            headerHolder.getHeaderText().setText(formattedStart + " - " + formattedEnd);
        }
    }

    @Override
    public int getItemCount() {
        // players must be non-null.
        return players.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and 1 a player; onCreateViewHolder uses the same numbers, so the two
        // methods must change together.
        if (players.get(position).isHeader()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RosterViewHolder) {
            bindPlayer((RosterViewHolder) holder, position);
        }

        if (holder instanceof HeaderViewHolder) {
            bindRosterHeader((HeaderViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Any type other than 0 gets a player row.
        if (viewType == 0) {
            View headerView = inflater.inflate(R.layout.layout_upcoming_latest_header, parent, false);
            return new HeaderViewHolder(headerView);
        }

        View view = inflater.inflate(R.layout.team_detail_roster_item_layout, parent, false);
        return new RosterViewHolder(view, activity, players, rosterListener);
    }

    /**
     * Formats date strings for roster headers as "year month day";
     * returns an empty string for null or empty input.
     */
    private String formatDate(String dateStr) {
        String formatted = "";

        // Null or empty input returns "" without parsing.
        if (dateStr != null && !dateStr.isEmpty()) {
            SimpleDateFormat inputFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String monthName = "";
            String year = "";
            String day = "";
            try {
                // parse reads only a leading yyyy-MM-dd, so trailing text such as a time part is
                // ignored.
                Date parsedDate = inputFmt.parse(dateStr);
                String formattedTime = (String) DateFormat.format("hh:mm a", parsedDate);
                monthName = (String) DateFormat.format("MMM", parsedDate);
                year = (String) DateFormat.format("yyyy", parsedDate);
                day = (String) DateFormat.format("dd", parsedDate);
                String weekday = (String) DateFormat.format("EEE", parsedDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            // If parsing fails, the parts stay empty and the result is two spaces, not an empty
            // string.
            formatted = year + " " + monthName + " " + day;
        }

        return formatted;
    }

    /**
     * Binds player information to roster item views.
     */
    private void bindPlayer(RosterViewHolder holder, int position) {
        if (players.get(position).isFavorite()) {
            holder.getFavIcon().setImageResource(R.drawable.ic_favourite_active);
        } else {
            holder.getFavIcon().setImageResource(R.drawable.ic_favourite_inactive);
        }

        // The remote photo is used only when images exist and are not marked fallback. Otherwise
        // the local round avatar is set, which also replaces any photo left from recycling.
        if (players.get(position).getImages() != null && !players.get(position).getImages().isFallback()) {
            CommonUtils.loadImageDirect(players.get(position).getImages().getDefaultImage(),
                    holder.getRosterImage());
        } else {
            holder.getRosterImage().setImageResource(R.drawable.ic_playeravatar_round);
        }

        // Only the country is null-checked; its images object is read directly.
        if (players.get(position).getCountry() != null) {
            CommonUtils.loadImageDirect(players.get(position).getCountry().getImages().getDefaultImage(),
                    holder.getCountryFlag());
        }

        holder.getRosterName().setText(players.get(position).getNick_name());
        // The font is applied on every bind.
        applyNameFont(holder);
    }

    /**
     * Applies the regular font to the roster name text.
     */
    private void applyNameFont(RosterViewHolder holder) {
        holder.getRosterName().setTypeface(Fonts.proximaNovaRegular());
    }
}
