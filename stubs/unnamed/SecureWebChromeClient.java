// Stand-in for webview_flutter_android's WebChromeClientProxyApi.SecureWebChromeClient: a new window opens in a
// WebView whose URL requests go to the original view's WebViewClient and, unless it takes them, load in the
// original view.
package unnamed;

import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SecureWebChromeClient extends android.webkit.WebChromeClient {
    public WebViewClient webViewClient;

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (webViewClient == null) {
            return false;
        }
        WebView window = new WebView(view.getContext());
        window.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView windowView, WebResourceRequest request) {
                if (!webViewClient.shouldOverrideUrlLoading(view, request)) {
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }
        });
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(window);
        resultMsg.sendToTarget();
        return true;
    }

    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
    }
}
