// Stand-in for webview_flutter_android's SecureWebChromeClient under its obfuscated name: the chrome client the
// plugin gives its WebViews; the same class as ChromeClient.
package unnamed;

public class k03 extends ChromeClient {
}
