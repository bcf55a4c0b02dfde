// Stand-in for Media3's VideoFrameReleaseHelper.VSyncSampler base: DisplayFrameScheduler, whose abstract
// onDisplayChanged() is upstream's unregister().
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayVsyncListener extends DisplayFrameScheduler {
    public DisplayVsyncListener(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    public abstract void unregisterListeners();

    @Override
    public final void onDisplayChanged() {
        unregisterListeners();
    }
}
