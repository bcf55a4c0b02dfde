package unnamed;

/**
 * State of the "otter.webview/proxy" channel. enabled is true while the app's loopback proxy override is in
 * force; executor is where ProxyController reports that an override applied.
 */
public final class WebViewProxy {
    public Object channel;
    public Object executor = new MainExecutor();
    public volatile boolean enabled;

    /** Clears the override, then VideoDecoderTask(14) clears enabled and answers null; result may be null. */
    public final void clearProxy(MethodChannel.Result result) {
        VideoDecoderTask done = new VideoDecoderTask(14, this, result);
        try {
            ProxyController.INSTANCE.clearProxyOverride((MainExecutor) this.executor, done);
        } catch (RuntimeException unsupported) {
            // Without proxy override support there is no override to clear.
            done.run();
        }
    }
}
