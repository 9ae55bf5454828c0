/*
 * Binds one entry of a game picker shown inside a dialog and handles its tap. The click handler
 * checks which screen hosts the list: main, tournaments or explore-teams. It gives that screen's
 * listener a title, the chosen game id, and the item with its position, saves the position in
 * preferences, and dismisses the dialog. The title is a fixed string for the first row. Otherwise
 * it is the item's acronym, or its full name when the acronym is empty.
 */
package com.torrilor.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.explorescreen.ExploreTeamsActivity;
import com.torrilor.activities.explorescreen.TournamentsHomeActivity;
import com.torrilor.model.MenuItemData;
import com.torrilor.utils.AppPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.MenuItemCallbacks;
import app.callback.MenuItemListener;
import app.callback.MenuListener;

import java.util.List;

public class GameMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Indexed directly by adapter position in onClick, so entry i must be the item shown in row i.
     */
    private List<MenuItemData> gameList;
    private Dialog dialog;
    private AppCompatImageView selectedIcon,
            rectIcon;
    private CircleImageView gameLogo;
    private TextView gameNameText,
            followingText;
    private RelativeLayout parentLayout;
    private Activity activity;
    /**
     * Each tap uses just one of these three listeners, chosen by the runtime type of activity.
     */
    private MenuListener gameSelectionListener;
    private MenuItemCallbacks tournamentsListener;
    private MenuItemListener exploreTeamsListener;

    public GameMenuViewHolder(View mCustomView, Activity activity, List<MenuItemData> gameList, Dialog dialog, MenuListener gameSelectionListener
            , MenuItemCallbacks tournamentsListener, MenuItemListener exploreTeamsListener) {
        super(mCustomView);
        this.gameList = gameList;
        this.gameLogo = mCustomView.findViewById(R.id.imageView);
        this.gameNameText = mCustomView.findViewById(R.id.textView);
        this.rectIcon = mCustomView.findViewById(R.id.rect_IV);
        this.parentLayout = mCustomView.findViewById(R.id.parent_layout);
        this.selectedIcon = mCustomView.findViewById(R.id.selected_btn);
        this.followingText = mCustomView.findViewById(R.id.following_games_tv);

        this.activity = activity;
        this.dialog = dialog;
        this.gameSelectionListener = gameSelectionListener;
        this.exploreTeamsListener = exploreTeamsListener;
        this.tournamentsListener = tournamentsListener;
        // Only parent_layout gets this holder as its click listener here, and that is the case
        // onClick handles.
        parentLayout.setOnClickListener(this);
    }

    public TextView getFollowingText() {
        return followingText;
    }

    public TextView getGameNameText() {
        return gameNameText;
    }

    public CircleImageView getGameLogo() {
        return gameLogo;
    }

    public ImageView getRectIcon() {
        return rectIcon;
    }

    /**
     * onClick makes this icon visible only in the MainActivity branch; nothing in this holder
     * hides it again.
     */
    public AppCompatImageView getSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent_layout:
                // The branches are tested in order with instanceof. An activity of none of the
                // three types makes the tap do nothing beyond the break.
                if (activity instanceof MainActivity) {

                    MainActivity mainActivity = (MainActivity) activity;
                    // The my-events title needs both conditions: tab 0 selected and row 0 tapped.
                    // On any other tab, row 0 gets the acronym or name title like every other row.
                    if(mainActivity.getTabLayout().getSelectedTabPosition() == 0 && getAdapterPosition() == 0) {
                        gameSelectionListener.onTitleChanged(mainActivity.getResources().getString(R.string.my_events));
                    } else {
                        // A non-empty acronym wins. With an empty acronym and game name X, the
                        // title is X.
                        if (!gameList.get(getAdapterPosition()).getAcronym().isEmpty()) {
                            gameSelectionListener.onTitleChanged(gameList.get(getAdapterPosition()).getAcronym());
                        } else {
                            gameSelectionListener.onTitleChanged(gameList.get(getAdapterPosition()).getGameName());
                        }
                    }
                    // On the main screen the order is title, game id, item click, saved position,
                    // visible icon, then dismiss.
                    gameSelectionListener.onGameIdSelected(gameList.get(getAdapterPosition()).getAbiosGameId());
                    gameSelectionListener.onMenuItemClick(gameList.get(getAdapterPosition()), getAdapterPosition());
                    // Stores the row index, not the game id, so it points at the same game only
                    // while the list order is unchanged.
                    AppPreferences.saveSpinnerSelectionPosition(getAdapterPosition(), mainActivity);
                    selectedIcon.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } else if (activity instanceof TournamentsHomeActivity) {
                    TournamentsHomeActivity tournamentsActivity = (TournamentsHomeActivity) activity;
                    // Unlike the main screen, row 0 always gets the my-games title here, whatever
                    // tab is shown.
                    if (getAdapterPosition() == 0) {
                        tournamentsListener.onTitleChanged(tournamentsActivity.getResources().getString(R.string.my_games_small));
                    } else {
                        if (!gameList.get(getAdapterPosition()).getAcronym().isEmpty()) {
                            tournamentsListener.onTitleChanged(gameList.get(getAdapterPosition()).getAcronym());
                        } else {
                            tournamentsListener.onTitleChanged(gameList.get(getAdapterPosition()).getGameName());
                        }
                    }

                    int gameId = gameList.get(getAdapterPosition()).getAbiosGameId();
                    tournamentsListener.onGameIdSelected(gameId);
                    // Saved after onGameIdSelected but before onMenuItemSelect.
                    AppPreferences.saveSpinnerSelectionPosition(getAdapterPosition(), tournamentsActivity);
                    tournamentsListener.onMenuItemSelect(gameList.get(getAdapterPosition()), getAdapterPosition());
                    dialog.dismiss();
                } else if (activity instanceof ExploreTeamsActivity) {
                    ExploreTeamsActivity exploreTeamsActivity = (ExploreTeamsActivity) activity;
                    // Same title rule as the tournaments branch: row 0 always gets the my-games
                    // string.
                    if (getAdapterPosition() == 0) {
                        exploreTeamsListener.onTitleChanged(exploreTeamsActivity.getResources().getString(R.string.my_games_small));
                    } else {
                        if (!gameList.get(getAdapterPosition()).getAcronym().isEmpty()) {
                            exploreTeamsListener.onTitleChanged(gameList.get(getAdapterPosition()).getAcronym());
                        } else {
                            exploreTeamsListener.onTitleChanged(gameList.get(getAdapterPosition()).getGameName());
                        }
                    }
                    // Here the position is saved before onGameIdSelected, the reverse of the
                    // tournaments branch.
                    int gameId = gameList.get(getAdapterPosition()).getAbiosGameId();
                    AppPreferences.saveSpinnerSelectionPosition(getAdapterPosition(), exploreTeamsActivity);
                    exploreTeamsListener.onGameIdSelected(gameId);
                    exploreTeamsListener.onMenuItemSelect(gameList.get(getAdapterPosition()), getAdapterPosition());
                    // Dismissing last lets every listener call run while the dialog is still
                    // showing.
                    dialog.dismiss();
                }
                break;

            default:
                // Reached only for a view other than parent_layout; it just logs.
                Log.d("CLICK ID", "Error");
                break;

        }
    }


}
