// Stand-in for AppCompat's MenuPresenter interface.
package unnamed;

import android.content.Context;

/**
 * Omits getId, getMenuView and saved-state methods.
 */
public interface MenuViewPresenter {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean collapseItem(MenuItemModel item);

    boolean expandItem(MenuItemModel item);

    void refresh();

    void attach(Context context, MenuModel menu);

    boolean openSubMenu(SubMenuModel subMenu);

    boolean flagItems();

    void setCallback(MenuCallback callback);
}
