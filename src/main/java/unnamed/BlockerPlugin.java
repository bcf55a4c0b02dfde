package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * The content blocker (MainActivity's contentBlocker): its channel reaches PayloadHandler type 0. An attached WebView
 * gets a BlockingClient in front of its WebViewClient, which refuses the requests the rules match while enabled.
 */
public final class BlockerPlugin {
    public final FlutterEngine engine;
    public final MethodChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Null until the first setRules: nothing is blocked.
    public volatile BlockRules rules;
    // The attached WebViews' blocking clients by identifier; used on the main thread only.
    public final LinkedHashMap<Long, BlockingClient> clients = new LinkedHashMap<>();

    public BlockerPlugin(FlutterEngine engine, BinaryMessenger messenger) {
        this.engine = engine;
        this.channel = new MethodChannel(messenger, "otter.webview/content_blocker");
        this.channel.setMethodCallHandler(new PayloadHandler(0, this));
    }

    /** Runs task at once on the main thread, otherwise posts it there. */
    public final void post(Function0 task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke();
        } else {
            handler.post(new RunnableInvoker(1, task));
        }
    }

    /** Puts the WebView's own client back if the blocking client is still its client; false if id was not attached. */
    public final boolean detach(long id) {
        BlockingClient client = clients.remove(id);
        if (client == null) {
            return false;
        }
        WebView view = WebViewFlutterAndroidExternalApi.getWebView(engine, id);
        // getWebViewClient needs API 26, as attach does.
        if (view != null && Build.VERSION.SDK_INT >= 26 && view.getWebViewClient() == client) {
            view.setWebViewClient(client.delegate);
        }
        return true;
    }

    public final void detachAll() {
        for (Long id : new ArrayList<>(clients.keySet())) {
            detach(id);
        }
    }
}
