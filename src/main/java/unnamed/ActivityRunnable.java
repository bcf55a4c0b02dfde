package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

/**
 * Runnables merged into one class by kind: 5 recreates the activity (so attachBaseContext applies a
 * changed theme), 21 runs a deferred Function0 (a delayed key-up), 22 destroys a throwaway WebView.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                ((Activity) this.target).recreate();
                return;
            case 21:
                ((Function0) this.target).invoke();
                return;
            default:
                ((WebView) this.target).destroy();
                return;
        }
    }
}
