/*
 * A WebView client whose behaviour is chosen by kind, with target holding the object that kind
 * needs. Kind 0 shows the host of each page that starts loading in a TextView, and lets only URLs
 * accepted by ChromeClientWrapper.isSupportedScheme load in place. Kind 1 passes supported URLs to
 * a second WebView held as target, then stops the calling view. Any other kind, including the 2
 * set by the BrowserHost constructor, sends every navigation into the host binding's webView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public final class BrowserWebViewClient extends WebViewClient {
    /**
     * Picks the branch in both callbacks, and target must match it: a TextView for 0, a WebView
     * for 1, a BrowserHost for any other value.
     */
    public final int kind;
    public final Object target;

    public BrowserWebViewClient(BrowserHost browserHost) {
        // Kind 2 falls through to the default branch of both callbacks.
        this.kind = 2;
        this.target = browserHost;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        String host;
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                webView.getClass();
                TextView textView = (TextView) obj;
                if (str != null) {
                    host = Uri.parse(str).getHost();
                } else {
                    host = null;
                }
                // A null URL, or one with no host, clears the label instead of showing "null".
                textView.setText(host == null ? "" : host);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                webView.getClass();
                webResourceRequest.getClass();
                // Returning true cancels the load, so a URL with an unsupported scheme never loads
                // in this view.
                return !ChromeClientWrapper.isSupportedScheme(webResourceRequest.getUrl());
            case 1:
                WebView webView2 = (WebView) obj;
                webView.getClass();
                webResourceRequest.getClass();
                if (ChromeClientWrapper.isSupportedScheme(webResourceRequest.getUrl())) {
                    webView2.loadUrl(webResourceRequest.getUrl().toString());
                }
                // The calling view is stopped and a follow-up is posted whether or not the URL was
                // forwarded, so it never shows the navigation itself.
                webView.stopLoading();
                webView2.post(new ActivityRunnable(22, webView));
                return true;
            // Every request is loaded into the host's own webView, and true cancels it in the view
            // that raised it.
            default:
                ((BrowserHost) obj).binding.webView.loadUrl(webResourceRequest.getUrl().toString());
                return true;
        }
    }

    /**
     * The view becomes target, so it must be a TextView when i is 0 or a WebView when i is 1.
     */
    public BrowserWebViewClient(ChromeClientWrapper chromeClientWrapper, View view, int i) {
        this.kind = i;
        this.target = view;
    }
}
