// Stand-in for Flutter's MethodChannel.
package unnamed;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void setMethodCallHandler(MethodCallHandler handler) {
        ((DartExecutor) messenger).setMethodCallHandler(name, handler);
    }

    public final void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /**
     * The callback is ignored here, while Flutter's MethodChannel passes it the decoded reply.
     */
    public final void invokeMethod(String method, Object arguments, Result callback) {
        ((DartExecutor) messenger).toDart(name, method, arguments);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
