package unnamed;

import android.webkit.WebView;

/** A screen holding a browser WebView in its view binding; BrowserWebViewClient kind 2 loads into it. */
public final class BrowserHost {
    public final Binding binding;

    public BrowserHost(WebView webView) {
        this.binding = new Binding(webView);
    }

    public static final class Binding {
        public final WebView webView;

        Binding(WebView webView) {
            this.webView = webView;
        }
    }
}
