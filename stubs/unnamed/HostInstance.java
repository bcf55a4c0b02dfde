// Stand-in for the native instance a webview_flutter_android ProxyApi's pigeon_defaultConstructor makes for Dart.
package unnamed;

public final class HostInstance {
    public final ProxyApi api;

    public HostInstance(ProxyApi api) {
        this.api = api;
    }
}
