/*
 * Completes a key press on a WebView: it keeps the press's view, key code, modifier state and down
 * time, and when invoked as a Kotlin Function0 it sends the matching key-up and then runs its
 * completion callback.
 */
package unnamed;

import android.view.KeyEvent;
import android.webkit.WebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Releases a named key: sends the key up with the press's downTime, then runs done. */
public final class KeyDispatchTask implements Function0 {
    public final WebView view;
    public final long downTime;
    public final int keyCode;
    public final int metaState;
    public final LazyInitializer done;

    public KeyDispatchTask(WebView view, WebDownloadHandler host, long downTime, int keyCode, int metaState, LazyInitializer done) {
        this.view = view;
        this.downTime = downTime;
        this.keyCode = keyCode;
        this.metaState = metaState;
        this.done = done;
    }

    @Override
    public Object invoke() {
        // Reusing the press's downTime ties this up event to the earlier down event, so the view
        // sees a single press.
        view.dispatchKeyEvent(WebDownloadHandler.createKeyEvent(KeyEvent.ACTION_UP, keyCode, metaState, downTime));
        // The completion runs only after the up event is dispatched, so the caller is answered
        // once the key is released.
        done.invoke();
        return Unit.INSTANCE;
    }
}
