// Stand-in for webview_flutter_android's WebViewFlutterAndroidExternalApi.getWebView (a), under its obfuscated
// name: the engine's WebView with the given identifier, or null.
package unnamed;

import android.webkit.WebView;

public final class r13 {
    private r13() {
    }

    public static WebView a(FlutterEngine engine, long identifier) {
        return InstanceRegistry.findWebView(identifier);
    }
}
