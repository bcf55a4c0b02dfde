// Stand-in for webview_flutter_android's PigeonApiWebViewClient: a ProxyApi whose callbacks DispatchTask kinds 10-12 send.
package unnamed;

public class WebViewClientApi extends ProxyApi {
    public WebViewClientApi(ApiRegistrar registrar) {
        super(registrar);
    }
}
