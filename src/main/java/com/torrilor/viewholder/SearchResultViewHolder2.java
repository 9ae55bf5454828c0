/*
 * Row holder for one search result. The adapter fills the logos, flag, names and select icon
 * through the getters, and two views handle taps. A tap on the game layout reports the row
 * position as a card click. A tap on the select icon changes the icon at once, based on the
 * entry's current favorite flag, and then reports the position and that flag through the
 * CardListener. The results list is shared with the adapter and read by adapter position.
 */
package com.torrilor.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.searchscreen.SearchResultData;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.CardListener;

import java.util.ArrayList;

public class SearchResultViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView teamName, gameName, competitorText;
    private CircleImageView gameImage;
    private CircleImageView circleLogo;
    private ImageView selectButton;
    private RelativeLayout gameLayout;
    private ImageView squareLogo;
    private AppCompatImageView countryFlag;
    private CardListener listener;
    private ArrayList<SearchResultData> results;

    public SearchResultViewHolder2(View itemView, Fragment fragment, CardListener cardListener, ArrayList<SearchResultData> results) {
        super(itemView);
        squareLogo = itemView.findViewById(R.id.game_logo_square);
        circleLogo = itemView.findViewById(R.id.game_logo_circle);
        countryFlag = itemView.findViewById(R.id.country_flag);
        gameName = itemView.findViewById(R.id.game_name);
        // The listener and the list are stored for the click handlers; the fragment argument is
        // not kept.
        this.listener = cardListener;
        this.results = results;

        teamName = itemView.findViewById(R.id.team_name_tv);
        competitorText = itemView.findViewById(R.id.competitor_text);
        gameLayout = itemView.findViewById(R.id.single_game_layout);
        selectButton = itemView.findViewById(R.id.select_btn);
        gameImage = itemView.findViewById(R.id.img_game);

        gameName.setTypeface(Fonts.asapRegular());
        teamName.setTypeface(Fonts.asapRegular());
        gameLayout.setOnClickListener(this);
        selectButton.setOnClickListener(this);
    }

    public TextView getCompetitorText() {
        return competitorText;
    }

    public ImageView getCountryFlag() {
        return countryFlag;
    }

    public ImageView getSelectButton() {
        return selectButton;
    }

    public TextView getGameName() {
        return gameName;
    }

    public CircleImageView getGameImage() {
        return gameImage;
    }

    public CircleImageView getCircleLogo() {
        return circleLogo;
    }

    public ImageView getSquareLogo() {
        return squareLogo;
    }

    public TextView getTeamName() {
        return teamName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.single_game_layout:
                // Checking for a value above -1 excludes RecyclerView.NO_POSITION, which a holder
                // has during removal or before layout, so list access cannot use a negative index.
                if (getAdapterPosition() > -1) {
                    listener.onCardClick(getAdapterPosition());
                }
                break;
            case R.id.select_btn:
                if (getAdapterPosition() > -1) {
                    // The icon shows the state after the toggle: a current favorite gets the
                    // inactive icon and a non-favorite gets the active one. The entry's flag
                    // itself is not changed here.
                    if (results.get(getAdapterPosition()).isFavorite()) {
                        selectButton.setImageResource(R.drawable.ic_favorite_inactive_new);
                    } else {
                        selectButton.setImageResource(R.drawable.ic_favorite_active_big);
                    }
                    // The flag is the one read before the tap. For an entry with isFavorite()
                    // true, the icon has already switched to inactive and the listener receives
                    // true.
                    listener.onFavoriteToggle(getAdapterPosition(), results.get(getAdapterPosition()).isFavorite());
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }

    }
}
