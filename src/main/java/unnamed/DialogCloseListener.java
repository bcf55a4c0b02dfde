/*
 * Closes its dialog when the view it is set on is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** The popup's close button: dismisses its dialog. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing also fires the dialog's dismiss listener, if one is set.
        dialog.dismiss();
    }
}
