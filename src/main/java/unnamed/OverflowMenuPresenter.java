/*
 * Presents a menu model as a list. A MenuItemAdapter built over this presenter supplies the items,
 * clicks are routed to the menu's performItemAction, and menu-closed events go to an optional
 * callback. openSubMenu shows a submenu as a dialog: it builds a second presenter for the dialog's
 * context and wires a SubMenuDialogHelper in as that presenter's callback and as the dialog's
 * click, key and dismiss listener. The adapter is created lazily and refreshed with
 * notifyDataSetChanged on refresh and attach.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class OverflowMenuPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {
    /**
     * context and inflater may be replaced in attach, and menu is set only there.
     */
    public Context context;
    public LayoutInflater inflater;
    public MenuModel menu;
    public MenuCallback callback;
    public ExpandedMenuView menuView;
    public MenuItemAdapter adapter;

    public OverflowMenuPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onMenuClosed(MenuModel closedMenu, boolean closeAll) {
        MenuCallback menuCallback = this.callback;
        if(menuCallback != null) {
            menuCallback.onMenuClosed(closedMenu, closeAll);
        }
    }

    @Override
    public final boolean collapseItem(MenuItemModel item) {
        // Items are never expanded or collapsed in place here, so both requests report false.
        return false;
    }

    @Override
    public final boolean expandItem(MenuItemModel item) {
        return false;
    }

    @Override
    public final void refresh() {
        MenuItemAdapter menuAdapter = this.adapter;
        if(menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void attach(Context newContext, MenuModel newMenu) {
        // The context is replaced only when one is already set, and an inflater is created only if
        // none exists. The menu is always rebound, and any existing adapter is refreshed.
        if(this.context != null) {
            this.context = newContext;
            if(this.inflater == null) {
                this.inflater = LayoutInflater.from(newContext);
            }
        }
        this.menu = newMenu;
        MenuItemAdapter menuAdapter = this.adapter;
        if(menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean openSubMenu(SubMenuModel subMenu) {
        boolean hasVisibleItems = subMenu.hasVisibleItems();
        Context subMenuContext = subMenu.context;
        // A submenu with no visible items opens no dialog, and the method returns false.
        if(hasVisibleItems) {
            SubMenuDialogHelper helper = new SubMenuDialogHelper();
            helper.menu = subMenu;
            DialogBuilder builder = new DialogBuilder(subMenuContext);
            DialogParams params = (DialogParams)builder.params;
            // The child presenter uses the dialog builder's context, not the submenu's.
            OverflowMenuPresenter presenter = new OverflowMenuPresenter(params.context);
            helper.presenter = presenter;
            presenter.callback = helper;
            // The adapter is taken from the child presenter after registration. One is built here
            // only if none exists yet.
            subMenu.addPresenter(presenter, subMenuContext);
            OverflowMenuPresenter helperPresenter = helper.presenter;
            MenuItemAdapter menuAdapter = helperPresenter.adapter;
            if(menuAdapter == null) {
                menuAdapter = new MenuItemAdapter(helperPresenter);
                helperPresenter.adapter = menuAdapter;
            }
            params.adapter = menuAdapter;
            params.clickListener = helper;
            View headerView = subMenu.headerView;
            // A header view replaces the icon and title; only one of the two is applied.
            if(headerView != null) {
                params.customTitleView = headerView;
            }
            else {
                params.icon = subMenu.headerIcon;
                params.title = subMenu.headerTitle;
            }
            params.keyListener = helper;
            helper.dialog = builder.create();
            helper.dialog.setOnDismissListener(helper);
            // The window attributes are changed after create and before show, so they are in place
            // when the dialog appears.
            WindowManager.LayoutParams attributes = helper.dialog.getWindow().getAttributes();
            attributes.type = 1003;
            attributes.flags |= 0x20000;
            helper.dialog.show();
            MenuCallback menuCallback = this.callback;
            if(menuCallback != null) {
                // The callback hears of the submenu only once the dialog is showing.
                menuCallback.onSubMenuOpened(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean flagItems() {
        return false;
    }

    @Override
    public final void setCallback(MenuCallback menuCallback) {
        throw null;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MenuModel currentMenu = this.menu;
        // The clicked position is mapped to an adapter item, and the menu performs it with this
        // presenter and flags 0.
        currentMenu.performItemAction(this.adapter.getItem(position), this, 0);
    }
}
