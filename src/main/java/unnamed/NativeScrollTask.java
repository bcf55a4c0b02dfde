package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * nativeScroll: scrolls the page by dy (page units of a page vw wide) with a finger drag that starts at (x, y) and
 * moves up by dy in STEPS moves 16 ms apart. The finger rests before lifting so the drag ends without a fling.
 * Answers "ok", or "no_webview".
 */
public final class NativeScrollTask implements Function0, Runnable {
    static final int STEPS = 8;
    public final WebDownloadHandler host;
    public final long id;
    public final float vw;
    public final MethodChannel.Result result;
    public final float x;
    public final float dy;
    public final float y;
    private WebView view;
    private float scale;
    private long downTime;
    private int step;

    // The argument order (vw, result, x, dy, y) is the one CallbackDispatcher uses.
    public NativeScrollTask(WebDownloadHandler host, long id, float vw, MethodChannel.Result result, float x, float dy, float y) {
        this.host = host;
        this.id = id;
        this.vw = vw;
        this.result = result;
        this.x = x;
        this.dy = dy;
        this.y = y;
    }

    static void touch(WebView view, long downTime, int action, float x, float y) {
        MotionEvent event = WebDownloadHandler.createMotionEvent(view, downTime, action, x, y);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void send(int action) {
        touch(view, downTime, action, x * scale, (y - dy * step / STEPS) * scale);
    }

    @Override
    public Object invoke() {
        Pair pair = host.viewWithScale(id, vw);
        if (pair == null) {
            result.success("no_webview");
            return Unit.INSTANCE;
        }
        view = (WebView) pair.getFirst();
        scale = (Float) pair.getSecond();
        downTime = SystemClock.uptimeMillis();
        send(MotionEvent.ACTION_DOWN);
        host.handler.postDelayed(this, 16);
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        if (step < STEPS) {
            step++;
            send(MotionEvent.ACTION_MOVE);
            // After the last move the finger rests 60 ms, longer than the velocity tracker's stop time.
            host.handler.postDelayed(this, step < STEPS ? 16 : 60);
        } else {
            send(MotionEvent.ACTION_UP);
            result.success("ok");
        }
    }
}
