/*
 * Pauses or resumes one WebView, found by identifier in the plugin registry, and answers the
 * channel reply with a status string.
 */
package unnamed;

import android.webkit.WebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** setPageActive: resumes (active) or pauses the WebView's page; answers "ok" or "no_webview". */
public final class ToggleTask implements Function0 {
    public final WebDownloadHandler host;
    public final long id;
    public final MethodChannel.Result result;
    public final boolean active;

    public ToggleTask(WebDownloadHandler host, long id, MethodChannel.Result result, boolean active, int kind) {
        this.host = host;
        this.id = id;
        this.result = result;
        this.active = active;
    }

    @Override
    public Object invoke() {
        // A missing view is answered with the string "no_webview" rather than an error, so the
        // caller tells the cases apart by the returned string.
        WebView view = WebViewFlutterAndroidExternalApi.getWebView(host.registry, id);
        if (view == null) {
            result.success("no_webview");
        } else {
            if (active) {
                // WebView.onResume and onPause act on this one view only; they are not the
                // process-wide pauseTimers and resumeTimers.
                view.onResume();
            } else {
                view.onPause();
            }
            result.success("ok");
        }
        return Unit.INSTANCE;
    }
}
