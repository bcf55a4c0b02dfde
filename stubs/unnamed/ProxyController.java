// Stand-in for androidx.webkit's ProxyController: the WebView glue records the override that applies to every
// WebView of the process and runs the listener on the executor once it applies.
package unnamed;

import java.util.concurrent.Executor;

public final class ProxyController {
    public static final ProxyController INSTANCE = new ProxyController();
    // The override in force, null when none.
    public volatile ProxyConfig override;

    private ProxyController() {
    }

    public void setProxyOverride(ProxyConfig config, Executor executor, Runnable listener) {
        check();
        override = config;
        executor.execute(listener);
    }

    public void clearProxyOverride(Executor executor, Runnable listener) {
        check();
        override = null;
        executor.execute(listener);
    }

    private static void check() {
        if (!WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
            throw new UnsupportedOperationException("Proxy override not supported");
        }
    }
}
