// Stand-in for androidx.webkit's WebSettingsCompat. The WebView glue records the support mode per WebSettings.
package unnamed;

import android.webkit.WebSettings;
import java.util.Map;
import java.util.WeakHashMap;

public final class WebSettingsCompat {
    public static final Map<WebSettings, Integer> webAuthenticationSupport = new WeakHashMap<>();

    private WebSettingsCompat() {
    }

    public static void setWebAuthenticationSupport(WebSettings settings, int support) {
        if (!WebViewFeature.isFeatureSupported("WEB_AUTHENTICATION")) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        synchronized (webAuthenticationSupport) {
            // Only records the mode; androidx.webkit passes it to the WebView's settings.
            webAuthenticationSupport.put(settings, support);
        }
    }
}
