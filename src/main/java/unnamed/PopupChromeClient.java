package unnamed;

import android.app.Dialog;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of a popup WebView: window.close() dismisses the dialog, and a window the popup opens loads in
 * the popup itself through a throwaway WebView (BrowserWebViewClient kind 1).
 */
public final class PopupChromeClient extends WebChromeClient {
    public final ChromeClientWrapper wrapper;
    public final Dialog dialog;
    public final WebView popup;

    public PopupChromeClient(ChromeClientWrapper wrapper, Dialog dialog, WebView popup) {
        this.wrapper = wrapper;
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onCloseWindow(WebView window) {
        dialog.dismiss();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView opener = new WebView(view.getContext());
        opener.setWebViewClient(new BrowserWebViewClient(wrapper, popup, 1));
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(opener);
        resultMsg.sendToTarget();
        return true;
    }
}
