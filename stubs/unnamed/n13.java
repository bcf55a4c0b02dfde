// Stand-in for androidx.webkit's WebViewCompat.addDocumentStartJavaScript (a), under its obfuscated name. The
// WebView glue keeps each WebView's document-start scripts (script to allowed origin rules) in ScriptInjector.a.
package unnamed;

import android.webkit.WebView;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class n13 {
    private n13() {
    }

    public static g92 a(WebView view, String script, Set allowedOriginRules) {
        if (!q13.b("DOCUMENT_START_SCRIPT")) {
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
            owner.put(key, new Object[]{script, allowedOriginRules});
        }
        return new g92(() -> {
            synchronized (owner) {
                owner.remove(key);
            }
        });
    }
}
