// Stand-in for webview_flutter_android's PigeonInstanceManager: the native instances (the WebViews among them) by
// the identifiers Dart knows them by. The launcher adds WebViews with addWebView.
package unnamed;

import android.webkit.WebView;
import java.util.HashMap;
import java.util.IdentityHashMap;

public final class InstanceRegistry {
    public static final InstanceRegistry INSTANCE = new InstanceRegistry();
    private final HashMap<Long, Object> instances = new HashMap<>();
    private final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();

    public synchronized void addHostInstance(long identifier, Object instance) {
        // Pigeon's instance manager also rejects negative identifiers and supports removing
        // instances; here entries are never removed.
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    public synchronized Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }

    public synchronized Object getInstance(long identifier) {
        return instances.get(identifier);
    }

    public static void addWebView(long identifier, WebView view) {
        INSTANCE.addHostInstance(identifier, view);
    }

    public static WebView findWebView(long identifier) {
        Object instance = INSTANCE.getInstance(identifier);
        return instance instanceof WebView ? (WebView) instance : null;
    }
}
