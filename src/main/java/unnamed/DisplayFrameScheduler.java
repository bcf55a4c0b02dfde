/*
 * Base for a frame scheduler that holds a Choreographer and a DisplayManager and listens for
 * display events. It ignores added and removed displays. Subclasses supply scheduleFrame and
 * onDisplayChanged.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayFrameScheduler implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    /**
     * Volatile, so a frame time written on one thread is visible to reads on other threads without
     * locking.
     */
    public volatile long frameTimeNanos;
    public volatile long pendingFrameTimeNanos;

    public DisplayFrameScheduler(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        // -9223372036854775807L marks a time that is not yet known.
        frameTimeNanos = -9223372036854775807L;
        pendingFrameTimeNanos = -9223372036854775807L;
    }

    @Override
    public final void onDisplayAdded(int id) {}

    @Override
    public final void onDisplayRemoved(int id) {}

    public abstract void scheduleFrame();

    public abstract void onDisplayChanged();
}
