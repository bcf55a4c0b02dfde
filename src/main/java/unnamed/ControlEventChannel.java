package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Sends events to Dart on the screen control channel, always from the main thread. */
public final class ControlEventChannel {
    public final ControlChannelHandler handler;

    public ControlEventChannel(int kind, ControlChannelHandler handler) {
        this.handler = handler;
    }

    public final void send(String event, Object arguments) {
        new Handler(Looper.getMainLooper()).post(() -> handler.methodChannel.invokeMethod(event, arguments));
    }
}
