// Stand-in for androidx.appcompat.view.menu.ExpandedMenuView: the list a menu is shown in.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.widget.ListView;

public class ExpandedMenuView extends ListView {
    public ExpandedMenuView(Context context) {
        super(context);
    }
}
