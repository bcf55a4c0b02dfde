// Stand-in for Flutter's DartExecutor, which is also its own messenger. The Dart side is absent: the launcher plays it,
// handing method calls to the handler registered under a channel's name and printing what goes towards Dart.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    public final Map<String, MethodCallHandler> handlers = new HashMap<>();
    public final Map<String, BinaryMessageHandler> binaryHandlers = new HashMap<>();
    /** What the app sent towards Dart, one line each, until the launcher takes it. */
    public final List<String> toDart = new ArrayList<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public synchronized void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public synchronized void toDart(String channel, String method, Object arguments) {
        toDart.add(channel + " " + method + " " + Json.of(arguments));
    }

    public synchronized List<String> takeToDart() {
        List<String> out = new ArrayList<>(toDart);
        toDart.clear();
        return out;
    }

    /** Plays the Dart side's call: null when nobody registered the channel. */
    public Reply call(String channel, String method, Object arguments) {
        MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return null;
        }
        Reply reply = new Reply();
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (IOException e) {
            reply.error("io", e.getMessage(), null);
        } catch (RuntimeException e) {
            reply.error("exception", String.valueOf(e), null);
        }
        return reply;
    }

    /**
     * Flutter passes the message to Dart and later calls reply with Dart's answer. Here only the
     * channel and byte count are added to toDart, and reply is never called.
     */
    @Override
    public synchronized void send(String channel, ByteBuffer message, BinaryReply reply) {
        toDart.add(channel + " message " + (message == null ? 0 : message.remaining()) + " bytes");
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            binaryHandlers.remove(channel);
        } else {
            binaryHandlers.put(channel, handler);
        }
    }

    /** The reply to one call. */
    public static final class Reply implements MethodChannel.Result {
        public volatile boolean done;
        public volatile String kind;
        public volatile Object value;

        private synchronized void finish(String kind, Object value) {
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            this.kind = kind;
            this.value = value;
            done = true;
        }

        public void success(Object result) {
            finish("success", result);
        }

        public void error(String code, String message, Object details) {
            finish("error", new Object[]{code, message, details});
        }

        public void notImplemented() {
            finish("notImplemented", null);
        }

        @Override
        public String toString() {
            if (!done) {
                return "pending";
            }
            if (kind.equals("error")) {
                Object[] e = (Object[]) value;
                return "error " + e[0] + " " + e[1] + (e[2] == null ? "" : " " + Json.of(e[2]));
            }
            return kind.equals("success") ? Json.of(value) : "not implemented";
        }
    }
}
