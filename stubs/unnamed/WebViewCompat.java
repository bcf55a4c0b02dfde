// Stand-in for androidx.webkit's WebViewCompat (addDocumentStartJavaScript). The WebView glue keeps each WebView's
// document-start scripts (script to allowed origin rules) in ScriptInjector.a.
package unnamed;

import android.webkit.WebView;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class WebViewCompat {
    private WebViewCompat() {
    }

    public static ScriptHandler addDocumentStartJavaScript(WebView view, String script, Set allowedOriginRules) {
        if (!WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        Map scripts;
        synchronized (ScriptInjector.a) {
            scripts = (Map) ScriptInjector.a.get(view);
            if (scripts == null) {
                scripts = new LinkedHashMap();
                ScriptInjector.a.put(view, scripts);
            }
        }
        Object key = new Object();
        final Map owner = scripts;
        synchronized (owner) {
            // Scripts are only stored here; androidx.webkit passes them to the WebView provider,
            // which runs them at document start.
            owner.put(key, new Object[]{script, allowedOriginRules});
        }
        return new ScriptHandler(() -> {
            synchronized (owner) {
                owner.remove(key);
            }
        });
    }
}
