/*
 * Does the blocking read on a worker thread, then posts the reply through the bridge's main
 * handler so the channel result is answered on the main thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

/** Reads an opened document off the main thread and answers with its bytes or read_failed. */
public final class DocumentTask implements Runnable {
    public final DocumentOpenBridge bridge;
    public final String uri;
    public final MethodChannel.Result result;

    public DocumentTask(DocumentOpenBridge bridge, String uri, MethodChannel.Result result, int kind) {
        this.bridge = bridge;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public final void run() {
        Handler handler = (Handler) bridge.mainHandler;
        try {
            byte[] bytes = bridge.readBytes(Uri.parse(uri));
            // Each run posts exactly one reply. An exception from readBytes or from Uri parsing
            // becomes a read_failed error carrying its message, which may be null.
            handler.post(() -> result.success(bytes));
        } catch (Exception e) {
            handler.post(() -> result.error("read_failed", e.getMessage(), null));
        }
    }
}
