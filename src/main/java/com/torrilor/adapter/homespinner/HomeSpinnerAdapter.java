/*
 * Supplies the rows of a home menu list shown in a dialog: one settings row kind and game menu
 * rows, where positions 0 and 1 are fixed entries and later positions are per-game items. The list
 * starts empty and is filled by setItems; each GameMenuViewHolder receives the activity, the
 * dialog, the three callbacks and the adapter's own menu list. When binding, the saved spinner
 * selection in AppPreferences decides which row shows the selected marker. Only GameMenuViewHolder
 * rows get data bound here.
 */
package com.torrilor.adapter.homespinner;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.model.MenuItemData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.GameMenuViewHolder;
import com.torrilor.viewholder.SettingsViewHolder;

import app.callback.MenuItemCallbacks;
import app.callback.MenuItemListener;
import app.callback.MenuListener;

import java.util.ArrayList;
import java.util.List;

public class HomeSpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MenuListener headerCallback;
    private MenuItemCallbacks spinnerCallback;
    private MenuItemListener itemCallback;
    private Activity activity;
    private Dialog dialog;
    /**
     * Created once and only cleared and refilled by setItems, never reassigned, because this list
     * object is handed to every GameMenuViewHolder.
     */
    private List<MenuItemData> menuItems;

    public HomeSpinnerAdapter(Activity activity, Dialog dialog,
                              MenuListener headerCallback,
                              MenuItemCallbacks spinnerCallback, MenuItemListener itemCallback) {
        this.activity = activity;
        this.dialog = dialog;
        this.menuItems = new ArrayList<>();
        this.headerCallback = headerCallback;
        this.spinnerCallback = spinnerCallback;
        this.itemCallback = itemCallback;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Items flagged as the settings layout are type 1; all others are game menu rows (type 0).
        if (menuItems.get(position).isSettingsLayout()) {
            return 1;
        }

        return 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameMenuViewHolder) {
            bindItem((GameMenuViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The settings holder receives only the activity, while game rows also get the list,
        // dialog and callbacks.
        if (viewType == 1) {    //Layout Menu Settings
            View v1 = inflater.inflate(R.layout.layout_spinner_settings_cell, parent, false);
            viewHolder = new SettingsViewHolder(v1, activity);
        } else {
            View v1 = inflater.inflate(R.layout.home_spinner_items_layout, parent, false);
            viewHolder = new GameMenuViewHolder(v1, activity,
                    menuItems, dialog, headerCallback, spinnerCallback, itemCallback);
        }

        return viewHolder;

    }


    //This is for data items layout binding
    private void bindItem(GameMenuViewHolder holder, int position) {
        // Position decides the look: 0 is a summary row whose icon depends on whether the host is
        // MainActivity and which lists followed games; 1 shows a fixed all-games icon; later
        // positions load each item's circle image. The selected marker is set afterwards for every
        // position.
        if (position == 0) {
            holder.getRectIcon().setVisibility(View.VISIBLE);
            if (activity instanceof MainActivity) {
                holder.getRectIcon().setImageResource(R.drawable.ic_myevent_favorite);
            } else {
                holder.getRectIcon().setImageResource(R.drawable.ic_my_esports);
            }

            holder.getGameNameText().setText(menuItems.get(position).getGameName());


            // The count sets the "+N" number while the title list supplies the names, and both
            // must agree on the case for the line to show.
            int gamesCount = menuItems.get(position).getFollowingGameCount();


            // Hidden by default; the branches below show it when there are titles to list.
            holder.getFollowingText().setVisibility(View.GONE);

            ArrayList<String> gameTitles = new ArrayList<>();
            if (menuItems.get(position).getFollowingGameList() != null) {
                gameTitles.addAll(menuItems.get(position).getFollowingGameList());

                // Example: a count of 5 with titles [A, B, C] gives "A, B +3 " followed by the
                // more string, since 5 - 2 = 3. A count of 5 with only two titles matches neither
                // branch, so the line stays hidden.
                if (gamesCount > 2 && gameTitles.size() > 2)
                {

                    holder.getFollowingText().setVisibility(View.VISIBLE);

                    String followingSummary = gameTitles.get(0) + ", " + gameTitles.get(1)
                            + " +" + (gamesCount - 2) + " " + activity.getResources().getString(R.string.more);
                    holder.getFollowingText().setText(followingSummary);

                } else if (gamesCount <= 2 && gameTitles.size() <= 2) {
                    holder.getFollowingText().setVisibility(View.VISIBLE);

                    if (gamesCount == 2 && gameTitles.size() == 2) {
                        String followingSummary = gameTitles.get(0) + ", " + gameTitles.get(1);
                        holder.getFollowingText().setText(followingSummary);
                    } else if (gamesCount >= 1 && gameTitles.size() >= 1) {
                        holder.getFollowingText().setText(gameTitles.get(0));
                    }
                }
            }

        } else {

            if (position == 1) {
                // The following line is hidden for every row after position 0, so recycled holders
                // do not keep a summary from the first row.
                holder.getFollowingText().setVisibility(View.GONE);
                holder.getRectIcon().setVisibility(View.VISIBLE);
                holder.getRectIcon().setImageResource(R.drawable.ic_all_group_new);
                holder.getGameNameText().setText(menuItems.get(position).getGameName());
            } else {
                holder.getFollowingText().setVisibility(View.GONE);
                // Per-game rows hide the separate game logo and show their image in the rect icon
                // instead.
                holder.getGameLogo().setVisibility(View.GONE);
                holder.getRectIcon().setVisibility(View.VISIBLE);


                // The null check is on getTorrilorImage, but the image loaded comes from
                // getAbiosImageData, which is not checked here.
                if (menuItems.get(position).getTorrilorImage() != null) {
                    CommonUtils.loadImageDirect(menuItems.get(position).getAbiosImageData().getCircle(), holder.getRectIcon());
                }

                holder.getGameNameText().setText(menuItems.get(position).getGameName());

            }

        }


        // Each row compares its position with the stored selection, so only the row at that stored
        // position shows the marker and every other row hides it.
        if (AppPreferences.getSpinnerSelectionPosition(activity) == position) {
            holder.getSelectedIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getSelectedIcon().setVisibility(View.GONE);
        }


    }



    public void setItems(List<MenuItemData> itemData) {
        // Clearing in place instead of assigning a new list keeps the object the holders were
        // given; the size check only skips clear on an already empty list.
        if (menuItems.size() != 0) {
            menuItems.clear();
        }
        menuItems.addAll(itemData);
    }


}
