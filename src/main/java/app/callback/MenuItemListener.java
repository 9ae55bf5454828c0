package app.callback;

import com.torrilor.model.MenuItemData;

/**
 * Long clicks on menu items plus position and search query updates.
 */
public interface MenuItemListener {
    void onMenuItemLongClick(MenuItemData menuItemData, int position);
    void onPositionChanged(int position);
    void onQueryChanged(String query);
}
