// Stand-in for AppCompat's AlertController under its obfuscated name: i = a button, k = its message, z = the handler, b = the dialog.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class i8 {
    public final DialogInterface b;
    public View i;
    public Message k;
    public final Handler z;

    public i8(DialogInterface dialog) {
        this.b = dialog;
        this.z = new ButtonHandler(dialog);
    }

    static final class ButtonHandler extends Handler {
        final DialogInterface dialog;

        ButtonHandler(DialogInterface dialog) {
            super(Looper.getMainLooper());
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3: case -2: case -1:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                    break;
                case 1:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
            }
        }
    }
}
