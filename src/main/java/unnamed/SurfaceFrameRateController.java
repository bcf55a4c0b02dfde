/*
 * Tracks the frame rate of rendered video and passes it to an Android Surface as a frame-rate hint
 * on API 30 and above. updateFrameRate turns the model's primary window into a measured rate,
 * filters out small changes and stores it in lastFrameRate. setFrameRate then applies
 * lastFrameRate times scale, or 0 when disabled or unknown, and clearFrameRate resets the hint to
 * 0. appliedFrameRate remembers the last value sent so identical repeats are skipped, and a
 * changeStrategy of Integer.MIN_VALUE blocks both setting and clearing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

public final class SurfaceFrameRateController {

    public final Context activity;

    public DisplayVsyncListener callback;

    public Surface surface;

    public final FrameRateModel frameRateModel;

    public boolean enabled;

    public float scale, frameRate, appliedFrameRate, lastFrameRate;

    public long minIntervalNs, startTimeNs, settleNs;

    public long lastFrameTimeNs, frameCount, lastSurfaceFps, lastChangeNs, lastRenderNs, lastTimestampNs;

    public int changeStrategy;

    public SurfaceFrameRateController(Context activity) {
        super();
        this.activity = activity;
        // configuration
        FrameRateModel model = new FrameRateModel();
        model.primaryWindow = new FrameWindow();
        model.secondaryWindow = new FrameWindow();
        model.lastTimestampNs = Long.MIN_VALUE + 1L;
        this.frameRateModel = model;
        // -1 marks the rate as unknown; updateFrameRate and setFrameRate both test for it.
        this.frameRate = -1f;
        this.scale = 1f;
        this.changeStrategy = 0;
    }

    /**
     * Clears any previously set frame rate on the surface.
     */
    public final void clearFrameRate() {
        if (Build.VERSION.SDK_INT < 30) return; 
        if (surface == null || changeStrategy == Integer.MIN_VALUE) return;
        // Only sends when a nonzero hint is in place, so repeated clears do nothing.
        if (appliedFrameRate != 0f && surface.isValid()) { // set`0fps`
            appliedFrameRate = 0f;
            SurfaceCompat.setFrameRate(surface, 0f);
        }
    }

    public final void resetCounters() {
        frameCount = 0L;
        lastRenderNs = -1L;
        lastSurfaceFps = -1L;
        lastFrameTimeNs = 0L;
        lastTimestampNs = 0L;
    }

    public final void updateFrameRate() {
        if (Build.VERSION.SDK_INT < 30) return;
        if (surface == null) return;
        final FrameRateModel fm = frameRateModel;
        float fps;
        // The average frame duration in ns comes from integer division of the window's timespan by
        // its frame count, e.g. 1_000_000_000 ns over 30 frames gives 33_333_333 ns, about 30.0
        // fps; without a valid window the fallback frameRate is used.
        fps = fm.primaryWindow.isValid()
                ? (float)(1e9 / (fm.primaryWindow.frameCount != 0L
                        ? fm.primaryWindow.timespan / fm.primaryWindow.frameCount
                        : 0L))
                : frameRate;
        if (fps == lastFrameRate) return;
        // a longer measured span allows smaller changes
        float difference = fm.primaryWindow.isValid() && fm.primaryWindow.timespan >= 5000000000L
                ? 0.1f
                : 1.0f;
        boolean majorFull = Math.abs(fps - lastFrameRate) >= difference;
        // A switch to or from the unknown value -1 skips the change threshold; a switch to unknown
        // waits until the model has counted at least 30 frames.
        if (fps == -1f || lastFrameRate == -1f) {
            if (fps == -1f) {
                if (fm.frameCount < 30) return;
            }
        } else if (!majorFull) return;
        lastFrameRate = fps;
        setFrameRate(false);
    }

    public final void setFrameRate(boolean force) {
        if (Build.VERSION.SDK_INT < 30) return;
        if (surface == null || changeStrategy == Integer.MIN_VALUE || !surface.isValid()) return;
        // E.g. lastFrameRate 30 with scale 2 applies 60 fps, while 0 asks the surface for no
        // particular rate.
        float exactFps = (enabled && lastFrameRate != -1f)
                ? (lastFrameRate * scale)
                : 0f;
        if (force || appliedFrameRate != exactFps) {
            appliedFrameRate = exactFps;
            SurfaceCompat.setFrameRate(surface, exactFps);
        }
    }

}
