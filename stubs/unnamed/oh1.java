// Stand-in for AppCompat's MenuItemImpl under its obfuscated name: the expanded item's collapse.
package unnamed;

import android.view.MenuItem;

public class oh1 {
    public final MenuItem item;

    public oh1(MenuItem item) {
        this.item = item;
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
