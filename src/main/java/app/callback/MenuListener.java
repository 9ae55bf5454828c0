package app.callback;

import com.torrilor.model.MenuItemData;

/**
 * Main screen game menu: the picked item, the spinner title and the picked game's id.
 */
public interface MenuListener {
    void onMenuItemClick(MenuItemData menuItemData, int position);
    void onTitleChanged(String title);
    void onGameIdSelected(int gameId);
}
