/*
 * Removes a WebView's entry from the download handler's map, releases the view and answers whether
 * the identifier was tracked. DeferredAction calls release for every tracked identifier when the
 * engine goes away.
 */
package unnamed;

import android.webkit.WebView;
import java.lang.ref.Reference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** detach: releases the WebView tracked under the identifier; answers whether one was attached. */
public final class HandleTask implements Function0 {
    public final WebDownloadHandler host;
    public final long id;
    public final MethodChannel.Result result;

    public HandleTask(WebDownloadHandler host, long id, MethodChannel.Result result, int kind) {
        this.host = host;
        this.id = id;
        this.result = result;
    }

    static boolean release(WebDownloadHandler host, long id) {
        Reference ref = (Reference) host.webViews.remove(id);
        // The map holds references, so the view may already be collected and releaseWebView gets
        // null. It is also called for an identifier that was never tracked.
        host.releaseWebView(id, ref != null ? (WebView) ref.get() : null);
        return ref != null;
    }

    @Override
    public Object invoke() {
        result.success(release(host, id));
        return Unit.INSTANCE;
    }
}
