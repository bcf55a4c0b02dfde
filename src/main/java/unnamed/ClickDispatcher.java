/*
 * One click listener shared by three targets, chosen by kind: 0 finishes an ActionMode, 1 handles
 * a click on an AlertController button, and any other kind collapses the Toolbar's expanded action
 * view if there is one. target must have the type that kind implies, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ((ActionMode) target).finish();
                break;
            }
            case 1: {
                AlertController dialog = (AlertController) target;
                Message msg = null;
                // A copy of dialog.buttonPositiveMessage is sent only for clicks on
                // dialog.buttonPositive. The stored message stays
                // intact, so later clicks can copy it again.
                if (v == dialog.buttonPositive) {
                    Message src = dialog.buttonPositiveMessage;
                    if (src != null) msg = Message.obtain(src);
                }
                if (msg != null) msg.sendToTarget();
                // Every click that reaches this case, on any button, then queues message 1
                // carrying dialog.dialog on dialog.handler, after the positive message if one was
                // sent.
                dialog.handler.obtainMessage(1, dialog.dialog).sendToTarget();
                break;
            }
            default: {
                Toolbar toolbar = (Toolbar) target;
                ExpandedActionViewMenuPresenter item = toolbar.expandedMenuPresenter;
                MenuItemImpl view = null;
                // A missing presenter or no expanded item leaves view null, and the click does
                // nothing.
                if (item != null) view = item.currentExpandedItem;
                if (view != null) view.collapseActionView();
                break;
            }
        }
    }
}
