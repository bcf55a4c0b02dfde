// Stand-in for androidx.webkit's WebSettingsCompat (setWebAuthenticationSupport is b), under its obfuscated name.
// The WebView glue records the support mode per WebSettings.
package unnamed;

import android.webkit.WebSettings;
import java.util.Map;
import java.util.WeakHashMap;

public final class f13 {
    public static final Map<WebSettings, Integer> webAuthenticationSupport = new WeakHashMap<>();

    private f13() {
    }

    public static void b(WebSettings settings, int support) {
        if (!q13.b("WEB_AUTHENTICATION")) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        synchronized (webAuthenticationSupport) {
            webAuthenticationSupport.put(settings, support);
        }
    }
}
