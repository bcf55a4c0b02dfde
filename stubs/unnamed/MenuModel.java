// Stand-in for AppCompat's MenuBuilder: the items, the presenters that show them, and item actions.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    public Context context;
    public final List<MenuItemModel> items = new ArrayList<>();
    public final List<MenuViewPresenter> presenters = new ArrayList<>();

    public MenuModel(Context context) {
        this.context = context;
    }

    public MenuItemModel add(CharSequence title) {
        MenuItemModel item = new MenuItemModel(title);
        items.add(item);
        return item;
    }

    public SubMenuModel addSubMenu(CharSequence title) {
        MenuItemModel item = add(title);
        item.subMenu = new SubMenuModel(context, this, item);
        return item.subMenu;
    }

    public List<MenuItemModel> getVisibleItems() {
        List<MenuItemModel> visible = new ArrayList<>();
        for (MenuItemModel item : items) if (item.visible) visible.add(item);
        return visible;
    }

    public void addPresenter(MenuViewPresenter presenter, Context presenterContext) {
        presenters.add(presenter);
        presenter.attach(presenterContext, this);
    }

    // Runs the item; an item with a submenu opens it through the presenter, any other closes the menu.
    public boolean performItemAction(MenuItemModel item, MenuViewPresenter presenter, int flags) {
        // Checks visibility, while AppCompat's MenuBuilder checks isEnabled here.
        if (item == null || !item.visible) return false;
        boolean handled = false;
        if (item.action != null) {
            item.action.run();
            handled = true;
        }
        // Unlike AppCompat's MenuBuilder, the menu is not first closed with false before a submenu
        // opens, and no flag keeps it open.
        if (item.subMenu != null) {
            handled |= presenter != null && presenter.openSubMenu(item.subMenu);
            if (!handled) close(true);
        } else if ((flags & 1) == 0) {
            close(true);
        }
        return handled;
    }

    public void close(boolean allMenusAreClosing) {
        for (MenuViewPresenter presenter : new ArrayList<>(presenters)) presenter.onMenuClosed(this, allMenusAreClosing);
    }
}
