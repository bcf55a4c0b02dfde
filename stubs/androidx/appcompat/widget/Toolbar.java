// Stand-in for androidx.appcompat.widget.Toolbar: d0 = its expanded-action-view presenter.
package androidx.appcompat.widget;

import unnamed.ip2;

public class Toolbar {
    public ip2 d0;
}
