package unnamed;

/**
 * A channel MainActivity opens and closes with the engine. Nothing in the app gives it a method, so every
 * call on it is answered as not implemented.
 */
public final class MessengerBridge {
    public final MethodChannel channel;

    public MessengerBridge(BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, "otter.messenger/bridge");
        this.channel.setMethodCallHandler((call, result) -> result.notImplemented());
    }
}
