// Stand-in for androidx.appcompat.widget.Toolbar: its expanded-action-view presenter.
package androidx.appcompat.widget;

import unnamed.ExpandedActionViewMenuPresenter;

public class Toolbar {
    public ExpandedActionViewMenuPresenter expandedMenuPresenter;
}
