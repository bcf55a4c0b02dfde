package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The "otter.vd/frame_extractor" channel: frameAt {path, timeMs, maxEdge} answers the video frame at
 * that time as JPEG bytes, its longer edge at most maxEdge (CallbackDispatcher kind 12 parses the
 * call; FrameTask does the work on the executor).
 */
public final class FrameExtractor {
    public final MethodChannel channel;
    public final ExecutorService executor;
    public final Handler mainHandler;

    public FrameExtractor(BinaryMessenger messenger) {
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.channel = new MethodChannel(messenger, "otter.vd/frame_extractor");
        channel.setMethodCallHandler(new CallbackDispatcher(12, this));
    }
}
