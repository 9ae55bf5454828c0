/*
 * Shows one team, player or tournament cell of the onboarding list, and turns taps on the cell or
 * on its favorite button into select or unselect calls on the listener. bind sets the favorite
 * icon from the entry's state, shows the square logo for teams and tournaments or the circle logo
 * for players, and adds the player's team name as a subtitle. The holder keeps the adapter's
 * categories list so that a tap can read the current entry by adapter position.
 */
package com.torrilor.adapter.onboarding;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.onboard.OnboardCategoryData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.games.BannerListener;

import java.util.ArrayList;

class OnboardingGameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private BannerListener favoriteListener;
    private ArrayList<OnboardCategoryData> categories;
    private AppCompatImageView logoView;
    private CircleImageView circleLogoView;
    private AppCompatImageView selectButton;
    private TextView titleText;
    private TextView subtitleText;
    private TextView shortNameText;
    private RelativeLayout rootLayout;


    public OnboardingGameViewHolder(View itemView, BannerListener favoriteListener, ArrayList<OnboardCategoryData> categories, int newMode) {
        super(itemView);
        this.favoriteListener = favoriteListener;
        this.categories = categories;
        logoView = itemView.findViewById(R.id.game_logo);
        circleLogoView = itemView.findViewById(R.id.game_logo_circle);
        selectButton = itemView.findViewById(R.id.select_btn);
        titleText = itemView.findViewById(R.id.game_name_tv);
        subtitleText = itemView.findViewById(R.id.game_name);
        shortNameText = itemView.findViewById(R.id.txt_short_name);
        rootLayout = itemView.findViewById(R.id.rel_root);

        // The button and the whole row are both routed through onClick, so tapping either one
        // toggles the favorite.
        selectButton.setOnClickListener(this::onClick);
        rootLayout.setOnClickListener(this::onClick);
    }

    public void bind(Context context, OnboardCategoryData category, boolean isSignedIn) {

        // A tournament shows as active when it is either selected or marked as a favorite. Teams
        // and players show as active only when selected.
        if ((category.isTeam() && category.getTeams().isSelected()) || (category.isPlayer() && category.getPlayers().isSelected()) || (category.isTournament() && category.getTournaments().isSelected()) || (category.isTournament() && category.getTournaments().isFavorite())) {
            selectButton.setImageResource(R.drawable.ic_favorite_active_big);
        } else {
            selectButton.setImageResource(R.drawable.ic_favorite_inactive_big);
        }
        // Both logo views are hidden first, so a recycled holder never keeps its previous entry's
        // logo kind. Only the view that matches the current entry is then made visible.
        logoView.setVisibility(View.GONE);
        circleLogoView.setVisibility(View.GONE);
        if (category.isTeam()) {
            logoView.setVisibility(View.VISIBLE);
            titleText.setText(category.getTeams().getTeam_name());
            if (category.getTeams().getTeam_images() != null && !category.getTeams().getTeam_images().isFallback()) {
                CommonUtils.loadImageDirect(category.getTeams().getTeam_images().getDefaultImage(), logoView);
            } else {
                logoView.setImageResource(R.drawable.ic_noteamlogo);
            }
        } else if (category.isPlayer()) {
            circleLogoView.setVisibility(View.VISIBLE);
            // A player is titled by nick name, falling back to first name when the nick name is
            // empty. The nick name must be non-null, because isEmpty is called on it.
            if (!category.getPlayers().getNickName().isEmpty()) {
                titleText.setText(category.getPlayers().getNickName());
            } else {
                titleText.setText(category.getPlayers().getFirstName());
            }
            if (category.getPlayers().getImages() != null && !category.getPlayers().getImages().isFallback()) {
                CommonUtils.loadImageDirect(category.getPlayers().getImages().getDefaultImage(), circleLogoView);
            } else {
                circleLogoView.setImageResource(R.drawable.ic_playeravatar_round);
            }
        } else {
            logoView.setVisibility(View.VISIBLE);
            titleText.setText(category.getTournaments().getTitle());
            CommonUtils.loadImageDirect(category.getTournaments().getImages().getDeafaultImage(), logoView);
        }

        // Only players get a subtitle, and only when their team name is known. Every other entry
        // hides the subtitle.
        if (category.isPlayer()) {
            if (category.getPlayers() != null && category.getPlayers().getTeam() != null && category.getPlayers().getTeam().getTeam_name() != null) {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText(category.getPlayers().getTeam().getTeam_name());
            } else {
                subtitleText.setVisibility(View.GONE);
            }
        } else {
            subtitleText.setVisibility(View.GONE);
        }
        titleText.setTypeface(Fonts.asapRegular());
        subtitleText.setTypeface(Fonts.asapRegular());
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same toggle, and any other view id is only logged.
        switch (v.getId()) {
            case R.id.select_btn:
                toggleFavorite();
                break;
            case R.id.rel_root:
                toggleFavorite();
                break;
            default:
                Log.d("CLICK ID", "error");
        }
    }

    /**
     * The icon is flipped right away, without waiting for the listener. The listener, not this
     * holder, is expected to change the model. Selected rows call onItemUnselected and unselected
     * rows call onItemSelected.
     */
    private void toggleFavorite() {
        // Unlike bind, this test ignores a tournament's favorite flag. A tournament that is a
        // favorite but not selected therefore calls onItemSelected on tap, even though it was
        // drawn with the active icon.
        if ((categories.get(getAdapterPosition()).isTeam() && categories.get(getAdapterPosition()).getTeams().isSelected()) || (categories.get(getAdapterPosition()).isPlayer() && categories.get(getAdapterPosition()).getPlayers().isSelected()) || (categories.get(getAdapterPosition()).isTournament() && categories.get(getAdapterPosition()).getTournaments().isSelected())) {
            favoriteListener.onItemUnselected(getAdapterPosition());
            selectButton.setImageResource(R.drawable.ic_favorite_inactive_big);
        } else {
            favoriteListener.onItemSelected(getAdapterPosition());
            selectButton.setImageResource(R.drawable.ic_favorite_active_big);
        }
    }
}
