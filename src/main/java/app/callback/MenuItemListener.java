package app.callback;

import com.torrilor.model.MenuItemData;

/**
 * Explore teams screen game menu: the picked item, its game id and the spinner title for it.
 */
public interface MenuItemListener {
    void onMenuItemSelect(MenuItemData menuItemData, int position);
    void onGameIdSelected(int gameId);
    void onTitleChanged(String title);
}
