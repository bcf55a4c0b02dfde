// Stand-in for AppCompat's MenuItemImpl: the expanded item's collapse.
package unnamed;

import android.view.MenuItem;

public class MenuItemImpl {
    public final MenuItem item;

    public MenuItemImpl(MenuItem item) {
        this.item = item;
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
