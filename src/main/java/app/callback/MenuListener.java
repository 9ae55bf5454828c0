package app.callback;

import com.torrilor.model.MenuItemData;

/**
 * Menu events: item clicks, title changes and tab selection.
 */
public interface MenuListener {
    void onMenuItemClick(MenuItemData menuItemData, int position);
    void onTitleChanged(String title);
    void onTabSelected(int tabNo);
}
