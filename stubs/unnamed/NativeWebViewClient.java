// Stand-in for webview_flutter_android's WebViewClientProxyApi.WebViewClientImpl: it forwards WebViewClient
// callbacks to Dart on the main thread (DispatchTask kinds 10, 11, 12 and 13 for onReceivedHttpError).
package unnamed;

import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Only four callbacks are forwarded here, while the plugin's WebViewClientImpl also forwards page
 * start, page finish, URL loading and other events.
 */
public class NativeWebViewClient extends WebViewClient {
    public final WebViewClientApi api;
    private final Handler main = new Handler(Looper.getMainLooper());

    public NativeWebViewClient(WebViewClientApi api) {
        this.api = api;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        main.post(new DispatchTask(this, view, dontResend, resend, 10));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        main.post(new DispatchTask(this, view, handler, error, 11));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        main.post(new DispatchTask(this, view, request, error, 12));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        main.post(new DispatchTask(this, view, request, response, 13));
    }
}
