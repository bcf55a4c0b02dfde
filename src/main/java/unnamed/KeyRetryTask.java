/*
 * A Runnable that continues a paused key sequence. It holds all the dispatch state (events, reply,
 * delay, key-up flag, down times, view and modifiers) and hands it back to
 * WebDownloadHandler.dispatchKeyEvents with index as the point to resume.
 */
package unnamed;

import android.view.KeyEvent;
import android.webkit.WebView;
import java.util.HashMap;

/** Dispatches the key event at index after its pause, then the rest (WebDownloadHandler.dispatchKeyEvents). */
public final class KeyRetryTask implements Runnable {
    public final int index;
    public final KeyEvent[] events;
    public final MethodChannel.Result result;
    public final long delay;
    public final BooleanHolder keyUpSent;
    public final WebDownloadHandler handler;
    public final HashMap downTimes;
    public final WebView view;
    public final int metaState;

    public KeyRetryTask(int index, KeyEvent[] events, MethodChannel.Result result, long delay, BooleanHolder keyUpSent, WebDownloadHandler handler, HashMap downTimes, WebView view, int metaState) {
        this.index = index;
        this.events = events;
        this.result = result;
        this.delay = delay;
        this.keyUpSent = keyUpSent;
        this.handler = handler;
        this.downTimes = downTimes;
        this.view = view;
        this.metaState = metaState;
    }

    @Override
    public void run() {
        // All state travels through this object by reference, so each posted step sees the same
        // keyUpSent holder and downTimes map as the steps before it.
        WebDownloadHandler.dispatchKeyEvents(events, result, delay, keyUpSent, handler, downTimes, view, metaState, index, true);
    }
}
