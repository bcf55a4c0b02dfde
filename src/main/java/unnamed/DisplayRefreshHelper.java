/*
 * Tracks the default display for video frame timing: scheduleFrame registers for display changes,
 * starts Choreographer frame callbacks and records the refresh period, doFrame keeps sampling the
 * vsync time, and unregisterListeners stops both and resets the two timing fields this class
 * inherits from DisplayVsyncListener.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class DisplayRefreshHelper extends DisplayVsyncListener implements Choreographer.FrameCallback {
    @Override
    public final void scheduleFrame() {
        displayManager.registerDisplayListener(this, PlatformUtil.createHandler(null));
        choreographer.postFrameCallback(this);
        Display display = displayManager.getDisplay(0);
        long refreshPeriodNanos;
        if (display != null) {
            // Refresh period in nanoseconds: for a 60 Hz display 1E09 / 60 = 16666666.67,
            // truncated to 16666666; pendingFrameTimeNanos receives this period, not a frame time.
            refreshPeriodNanos = (long) (1E09 / display.getRefreshRate());
        } else {
            AppLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Unset value used when the display cannot be read; unregisterListeners writes the
            // same value.
            refreshPeriodNanos = -9223372036854775807L;
        }
        pendingFrameTimeNanos = refreshPeriodNanos;
    }

    @Override
    public final void unregisterListeners() {
        displayManager.unregisterDisplayListener(this);
        choreographer.removeFrameCallback(this);
        frameTimeNanos = -9223372036854775807L;
        pendingFrameTimeNanos = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.frameTimeNanos = frameTimeNanos;
        // Re-arms itself every 500 ms rather than every vsync, so frameTimeNanos is refreshed
        // about twice a second until the callback is removed.
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only the default display is tracked.
        if (displayId == 0) {
            choreographer.postFrameCallback(this);
            Display display = displayManager.getDisplay(0);
            long refreshPeriodNanos;
            if (display != null) {
                refreshPeriodNanos = (long) (1E09 / display.getRefreshRate());
            } else {
                AppLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                refreshPeriodNanos = -9223372036854775807L;
            }
            pendingFrameTimeNanos = refreshPeriodNanos;
        }
    }

    public DisplayRefreshHelper(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }
}
