package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * One listener for three target types. kind selects how target is cast and what a click does.
 */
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
                ((f3) target).c();
                break;
            }
            case 1: {
                i8 dialog = (i8) target;
                Message msg = null;
                // A copy of dialog.k is sent only for clicks on dialog.i. The stored message stays
                // intact, so later clicks can copy it again.
                if (v == dialog.i) {
                    Message src = dialog.k;
                    if (src != null) msg = Message.obtain(src);
                }
                if (msg != null) msg.sendToTarget();
                // Sent on every click of this kind, after the optional copied message.
                dialog.z.obtainMessage(1, dialog.b).sendToTarget();
                break;
            }
            // Any kind other than 0 or 1 treats target as a Toolbar and collapses its expanded
            // action view, if there is one.
            default: {
                Toolbar toolbar = (Toolbar) target;
                ip2 item = toolbar.d0;
                oh1 view = null;
                if (item != null) view = item.q;
                if (view != null) view.collapseActionView();
                break;
            }
        }
    }
}
