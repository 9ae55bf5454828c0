package app.callback;

import com.torrilor.model.MenuItemData;

/**
 * Same position and query callbacks as MenuItemListener, but for plain selection.
 */
public interface MenuItemCallbacks {
    void onMenuItemSelect(MenuItemData menuItemData, int position);
    void onPositionChanged(int position);
    void onQueryChanged(String query);
}
