// Stand-in for Flutter's EventChannel: the Dart side's "listen" and "cancel" calls reach the stream handler,
// and the events go back towards Dart.
package unnamed;

public class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void a(StreamHandler handler) {
        setStreamHandler(handler);
    }

    public final void setStreamHandler(StreamHandler handler) {
        DartExecutor host = (DartExecutor) messenger;
        if (handler == null) {
            host.setMethodCallHandler(name, null);
            return;
        }
        host.setMethodCallHandler(name, (call, result) -> {
            if (call.method.equals("listen")) {
                // Unlike Flutter, a repeat listen cancels nothing first, and sinks keep sending
                // after endOfStream.
                handler.onListen(call.arguments, new EventSinkImpl() {
                    public void success(Object event) {
                        host.toDart(name, "event", event);
                    }

                    public void error(String code, String message, Object details) {
                        host.toDart(name, "error", code + ": " + message);
                    }

                    public void endOfStream() {
                        host.toDart(name, "endOfStream", null);
                    }
                });
                result.success(null);
            } else if (call.method.equals("cancel")) {
                // Flutter errors here when no stream is listening.
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
