// Stand-in for AppCompat's AlertDialog.Builder: builds the platform AlertDialog from its params.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        // The theme is fixed here, where AppCompat resolves the context's alertDialogTheme
        // attribute.
        this.params = new DialogParams(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Dialog_Alert));
    }

    public Dialog create() {
        DialogParams p = (DialogParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context);
        if (p.customTitleView != null) {
            builder.setCustomTitle(p.customTitleView);
        } else {
            builder.setIcon(p.icon).setTitle(p.title);
        }
        if (p.adapter != null) builder.setAdapter(p.adapter, p.clickListener);
        return builder.setOnKeyListener(p.keyListener).create();
    }
}
