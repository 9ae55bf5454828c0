package app.callback;

import com.torrilor.model.MenuItemData;

/**
 * Tournaments screen game menu: the picked item, its game id and the spinner title for it.
 */
public interface MenuItemCallbacks {
    void onMenuItemSelect(MenuItemData menuItemData, int position);
    void onGameIdSelected(int gameId);
    void onTitleChanged(String title);
}
