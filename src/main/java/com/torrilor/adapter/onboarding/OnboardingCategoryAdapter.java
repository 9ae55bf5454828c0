/*
 * Builds the onboarding list of teams, players and tournaments that can be followed, grouped under
 * game headers, from one list of category entries whose flags decide each row's kind.
 * getItemViewType maps the flags to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder either calls the holder's bind or wires up the show-more footer. One
 * favorite listener is shared by all rows: game cells report select and unselect through it, and
 * the show-more footer reports its position through onShowMoreClick. Each game cell holder also
 * receives the categories list so that it can look up its entry when tapped.
 */
package com.torrilor.adapter.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.onboard.OnboardCategoryData;

import app.ui.callback.games.BannerListener;

import java.util.ArrayList;

public class OnboardingCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int mode = 0;
    private Context context;
    private ArrayList<OnboardCategoryData> categories;
    private boolean signedIn;
    private BannerListener favoriteListener;

    public OnboardingCategoryAdapter(Context context, ArrayList<OnboardCategoryData> categories, BannerListener favoriteListener, boolean signedIn, int mode) {
        this.context = context;
        this.categories = categories;
        this.signedIn = signedIn;
        this.favoriteListener = favoriteListener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    // 0: header, 1-3: team/player/tournament cell, 4: show-more footer, 5: common footer
    @Override
    public int getItemViewType(int position) {

        // Flags are tested in this order, so an entry flagged as both header and team counts as a
        // header. An entry with none of the five flags set becomes the common footer, type 5.
        if (categories.get(position).isHeader()) {
            return 0;
        } else if (categories.get(position).isTeam()) {
            return 1;
        } else if (categories.get(position).isPlayer()) {
            return 2;
        } else if (categories.get(position).isTournament()) {
            return 3;
        } else if (categories.get(position).isFooter()) {
            return 4;
        } else {
            return 5;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OnboardingHeaderViewHolder) {
            ((OnboardingHeaderViewHolder) holder).bind(context, categories.get(position), position);
        } else if (holder instanceof OnboardingGameViewHolder) {
            ((OnboardingGameViewHolder) holder).bind(context, categories.get(position), signedIn);
        } else if (holder instanceof ShowMoreViewHolder) {
            bindFooter((ShowMoreViewHolder) holder, position);
        } else if (holder instanceof OnboardingFooterViewHolder) {
            ((OnboardingFooterViewHolder) holder).bind(categories.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.layout_on_boarding_game_list_header_cell, parent, false);
            return new OnboardingHeaderViewHolder(itemView);
        } else if (viewType == 1 || viewType == 2 || viewType == 3) {
            View itemView = inflater.inflate(R.layout.layout_on_board_category_child_cell, parent, false);
            return new OnboardingGameViewHolder(itemView, favoriteListener, categories, mode);
        } else if (viewType == 4) {
            View itemView = inflater.inflate(R.layout.layout_onbaord_footer, parent, false);
            return new ShowMoreViewHolder(itemView, favoriteListener);
        } else if (viewType == 5) {
            View itemView = inflater.inflate(R.layout.onboard_footer, null);
            return new OnboardingFooterViewHolder(itemView);
        } else {
            // This branch is not reached, because getItemViewType returns only values 0 through 5.
            return null;
        }
    }

    /**
     * The position is captured when the row is bound, so a click reports the index the row had at
     * its last bind.
     */
    private void bindFooter(ShowMoreViewHolder holder, final int position) {
        holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFooterClicked(position);
            }
        });

    }

    private void onFooterClicked(int adapterPosition) {
        favoriteListener.onShowMoreClick(adapterPosition);
    }

}
