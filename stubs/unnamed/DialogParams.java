// Stand-in for AppCompat's AlertController.AlertParams: what the builder puts in the dialog.
package unnamed;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public class DialogParams {
    public final ContextWrapper context;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener clickListener;
    public View customTitleView;
    public Drawable icon;
    public CharSequence title;
    public DialogInterface.OnKeyListener keyListener;

    public DialogParams(ContextWrapper context) {
        this.context = context;
    }
}
