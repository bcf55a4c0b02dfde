package unnamed;

/**
 * A channel MainActivity opens and closes with the engine. Nothing in the app gives it a method, so every
 * call on it is answered as not implemented.
 */
public final class MessengerBridge {
    public final gk1 channel;

    public MessengerBridge(cu0 messenger) {
        this.channel = new gk1(messenger, "otter.messenger/bridge");
        this.channel.b((call, result) -> result.notImplemented());
    }
}
