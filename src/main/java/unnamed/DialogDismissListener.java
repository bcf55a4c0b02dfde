package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;

/** A dismissed popup dialog leaves the wrapper's list and its WebView is stopped and destroyed. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ChromeClientWrapper wrapper;
    public final Dialog dialog;
    public final WebView webView;

    public DialogDismissListener(ChromeClientWrapper wrapper, Dialog dialog, WebView webView) {
        this.wrapper = wrapper;
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        wrapper.dialogs.remove(dialog);
        webView.stopLoading();
        webView.destroy();
    }
}
