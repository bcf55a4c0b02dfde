// Stand-in for AppCompat's SubMenuBuilder: a menu under one item of its parent, with its own header.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuItemModel item;
    public View headerView;
    public Drawable headerIcon;
    public CharSequence headerTitle;

    public SubMenuModel(Context context, MenuModel parent, MenuItemModel item) {
        super(context);
        this.parent = parent;
        this.item = item;
        this.headerTitle = item.title;
    }

    public boolean hasVisibleItems() {
        return !getVisibleItems().isEmpty();
    }

    @Override
    public void close(boolean allMenusAreClosing) {
        super.close(allMenusAreClosing);
        if (allMenusAreClosing) parent.close(true);
    }
}
