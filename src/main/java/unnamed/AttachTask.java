package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Content blocker attach: answers false without a WebView for the identifier, else true. Needs API 26. */
public final class AttachTask implements Function0 {
    public final BlockerPlugin plugin;
    public final long id;
    public final MethodChannel.Result result;
    public final boolean enabled;

    public AttachTask(BlockerPlugin plugin, long id, MethodChannel.Result result, boolean enabled, int kind) {
        this.plugin = plugin;
        this.id = id;
        this.result = result;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        WebView view = WebViewFlutterAndroidExternalApi.getWebView(plugin.engine, id);
        if (view == null) {
            result.success(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        WebViewClient current = view.getWebViewClient();
        BlockingClient client;
        if (current instanceof BlockingClient) {
            // Attaching again only changes the flag.
            client = (BlockingClient) current;
            client.enabled = enabled;
        } else {
            client = new BlockingClient(plugin, current, enabled);
            view.setWebViewClient(client);
        }
        plugin.clients.put(id, client);
        result.success(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
