/*
 * Simulates a tap in two steps. invoke looks up the WebView and its scale, converts page
 * coordinates to view pixels and sends a touch down, then posts this same object. run sends the
 * matching touch up holdMs later and answers the reply. run depends on the fields that invoke
 * sets, so it is only meaningful after invoke has succeeded.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * nativeTap: touches the WebView at page point (x, y) of a page vw wide, lifts after holdMs and answers "ok", or
 * "no_webview" when there is no laid-out WebView for the identifier.
 */
public final class NativeTapTask implements Function0, Runnable {
    public final WebDownloadHandler host;
    public final long id;
    public final float vw;
    public final MethodChannel.Result result;
    public final float x;
    public final float y;
    public final long holdMs;
    /**
     * These fields are set by invoke and read by run; they carry the tap from the down event to
     * the up event.
     */
    private WebView view;
    private float px;
    private float py;
    private long downTime;

    public NativeTapTask(WebDownloadHandler host, long id, float vw, MethodChannel.Result result, float x, float y, long holdMs) {
        this.host = host;
        this.id = id;
        this.vw = vw;
        this.result = result;
        this.x = x;
        this.y = y;
        this.holdMs = holdMs;
    }

    @Override
    public Object invoke() {
        Pair pair = host.viewWithScale(id, vw);
        if (pair == null) {
            result.success("no_webview");
            return Unit.INSTANCE;
        }
        view = (WebView) pair.getFirst();
        float scale = (Float) pair.getSecond();
        // Page units times the scale give view pixels; for example, x 100 with scale 2.5 puts the
        // finger at 250 px.
        px = x * scale;
        py = y * scale;
        downTime = SystemClock.uptimeMillis();
        NativeScrollTask.touch(view, downTime, MotionEvent.ACTION_DOWN, px, py);
        // Because the Runnable is this object, the up event reuses the down event's coordinates
        // and downTime. A holdMs of 0 still lifts the finger in a later handler turn.
        host.handler.postDelayed(this, holdMs);
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        NativeScrollTask.touch(view, downTime, MotionEvent.ACTION_UP, px, py);
        result.success("ok");
    }
}
