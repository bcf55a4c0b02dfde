// Stand-in for webview_flutter_android's WebViewFlutterAndroidExternalApi: getWebView gives the engine's WebView
// with the given identifier, or null.
package unnamed;

import android.webkit.WebView;

public final class WebViewFlutterAndroidExternalApi {
    private WebViewFlutterAndroidExternalApi() {
    }

    public static WebView getWebView(FlutterEngine engine, long identifier) {
        return InstanceRegistry.findWebView(identifier);
    }
}
