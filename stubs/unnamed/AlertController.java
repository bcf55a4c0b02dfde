// Stand-in for AppCompat's AlertController: the positive button, its message, the handler and the dialog.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class AlertController {
    public final DialogInterface dialog;
    public View buttonPositive;
    public Message buttonPositiveMessage;
    public final Handler handler;

    public AlertController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new ButtonHandler(dialog);
    }

    static final class ButtonHandler extends Handler {
        /**
         * The dialog is held by a strong reference here, where AppCompat's handler keeps it
         * through a weak reference.
         */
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
