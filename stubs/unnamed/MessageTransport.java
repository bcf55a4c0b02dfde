// Stand-in for Flutter's BinaryMessenger under another name (webview_flutter's Pigeon registrar messenger).
package unnamed;

public interface MessageTransport extends BinaryMessenger {
}
