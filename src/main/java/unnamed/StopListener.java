package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Passes the agent browser notification's stop button to Dart as "stopRequested". */
public final class StopListener {
    public final ControlChannelHandler handler;

    public StopListener(int kind, ControlChannelHandler handler) {
        this.handler = handler;
    }

    public final void onStop() {
        new Handler(Looper.getMainLooper()).post(() -> handler.methodChannel.invokeMethod("stopRequested", null));
    }
}
