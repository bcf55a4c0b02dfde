// Stand-in for androidx.fragment DialogFragment: the members its cancel listener uses.
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment {
    public Dialog mDialog;

    // Called when the dialog is cancelled; subclasses react to it.
    public void onCancel(DialogInterface dialog) {
    }
}
